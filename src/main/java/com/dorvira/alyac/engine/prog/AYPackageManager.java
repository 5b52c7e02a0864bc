/*
 * Finds non-system installed packages that have no entry in the stored last-package list, and
 * stores package score data received from a server. Initialisation loads the stored list into a
 * map keyed by package name, then queries the installed packages. In async mode the stored list is
 * read on a pooled task, the PackageManager query runs on the Handler's thread, and completion is
 * reported through stateListener. checkLatestList requires a finished initialisation, and both
 * getters run it on first use.
 */
package com.dorvira.alyac.engine.prog;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.util.Pair;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYLastPackageInfo;
import com.dorvira.alyac.satelite.AYXmlParser;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Semaphore;

public class AYPackageManager {
	/**
	 * Chooses whether InitInstance runs the loading on the caller's thread or on a pooled task.
	 */
	public static enum opMode {
		MODE_ASYNCE, MODE_SYNC
	}
	
	ArrayList<AYLastPackageInfo> lastPacks = null;
	/**
	 * Built from lastPacks so the membership test in checkLatestList is a map lookup per installed
	 * package.
	 */
	Map<String, AYLastPackageInfo> lastPacksMap = null;
	List<PackageInfo> installedPackages = null;
	/**
	 * Holds the result of the last checkLatestList and stays null when it finds no new package.
	 */
	ArrayList<PackageInfo> newPacksList = null;
	/**
	 * One permit, paired across the pooled task and the runnable it posts to the handler.
	 */
	Semaphore sema = new Semaphore(1);
	IAYPackageManagerState stateListener;
	Handler handler;
	/**
	 * initDone is set once installedPackages is loaded, and checkDone once checkLatestList has
	 * run; both InitInstance variants clear them so a fresh load forces a new check.
	 */
	boolean initDone = false;
	boolean checkDone = false;
	opMode mode;
	
	public IAYPackageManagerState getStateListener() {
		return stateListener;
	}

	public void setStateListener(IAYPackageManagerState stateListener) {
		this.stateListener = stateListener;
	}

	public AYPackageManager(Handler handler, opMode mode) {
		this.handler = handler;
		this.mode = mode;
	}
	
	public void InitInstance() throws Exception {
		switch(mode) {
		case MODE_ASYNCE:
			InitInstanceAsync();
			break;
		case MODE_SYNC:
			InitInstanceSync();
			break;
		}
	}
	
	public void InitInstanceAsync() throws Exception {
		// A listener is required because the async path reports completion only through
		// onInitalizeDone.
		if(stateListener == null) throw new Exception("Yew listener is not set");
		initDone = false;
		checkDone = false;
		AYApp.getInstance().getThreadCollection().pushTask(new Runnable() {
			@Override
			public void run() {
				
				lastPacks = AYApp.getInstance().getLastPackagesInfo();
				lastPacksMap = new HashMap<String,AYLastPackageInfo>();
				for(AYLastPackageInfo appInfo : lastPacks) {
					lastPacksMap.put(appInfo.getPackageName(),appInfo);
				}
						
				// The permit is taken before posting, and the posted runnable releases it only
				// after the query and the callback, so the wait below is paired with that release.
				AYEtcUtilMgr.BEGIN_SEMAPHORE(sema);
						
				handler.post(new Runnable() {
					@Override
					public void run() {
						PackageManager pm = AYApp.getInstance().getPackageManager();
						installedPackages = pm.getInstalledPackages(0);						
						initDone = true;
						stateListener.onInitalizeDone();
						AYEtcUtilMgr.RELEASE_SEMAPHORE(sema);
					}
				});
			
				AYEtcUtilMgr.WAIT_SEMAPHORE(sema);
			}
		});
	}
	
