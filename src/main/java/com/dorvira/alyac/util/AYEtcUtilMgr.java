/*
 * Static helpers for device checks, time, semaphores and small array searches. The root check
 * combines file probes with a scan of installed packages. The emulator check reads the telephony
 * device ID. The semaphore wrappers give a begin/wait/release pattern where waiting means passing
 * through once the permit is free. Phone formatting is delegated to the locale formatter.
 */
package com.dorvira.alyac.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.locale.AYPhoneFormatBase;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Semaphore;

public class AYEtcUtilMgr {

	static String[] rootCheckLocation = { "/system/bin/su", "/system/xbin/su",
			"/data/app/root.root.apk" };
	static String[] rootCheckPackage = { "com.noshufou.android.su" };

	/**
	 * True if any listed file exists or any listed package is installed. The installed-package
	 * list is put in a map for lookup and is built even when a file already matched.
	 */
	public static boolean isRooted() {
		boolean isRooted = false;
		for (String now : rootCheckLocation) {
			if (AYFileUtilMgr.IsExist(now)) {
				isRooted = true;
				break;
			}
		}

		Map<String, Boolean> packs = new HashMap<String, Boolean>();
		for (String packName : AYPackageUtilMgr.getInstalledPackage()) {
			packs.put(packName, true);
		}

		for (String packName : rootCheckPackage) {
			if (packs.containsKey(packName)) {
				isRooted = true;
				break;
			}
		}

		return isRooted;
	}
	
	/**
	 * Returns false when telephony or the device ID is unavailable. An ID equal to the fixed
	 * constant returns true, unless debug printing is on, in which case it returns false.
	 */
	public static boolean IsEmulator( Context context ) {
		boolean bFlag = AYApp.getInstance().isPrintDebug();
		TelephonyManager mTelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if(mTelephonyMgr == null)
			return false;
		
		String deviceID = mTelephonyMgr.getDeviceId();
		if(deviceID == null)
			return false;
		
		if (deviceID.equals("000000000000000")) {
			if(bFlag)
				return false;
			return true;
		}
		
		return false;
	}	

	/**
	 * Returns current epoch milliseconds shifted by 9 hours minus the local zone's raw offset and
	 * any DST saving in effect. For example, in a UTC+9 zone without DST the shift is 0, and in
	 * UTC+1 with DST it is 9h - 2h = 7h.
	 */
	public static long getNetworkTime() {
		Calendar c = Calendar.getInstance();
		TimeZone z = c.getTimeZone();
		int offset = z.getRawOffset();
		if (z.inDaylightTime(new Date(c.getTimeInMillis()))) {
			offset += z.getDSTSavings();
		}
		int gmtKorea = 1000 * 60 * 60 * 9; // gmt+9
		return c.getTimeInMillis() - offset + gmtKorea;
	}

	public static long getCurrentTime() {
		return System.currentTimeMillis();
	}

	/**
	 * An interrupt does not cut the wait short; the permit is still taken and the interrupt flag is restored.
	 */
	public static void BEGIN_SEMAPHORE(Semaphore sema) {
		try {
			sema.acquire();
		} catch (InterruptedException e) {
			sema.acquireUninterruptibly();
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Blocks until a permit is free, then gives it straight back, so callers wait for a holder's
	 * release without keeping the permit. On interrupt it returns at once without waiting.
	 */
	public static void WAIT_SEMAPHORE(Semaphore sema) {
		try {
			sema.acquire();
			sema.release();
		} catch (InterruptedException e) {
		}
	}

	public static void RELEASE_SEMAPHORE(Semaphore sema) {
		sema.release();
	}

	public static String phoneNumberVisualMethod(Context ctx,String phoneNumber) {

		return AYPhoneFormatBase.getLocaleInstance().phoneNumberVisualMethod(phoneNumber);
	}

	/**
	 * False for an empty array.
	 */
	public static boolean isHaveChecked(boolean[] table) {
		for (boolean flag : table) {
			if (flag)
				return true;
		}
		return false;
	}

	public static boolean isHaveSpecNum(int[] table, int num) {
		for (int nowNum : table) {
			if (nowNum == num) {
				return true;
			}
		}

		return false;
	}
}
