/*
 * Holds the SDK's license state as a process-wide singleton. initLicense must run first: it turns
 * the given key into a client id, records whether third-party licensing is on and which modules
 * are free, then builds the instance, whose constructor starts BdMelnoRex with that id. Later
 * checks combine EULA acceptance, the presence of a client id and, under third-party licensing, a
 * stored flag or the free-module bitmask. Setting that flag saves it in preferences and notifies
 * registered listeners with code -204.
 */
package com.bd.android.shared;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.bd.android.shared.crash.ICrashReporter;

import java.util.Locale;
import java.util.Vector;

import prefs.StringFormatter;


public class LicenseActivator {
	/**
	 * Replaced by a new object on every initLicense call; null until the first one.
	 */
	private static LicenseActivator mInstance = null;
	private static boolean mUseThirdPartyLicense = false;
	private static final int LV2_KEY_LENGTH = 7;
	private static final int REQUIRED_MAX_LICENSE_LENGTH = 43;
	private static final int REQUIRED_MIN_LICENSE_LENGTH = 15;
	private static final int SHORT_NIMBUS_ID_LENGTH = 8;
	private static final int LONG_NIMBUS_ID_LENGTH = 36;
	private static String mClientID;
	/**
	 * Bitmask of modules that may start without a third-party license.
	 */
	private static int FREE_MODULES;
	private ICrashReporter mCrashReporter;

	private Context mContext;
	private SdkSettings mSettings;

	public static interface IOnSDKLicenseStatusChanged {
		void onSDKLicenseStatusChanged(int code);
	}

	private final Object mSyncObj = new Object();

	private Vector<IOnSDKLicenseStatusChanged> mResponseCallback = null;

	public LicenseActivator(Context context, ICrashReporter reporter) {
		mContext = context;
		mCrashReporter = reporter;
		mResponseCallback = new Vector<>();
		mSettings = SdkSettings.get(mContext);
		
		// Only in debug builds and only while the install time is still 0, the locale, local IP
		// address and build details are written to the debug log file.
		if(BDUtils.DEBUG && SdkSettings.getInstallTime() == 0)
		{
		
		String device = "Locale: "+BDUtils.getLocaleDevice(true);
		SharedUtils.logToFileInDebug("ADRESA IP: "+SharedUtils.getLocalIpAddress()+"\n"+device);

		String deviceInfo = "VERSION.RELEASE {" + Build.VERSION.RELEASE + "}" +
                "\nVERSION.INCREMENTAL {" + Build.VERSION.INCREMENTAL + "}" +
                "\nVERSION.SDK_INT {" + Build.VERSION.SDK_INT + "}" +
                "\nBOARD {" + Build.BOARD + "}" +
                "\nBRAND {" + Build.BRAND + "}" +
                "\nDEVICE {" + Build.DEVICE + "}" +
                "\nFINGERPRINT {" + Build.FINGERPRINT + "}" +
                "\nHOST {" + Build.HOST + "}" +
                "\nID {" + Build.ID + "}" +
                "\nMANUFACTURER {" + Build.MANUFACTURER + "}" +
                "\nMODEL {" + Build.MODEL + "}" +
                "\nPRODUCT {" + Build.PRODUCT + "}";
			SharedUtils.logToFileInDebug(deviceInfo);
		}
		
		
		// Reads the static mClientID, which initLicense sets before calling this constructor.
		BdMelnoRex.initialize(mContext, mClientID);
	}
	/**
	 * Walks the listeners by index and skips null entries.
	 */
	private void announceOnLicenseStatusChanged(int code)
	{
		if(mResponseCallback != null)
		{
			for(int i = 0; i < mResponseCallback.size(); i++)
			{
				IOnSDKLicenseStatusChanged cb = mResponseCallback.get(i);
				if(cb != null) {
					cb.onSDKLicenseStatusChanged(code);
				}
			}
		}
	}
	public static synchronized LicenseActivator getInstance() {
		return mInstance;
	}

	public static synchronized LicenseActivator initLicense(Context context, String clientID) {
		return initLicense(
			context,
			clientID, false, 0, null
		);
	}

