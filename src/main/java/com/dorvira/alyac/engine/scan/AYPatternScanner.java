/*
 * Runs a pattern scan over installed non-system apps and over a list of target directory trees,
 * and reports progress as Intents. Callers add paths with AddTargetPath and ask for app scanning
 * with AddTargetPackageFile before the operation runs; doSomething then fetches the pattern
 * provider and calls doScan, which scans packages first and then each tree. Each item passes
 * through setSearchLocation, an engine match, the counters and a Send method, which reads the
 * shared last-location, count and last-infection fields. scanMode picks the Activity or Service
 * action for each Intent, and hits whose path is in the exception table are still reported but
 * flagged.
 */
package com.dorvira.alyac.engine.scan;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Pair;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYScanExItem;
import com.dorvira.alyac.task.AYOpeartionBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AYPatternScanner extends AYOpeartionBase {

	/**
	 * Selects which action family the Send methods put on their Intents; only these two values set
	 * an action.
	 */
	public static final int SCAN_MODE_ACTIVITY = 0;
	public static final int SCAN_MODE_SERVICE = 1;

	//Activity
	public final static String ACTION_ACTIVITY_LOCATION_UPDATE = "com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_LOCATION_UPDATE";
	/**
	 * The location extra key is shared by both the Activity and Service location actions.
	 */
	public final static String KEY_LOCATION_UPDATE_LOCATION = "KEY_LOCATION_UPDATE_LOCATION";

	public final static String ACTION_ACTIVITY_CHECK_UPDATE ="com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_CHECK_UPDATE";
	public final static String KEY_CHECK_UPDATE_CNT = "KEY_CHECK_UPDATE_CNT";

	public final static String ACTION_ACTIVITY_INFECT_UPDATE = "com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_INFECT_UPDATE";
	public final static String KEY_INFECT_UPDATE_SCORE = "KEY_INFECT_UPDATE_SCORE";
	public final static String KEY_INFECT_UPDATE_NAME = "KEY_INFECT_UPDATE_NAME";
	public final static String KEY_INFECT_UPDATE_LOCATION = "KEY_INFECT_UPDATE_LOCATION";
	public final static String KEY_INFECT_UPDATE_ISPACKAGE = "KEY_INFECT_UPDATE_ISPACKAGE";
	public final static String KEY_INFECT_UPDATE_ISEX = "KEY_INFECT_UPDATE_ISEX";

	public final static String ACTION_ACTIVITY_PROG_UPDATE ="com.dorvira.alyac.engine.scan.AYPatternScanner.ACTIVITY_PROG_UPDATE";
	public final static String KEY_PROG_UPDATE_CNT = "KEY_PROG_UPDATE_CNT";

	//Service
	public final static String ACTION_SERVICE_LOCATION_UPDATE = "com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_LOCATION_UPDATE";
	public final static String ACTION_SERVICE_CHECK_UPDATE ="com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_CHECK_UPDATE";
	public final static String ACTION_SERVICE_INFECT_UPDATE = "com.dorvira.alyac.engine.scan.AYPatternScanner.SERVICE_INFECT_UPDATE";



	/**
	 * Absolute folder paths filled by AYPatternScannerHelper; a directory found here at depth 0 to
	 * 2 increments mProgCnt.
	 */
	Map<String, Boolean> progFolderDic;

	public ArrayList<String> getTargetPath() {
		return TargetPath;
	}


	public boolean isPackageAdded() {
		return mPackageAdded;
	}

	private ArrayList<String> TargetPath;
	private boolean mPackageAdded;
	private String mRecentLocation;
	private Integer mCheckedCnt;
	private Integer mProgCnt;
	private int mLastInfectScore;
	private String mLastInfectName;
	private String mLastInfectLocation;
	/**
	 * Origin of the last hit: 0 for a file pattern match, 1 for an installed package, 2 for an APK
	 * file found in a tree.
	 */
	private byte mLastInfectType;
	private AYPatternEngine mEngine;
	Map<String, Boolean> rejectDic;
	AYBigTableTable rejectTable;
	List<ApplicationInfo> packs;
	AYPatternEngineProvider patternProvider;
	int scanMode;

	public AYPatternScanner(AYPatternEngine engineTarget, int scanMode) {
		mEngine = engineTarget;
		this.scanMode = scanMode;

		InitalizeScan();
	}

	/**
	 * Called by the constructor, so all counters start at 0. Calling it again also replaces
	 * progFolderDic with a new empty map, so a helper that already holds the old map keeps filling
	 * that one.
	 */
	public void InitalizeScan() {
		progFolderDic = new HashMap<String, Boolean>();
		TargetPath = new ArrayList<String>();
		mPackageAdded = false;
		mCheckedCnt = 0;
		mProgCnt = 0;

		rejectTable = AYApp.getInstance().getBigTableDB().getTable("AYScanExItem");

		rejectDic = new HashMap<String, Boolean>();

		// rejectDic works as a set of exception file paths; every value is true and only
		// containsKey is read.
		for(AYBigTableBase elem : rejectTable.getData()) {
			AYScanExItem exceptItem = (AYScanExItem)elem;
			rejectDic.put(exceptItem.getFilePath(), true);
		}
	}

	public Map<String, Boolean> getProgFolderDic() {
		return progFolderDic;
	}

	public void setProgFolderDic(Map<String, Boolean> progFolderDic) {
		this.progFolderDic = progFolderDic;
	}

	public void AddTargetPath(String Path) {
		TargetPath.add(Path);
	}

	public void AddTargetPackageFile() {
		mPackageAdded = true;
	}

	/**
	 * A false from the package pass returns at once, so no target tree is scanned after a stop.
	 */
	public boolean doScan() {
		if (mPackageAdded) {
			if (!ScanPackageFiles())
				return false;
		}
		for (String now : TargetPath) {
			if (!ScanFileTreeProcess(new File(now), 0))
				return false;
		}
		return true;
	}


	private boolean ScanPackageFiles() {

		packs = AYApp.getInstance().getPackageManager().getInstalledApplications(0);

		for (ApplicationInfo appInfo : packs) {

			if(getRunning() == false) {
				return false;
			}
			checkPaused();

			// Skips apps flagged as system or as updated system apps, so only user-installed apps
			// reach the engine.
			if((appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
				ScanAPKProcess(appInfo.packageName, appInfo.sourceDir);
			}
		}
		return true;
	}


	private boolean ScanFileTreeProcess(File Folder, int depth) {
		String CanonicalPath = null;

		try {
			// The lock is on the class, so canonical path resolution is serialized across every
			// scanner instance.
			synchronized (AYPatternScanner.class) {
				CanonicalPath = Folder.getCanonicalPath();
			}
		} catch (Exception e) {
		}

		// When resolution throws, CanonicalPath stays null and the entry is handled as a normal
		// file or directory.
		if (CanonicalPath != null) {
			//시스템 링크로 간주
			if (!CanonicalPath.equals(Folder.getAbsolutePath())) {
				setSearchLocation(Folder.getPath());
				SendPatternLocation();
				chkCheckCnt();
				SendPatternCheckCnt();
				return true;
			}
		}

		if (Folder.isFile()) {
			if (Folder.canRead()) {
				ScanFileProcess(Folder);
			}
		} else {
			// LEVEL 3 까지만 프로그램 추측 디렉토리에서 검색
			if (depth >= 100) {
				return true;
			}

			// Only depths 0, 1 and 2 are compared against the program-folder map, which matches
			// the depths the helper records.
			if (depth < 3) {
				String path = Folder.getAbsolutePath();
				if(progFolderDic.containsKey(path)) {
					chkProgCnt();
					IntentSendProgUpdateCnt();
				}
			}

			String[] lst = Folder.list();

			if (lst == null) {
				return true;
			}

			// Empty names are skipped, and the stop flag is checked before each entry so a stop
			// ends the listing part way through.
			for (String now : lst) {
				if (now == null || now.length() == 0)
					continue;
				if (getRunning() == false) {
					return false;
				}

				checkPaused();

				File nowFile = new File(Folder.getPath() + "/" + now);
				if(nowFile.isDirectory()) {
					ScanFileTreeProcess(nowFile, depth+1);
				}
				else {
					if (nowFile.canRead()) {
						ScanFileProcess(nowFile);
					}
				}
			}
		}
		return true;
	}

	/**
	 * The first element of the engine's result is cast to a score/name Pair and recorded with type
	 * 1. The checked count grows whether or not there is a hit.
	 */
	private void ScanAPKProcess(String packName, String packPath) {
		setSearchLocation(packPath);
		SendPatternLocation();
		Set<Object> dScanSet = mEngine.doMatchingAPKFile(new File(packPath), packName);
		chkCheckCnt();
		SendPatternCheckCnt();
		if (dScanSet != null && !dScanSet.isEmpty()) {
			Pair<Integer, String> result = (Pair<Integer, String>) dScanSet.iterator().next();
			chkInfectCnt(result.first.intValue(), result.second, packPath, (byte) 1);
			IntentSendPatternInfectCnt();
		}
	}

	boolean isValidApkPath(String packPath) {
		if(packPath == null)
			return false;

		// A path qualifies only when it is not under /system and ends with "apk".
		if(packPath.startsWith("/system"))
			return false;

		return packPath.endsWith("apk");
	}

	private void ScanFileProcess(File file) {
		// Zero-length files are neither reported nor counted.
		if (file.length() == 0) {
			return;
		}

		setSearchLocation(file.getPath());
		SendPatternLocation();
		checkPaused();

		// When an APK match hits, it is reported with type 2 and the method returns. When it
		// misses, the file falls through to the generic match and is counted once there.
		if(isValidApkPath(file.getPath())) {
			Set<Object> scanResult = mEngine.doMatchingAPKFile(file);

			if (scanResult != null && scanResult.size() != 0) {
				Pair<Integer, String> result = (Pair<Integer, String>) scanResult.iterator().next();

				chkCheckCnt();
				SendPatternCheckCnt();
				chkInfectCnt(result.first.intValue(), result.second, file.getAbsolutePath(), (byte) 2);
				IntentSendPatternInfectCnt();
				return;
			}
		}

		// This result holds pattern ids as Integer, which are turned into a score and a name
		// through patternProvider. doSomething sets that provider before the scan starts.
		Set<Object> scanResult = mEngine.doMatchingFromFilePath(file);

		checkPaused();

		// Tests the count before it is incremented, so a collection runs at counts 0, 100, 200 and
		// so on.
		if (mCheckedCnt % 100 == 0) {
			Runtime.getRuntime().gc();
		}

		chkCheckCnt();
		SendPatternCheckCnt();

		if (scanResult != null && !scanResult.isEmpty()) {
			Integer ret = (Integer) scanResult.iterator().next();
			chkInfectCnt(patternProvider.getPatternScore(ret), patternProvider.getPatternName(ret), file.getAbsolutePath(), (byte) 0);
			IntentSendPatternInfectCnt();
		}
	}


	private void chkCheckCnt() {
		mCheckedCnt++;
	}


	private void chkProgCnt() {
		mProgCnt++;
	}


	/**
	 * Only stores the hit; IntentSendPatternInfectCnt reads these fields, so this call must come
	 * first.
	 */
	private void chkInfectCnt(int iScore, String strName, String Location, byte type) {
		mLastInfectScore = iScore;
		mLastInfectName = strName;
		mLastInfectLocation = Location;
		mLastInfectType = type;
	}

	private void setSearchLocation(String strLocation) {
		mRecentLocation = strLocation;
	}


	/**
	 * Location updates go through onAsyncIntentReceived, while the count and infection updates use
	 * onSendIntent.
	 */
	private void SendPatternLocation() {

		checkPaused();

		if (mRecentLocation != null) {
			Intent sndIntent = new Intent();

			switch (scanMode) {
				case SCAN_MODE_ACTIVITY:
					sndIntent.setAction(ACTION_ACTIVITY_LOCATION_UPDATE);
					break;

				case SCAN_MODE_SERVICE:
					sndIntent.setAction(ACTION_SERVICE_LOCATION_UPDATE);
					break;
			}

			sndIntent.putExtra(KEY_LOCATION_UPDATE_LOCATION, mRecentLocation);
			getIntentReceiver().onAsyncIntentReceived(sndIntent);
		}
	}


	private void SendPatternCheckCnt() {

		checkPaused();

		if (mCheckedCnt != null) {
			Intent sndIntent = new Intent();

			switch (scanMode) {
				case SCAN_MODE_ACTIVITY:
					sndIntent.setAction(ACTION_ACTIVITY_CHECK_UPDATE);
					break;

				case SCAN_MODE_SERVICE:
					sndIntent.setAction(ACTION_SERVICE_CHECK_UPDATE);
					break;
			}

			sndIntent.putExtra(KEY_CHECK_UPDATE_CNT, mCheckedCnt);
			getIntentReceiver().onSendIntent(sndIntent);
		}
	}


	private void IntentSendPatternInfectCnt() {

		checkPaused();

		if (mLastInfectLocation != null && mLastInfectName != null) {
			Intent sndIntent = new Intent();

			switch (scanMode) {
				case SCAN_MODE_ACTIVITY:
					sndIntent.setAction(ACTION_ACTIVITY_INFECT_UPDATE);
					break;

				case SCAN_MODE_SERVICE:
					sndIntent.setAction(ACTION_SERVICE_INFECT_UPDATE);
					break;
			}

			boolean isException = false;

			// This is an exact string match: file hits use the absolute path and package hits use
			// sourceDir, so an exception entry must match that form.
			if(rejectDic.containsKey(mLastInfectLocation)) {
				isException = true;
			}

			sndIntent.putExtra(KEY_INFECT_UPDATE_SCORE, mLastInfectScore)
					.putExtra(KEY_INFECT_UPDATE_NAME, mLastInfectName)
					.putExtra(KEY_INFECT_UPDATE_LOCATION, mLastInfectLocation)
					.putExtra(KEY_INFECT_UPDATE_ISPACKAGE, mLastInfectType)
					.putExtra(KEY_INFECT_UPDATE_ISEX, isException);

			getIntentReceiver().onSendIntent(sndIntent);
		}
	}

	/**
	 * The count sent is mProgCnt, incremented by chkProgCnt just before this call.
	 */
	private void IntentSendProgUpdateCnt() {
		checkPaused();

		if(mCheckedCnt != null) {
			Intent sndIntent = new Intent();
			switch (scanMode) {
				case SCAN_MODE_ACTIVITY:
					sndIntent.setAction(ACTION_ACTIVITY_PROG_UPDATE);
					break;
			}

			sndIntent.putExtra(KEY_PROG_UPDATE_CNT, mProgCnt);
			getIntentReceiver().onSendIntent(sndIntent);
		}
	}

	/**
	 * Fetches the provider before scanning because ScanFileProcess uses it to turn pattern ids
	 * into scores and names.
	 */
	@Override
	public boolean doSomething() {
		patternProvider = AYApp.getInstance().getPatternProvider();
		return doScan();
	}
}
