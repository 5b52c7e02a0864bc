/*
 * Process-wide front end for an SMS scanning engine. initialize must run first: it creates the
 * Selveza instance, enables the Local and Cloud engines and turns on LTE for cloud scans. Every
 * other method dereferences fields set there. Both check methods turn the enabled engine set into
 * a bit flag, run the scan, remember the result for getLastScanResult and return its detection
 * level. They return 0 when the scan yields null.
 */
package quarorex;

import android.content.Context;

import com.dorvira.alyac.engine.sms.Selveza;

import app.selveza.DetectionResult;

import java.util.EnumSet;

import net.rentarex.BaseHttpClient;

public enum SelvezaEngine {
	INSTANCE;
	public enum EngineType {
		Local,
		Cloud,
		Pattern
	}
	/**
	 * The last scan result is shared by both check methods and guarded by the instance lock, so a
	 * reader sees the result of a whole call.
	 */
	private DetectionResult mLastScanResult;
	private EnumSet<EngineType> mEngineTypeEnumSet;
	private Selveza mSelveza;
	
	public synchronized int checkNotification(String checkString) {
		int detectLevel = 0;
		// The result is cleared before scanning, so if scanSelveza throws, getLastScanResult
		// returns null instead of a result from an earlier message.
		mLastScanResult = null;
		// scanner flags: Local 1, Cloud 2, Pattern 4
		int type = 0;
		// With the default Local and Cloud set, type is 1 + 2 = 3. Adding Pattern would make it 7.
		if (mEngineTypeEnumSet.contains(EngineType.Local))
			type += 1;
		if (mEngineTypeEnumSet.contains(EngineType.Cloud))
			type += 2;
		if (mEngineTypeEnumSet.contains(EngineType.Pattern))
			type += 4;
		
		DetectionResult result = mSelveza.scanSelveza(checkString, type);
		mLastScanResult = result;
		if (result != null)
			detectLevel = result.getDetectionLevel();
		
		return detectLevel;
	}

	public synchronized int checkSmsMessage(String checkString, String senderAddress) {
		int detectLevel = 0;

		mLastScanResult = null;
		// scanner flags: Local 1, Cloud 2, Pattern 4
		int type = 0;
		if (mEngineTypeEnumSet.contains(EngineType.Local))
			type += 1;
		if (mEngineTypeEnumSet.contains(EngineType.Cloud))
			type += 2;
		if (mEngineTypeEnumSet.contains(EngineType.Pattern))
			type += 4;
		DetectionResult result = mSelveza.scanSelveza(checkString, senderAddress, type);
		mLastScanResult = result;
		if (result != null) {
			detectLevel = result.getDetectionLevel();
		}
		return detectLevel;
	}

	/**
	 * Not synchronized. It forwards argument 1 to getKeyNative as is.
	 */
	public String getKisaKey() {
		return mSelveza.getKeyNative(1);
	}

	public synchronized DetectionResult getLastScanResult() {
		return mLastScanResult;
	}
	
	public void initialize(Context context) {
		mSelveza = new Selveza(context);
		mEngineTypeEnumSet = EnumSet.of(EngineType.Local, EngineType.Cloud);
		mSelveza.setUseLteForCloudScan(true);
	}

	public void setSatelliteConnector(BaseHttpClient httpClient) {
		mSelveza.setSatelliteConnector(httpClient);
	}

	public void setUseLteForCloudScan(boolean enableLTE) {
		mSelveza.setUseLteForCloudScan(enableLTE);
	}

}