	/**
	 * Starts BdMelnoRex in another process without building an instance or touching mClientID; a
	 * 15-character key, for example, loses its first 7 characters and passes on 8. Keys of 7
	 * characters or fewer are ignored.
	 */
	public static void initLicenseOnProcess(Context context, String clientID) {
		if (!TextUtils.isEmpty(clientID)) {
			if (clientID.length() > LV2_KEY_LENGTH)
				BdMelnoRex.initialize(context, clientID.substring(LV2_KEY_LENGTH).toUpperCase(Locale.ENGLISH));
		}
	}

	public static synchronized LicenseActivator initLicense(Context context, String clientID, boolean useThirdPartyLicense, int freeModules, ICrashReporter cr) {
		mUseThirdPartyLicense = useThirdPartyLicense;
		// The free-module mask is left unchanged when third-party licensing is off.
		if (mUseThirdPartyLicense)
			FREE_MODULES = freeModules;

		if (clientID != null) {
			// Keys of 36 or 8 characters are used whole; keys of 15 or 43 characters become 8 or
			// 36 once the prefix is dropped. Any other length clears the id, so CanStartSDK
			// returns -200. A null key keeps the previous id.
			switch (clientID.length()) {
			case LONG_NIMBUS_ID_LENGTH:
				mClientID = clientID.toUpperCase(Locale.ENGLISH);
				break;
			case SHORT_NIMBUS_ID_LENGTH:
				mClientID = clientID.toUpperCase(Locale.ENGLISH);
				break;
			case REQUIRED_MIN_LICENSE_LENGTH:
			case REQUIRED_MAX_LICENSE_LENGTH:
				// license keys carry a prefix before the client id
				mClientID = clientID.substring(LV2_KEY_LENGTH).toUpperCase(Locale.ENGLISH);
				break;
			default:
				mClientID = null;
			}
		}
		mInstance = new LicenseActivator(context, cr);
		return mInstance;
	}

	public static void setFreemiumComponents(int FREE_MODULES) {
		LicenseActivator.FREE_MODULES = FREE_MODULES;
	}

	public boolean CanStartModule(int component) {
		if (!mUseThirdPartyLicense)
			return true;

		// Example: component 4 with FREE_MODULES 6 gives 4 & 6 = 4, so the module may start even
		// without a license.
		boolean hasLicense = getThirdPartyLicenseStatus() || (component & FREE_MODULES) != 0;
		return hasLicense;
	}

	/**
	 * Returns 200 when a client id is set, otherwise -200.
	 */
	public synchronized int CanStartSDK() {
		if (TextUtils.isEmpty(mClientID))
			return -200;
		return 200;
	}

	public boolean getThirdPartyLicenseStatus() {
		if (!mUseThirdPartyLicense)
			return true;
		if (mInstance.mContext == null)
			return false;

		return mSettings.preferences.getBoolean("THIRD_PARTY_LICENSE_STATUS", false);
	}

	public boolean hasFreeModules() {
		return FREE_MODULES != 0;
	}

	/**
	 * A module starts only with the EULA accepted, a client id present and the module licensed or
	 * free.
	 */
	public boolean moduleOK(int module) {
		return SharedUtils.getEulaAccepted() && CanStartSDK() == 200 && CanStartModule(module);
	}

	public void registerOnSDKLicenseStatusChanged(IOnSDKLicenseStatusChanged iCallback) {
		// Registering the same listener twice keeps a single entry.
		if (!mResponseCallback.contains(iCallback))
			mResponseCallback.add(iCallback);
	}

	/**
	 * Does nothing unless third-party licensing is on; otherwise it saves the flag first, so
	 * listeners reading getThirdPartyLicenseStatus see the new value.
	 */
	public void setThirdPartyLicenseStatus(boolean licensed) {
		if (!mUseThirdPartyLicense)
			return;
		StringFormatter.putBoolean(mSettings.preferences, "THIRD_PARTY_LICENSE_STATUS", licensed);

		announceOnLicenseStatusChanged(-204);
	}

	public void unregisterOnSDKLicenseStatusChanged(IOnSDKLicenseStatusChanged iCallback) {
		mResponseCallback.remove(iCallback);
	}

	public boolean useThirdParty() {
		return mUseThirdPartyLicense;
	}
}
