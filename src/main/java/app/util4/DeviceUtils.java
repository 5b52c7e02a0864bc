/*
 * Reads device facts: ANDROID_ID either raw or passed through HashUtils.SHA256 and turned into
 * uppercase hex, a model, OS and locale summary, and the SIM operator code. The one-argument
 * overloads pass "default" as the fallback value.
 */
package app.util4;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

import app.log.Logger2;
import app.security3.HashUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 디바이스 정보를 추출하는 유틸리티 클래스
 *
 */
public class DeviceUtils
{
	public static String getDeviceHash(Context context)
	{
		return getDeviceHash(context, "default");
	}
	
	
	public static String getDeviceKey(Context context)
	{
		return getDeviceKey(context, "default");
	}
	
	public static String getDeviceOsName()
	{
		// Gives model, release, SDK level in parentheses, then country_language, e.g. "<model>
		// 13(33) KR_ko".
		return android.os.Build.MODEL
		+ " " + android.os.Build.VERSION.RELEASE
		+ "(" + android.os.Build.VERSION.SDK_INT + ")"
		+ " " + Locale.getDefault().getCountry()
		+ "_" + Locale.getDefault().getLanguage();
	}
	
	public static String getDeviceSimOperator(Context context)
	{
		String simOperator = "UNKNOWN_SIM_OPERATOR";
		try
		{
			// Any exception, including a null service, is logged and leaves the fallback in place.
			// An empty operator string also yields "UNKNOWN_SIM_OPERATOR".
			TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			String test = tm.getSimOperator();
			if (test != null && test.isEmpty() == false)
			{
				simOperator = test;
			}
		}
		catch(Exception e)
		{
			Logger2.exception(e);
		}
		
		return simOperator;
	}
	
	public static String getDeviceHash(Context context, String defaultValue)
	{
		String androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		
		// A null ID or one equal to this fixed value is replaced by defaultValue. If that is null
		// or empty, "default" is hashed, so some hash is always produced.
		if (androidid == null || androidid.equals("9774d56d682e549c"))
		{
			androidid = defaultValue;
		}
		
		if (TextUtils.isEmpty(androidid))
		{
			androidid = "default";
		}
		
		byte[] hash = HashUtils.SHA256(androidid);
		// Each hash byte becomes two uppercase hex characters.
		return HexUtils.ByteToHex(hash);
	}
	
	@NotNull
	public static String getDeviceKey(Context context, String defaultValue)
	{
		String androidid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Only null falls back; an empty ID is returned as it is.
		if (androidid == null)
		{
			return defaultValue;
		}
		
		return androidid;
	}
}