	/**
	 * Does the same loading as the async path on the calling thread and invokes no listener
	 * callback.
	 */
	public void InitInstanceSync() {
		
		initDone = false;
		checkDone = false;
		lastPacks = AYApp.getInstance().getLastPackagesInfo();
		lastPacksMap = new HashMap<String,AYLastPackageInfo>();
		for(AYLastPackageInfo appInfo : lastPacks) {
			lastPacksMap.put(appInfo.getPackageName(),appInfo);
		}
		
		PackageManager pm = AYApp.getInstance().getPackageManager();
		installedPackages = pm.getInstalledPackages(0);
		initDone = true;
	}
	
	/**
	 * Returns true only when every non-system installed package has a stored entry; e.g. installed
	 * {a (system), b, c} with stored {b} gives newPacksList [c] and false.
	 */
	public boolean checkLatestList() throws Exception {
		if(initDone==false) throw new Exception("Not Yet Initalized");
		boolean retVal = true;
		// Reset first so a repeated call does not keep packages from an earlier result.
		newPacksList = null;
		
		for(PackageInfo appInfo : installedPackages) {
			if(AYProgScoreCalculator.isSystemApp(appInfo.applicationInfo.flags)) continue;
			if(lastPacksMap.containsKey(appInfo.packageName) == false) {
				if(newPacksList == null)
					newPacksList = new ArrayList<PackageInfo>();
				newPacksList.add(appInfo);
				retVal = false;
			}
		}
		
		checkDone = true;
		return retVal;
	}
	
	/**
	 * May return null when no new package was found.
	 */
	public ArrayList<PackageInfo> getNewPacksList() throws Exception {
		if(initDone==false) throw new Exception("Not Yet Initalized");
		if(checkDone==false)
			checkLatestList();
		return newPacksList;
	}
	
	
	/**
	 * Gives one (packageName, versionCode) pair per new package, and an empty list rather than
	 * null when there is none.
	 */
	public ArrayList<Pair<String,Integer>> getNewSendDataPacks() throws Exception {
		if(initDone==false) throw new Exception("Not Yet Initalized");
		if(checkDone==false) {
			checkLatestList();
		}
		
		ArrayList<Pair<String,Integer>> ret = new ArrayList<Pair<String,Integer>>();
		if(newPacksList != null) {
			for(PackageInfo appInfo : newPacksList) {
				ret.add(Pair.create(appInfo.packageName, appInfo.versionCode));
				AYLogUtilMgr.printLog("getNewSendDataPacks ->" + appInfo.packageName);
			}
		}else 
			return ret;
		
		
		return ret;
	}
	
	/**
	 * Writes every server item as an AYLastPackageInfo inside one transaction, then checks the
	 * white and black lists against the reloaded stored info, records the download time and calls
	 * relaxLastPackageList. lastPacksMap of this instance is not updated, so results of
	 * checkLatestList reflect the data loaded at init until InitInstance runs again.
	 */
	public void saveLastPackageScoreFromServer(AYXmlParser.xmlDataPackageSafeScore data) {
		AYBigTableTable table = AYApp.getInstance().getBigTableDB().getTable("AYLastPackageInfo");
		AYApp.getInstance().getBigTableDB().beginTransaction();
		
		Set<Map.Entry<String,AYXmlParser.xmlDataPackageSafeScoreItem>> datas = data.getData().entrySet();
		Iterator<Map.Entry<String,AYXmlParser.xmlDataPackageSafeScoreItem>> iter = datas.iterator();
		
		while(iter.hasNext()) {
			AYXmlParser.xmlDataPackageSafeScoreItem now = iter.next().getValue();
			AYLastPackageInfo newItem = new AYLastPackageInfo(now.getScore(), now.getPackName(),now.getCreator(),now.getEmail(),now.getDownloadCount());
			table.pushDataWithBeginTransaction(newItem);
			
		}
		
		AYApp.getInstance().getBigTableDB().endTransaction();
		
		AYApp.getInstance().checkWhiteNBlackList(AYApp.getInstance().getLastPackagesInfo());
		
		AYApp.getInstance().getDBPreference().getLastPackageListDownloadedTime().setValue(AYEtcUtilMgr.getCurrentTime());
		
		AYApp.getInstance().relaxLastPackageList();
	}
	
}
