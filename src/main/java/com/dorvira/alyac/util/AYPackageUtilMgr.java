/*
 * Queries the PackageManager of the AYApp instance for installed packages. It looks them up by uid
 * or by name, and lists their names, their permission names or name/version pairs. It also narrows
 * them to packages that AYProgScoreCalculator.isSystemApp does not flag, or to launchable packages
 * that are running. Every method is static and keeps no state, and each call runs a fresh query.
 * getParsingPackageInfo builds on getInstalledPackageFromUser, and getRunningPackage joins
 * launcher activities with running processes.
 */
package com.dorvira.alyac.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ResolveInfo;
import android.util.Pair;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AYPackageUtilMgr {

	public AYPackageUtilMgr() {
	}
	
	/**
	 * Scans every installed package and returns the first whose application uid equals uid, or
	 * null. When several packages share a uid, only the first one listed is returned.
	 */
	public static PackageInfo getPackageNamesFromUID(int uid)
	{
		AYApp app = AYApp.getInstance();
		PackageManager pm = app.getPackageManager();
		int flag = PackageManager.GET_PERMISSIONS;
		List<PackageInfo> lst = pm.getInstalledPackages(flag);
		for(PackageInfo now : lst)
		{
			if(now.applicationInfo.uid == uid)
			{
				return now;
			}
		}
		return null;
	}
	
	/**
	 * Exact, case-sensitive match; null when no installed package has that name.
	 */
	public static PackageInfo getPackageNamesFromPackageName(String packName)
	{
		AYApp app = AYApp.getInstance();
		PackageManager pm = app.getPackageManager();
		int flag = PackageManager.GET_PERMISSIONS;
		List<PackageInfo> lst = pm.getInstalledPackages(flag);
		for(PackageInfo now : lst)
		{
			if(now.packageName.equals(packName) == true)
			{
				return now;
			}
		}
		return null;		
	}
	
	
	/**
	 * An unknown package name is swallowed and yields an empty list, as does a package defining no
	 * permissions, so callers see the two cases alike.
	 */
	public static ArrayList<String> getPermsFromPackageName(String PackageName){
		ArrayList<String> ret = new ArrayList<String>();
		AYApp app = AYApp.getInstance();
		PackageManager pm = app.getPackageManager();
		try {
			PackageInfo info = pm.getPackageInfo(PackageName, PackageManager.GET_PERMISSIONS);
			// permissions is null when the package declares none
			if(info.permissions != null)
			{
				for(PermissionInfo now : info.permissions)
				{
					ret.add(now.name);
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return ret;
	}
	
	public static ArrayList<String> getInstalledPackage()
	{
		ArrayList<String> ret = new ArrayList<String>();
		AYApp app = AYApp.getInstance();
		PackageManager pm = app.getPackageManager();
		List<PackageInfo> info = pm.getInstalledPackages(0);
		for(PackageInfo now : info)
		{
			ret.add(now.packageName);
		}
		return ret;
	}
	
	/**
	 * The flag is passed through to getInstalledPackages, so it decides which PackageInfo fields
	 * are filled. Entries with no applicationInfo are skipped, and a package is kept only when
	 * isSystemApp returns false for its application flags.
	 */
	public static ArrayList<PackageInfo> getInstalledPackageFromUser(int flag)
	{
		ArrayList<PackageInfo> ret = new ArrayList<PackageInfo>();
		AYApp app = AYApp.getInstance();
		PackageManager pm = app.getPackageManager();
		List<PackageInfo> info = pm.getInstalledPackages(flag);
		for(PackageInfo now : info)
		{
			if(now != null && now.applicationInfo != null)
			{
				if(AYProgScoreCalculator.isSystemApp(now.applicationInfo.flags) == false)
					ret.add(now);
			}
		}
		return ret;		
	}
	
	public static ArrayList<Pair<String, Integer>> getParsingPackageInfo(int flag)
	{
		ArrayList<Pair<String, Integer>> ret = new ArrayList<Pair<String, Integer>>();
		ArrayList<PackageInfo> packs = getInstalledPackageFromUser(flag);
		for(PackageInfo now : packs)
		{
			ret.add(Pair.create(now.packageName, now.versionCode));
		}
		
		return ret;
	}
	
	// Launcher apps whose package currently has a running process
	public static ArrayList<PackageInfo> getRunningPackage(int flag)
	{
		AYApp app = AYApp.getInstance();
		PackageManager pm = app.getPackageManager();
		ActivityManager am = (ActivityManager) AYApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		Intent intent = new Intent(Intent.ACTION_MAIN, null);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		Map<String, Boolean> instMap = new HashMap<String, Boolean>();
		List<PackageInfo> installed = new ArrayList<PackageInfo>();
		for(ResolveInfo resolveinfo : pm.queryIntentActivities(intent, 0))
		{
		    if (resolveinfo == null || resolveinfo.activityInfo == null || resolveinfo.activityInfo.packageName == null)
		    {
		        continue;
		    }
	        try {
	        	String packName = resolveinfo.activityInfo.packageName;
	        	// The launcher activity's package name is used as the package key. The map keeps a
	        	// package with several launcher activities from being looked up twice.
	        	if(instMap.containsKey(packName) == false)
	        	{
	        		instMap.put(packName, true);
	        		PackageInfo packinfo = pm.getPackageInfo(packName, flag);
	        		installed.add(packinfo);
	        	}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		ArrayList<PackageInfo> ret = new ArrayList<PackageInfo>();
		// Only the first entry of each process's pkgList is recorded. For a process whose pkgList
		// is [A, B], only A counts as running, so B is returned only if some other process lists
		// it first.
		Map<String, Boolean> appRunningMap = new HashMap<String,Boolean>();
		List<ActivityManager.RunningAppProcessInfo> runProcInfo = am.getRunningAppProcesses();
		for(ActivityManager.RunningAppProcessInfo nowProc : runProcInfo)
		{
			if(nowProc.pkgList.length > 0 && appRunningMap.containsKey(nowProc.pkgList[0]) == false)
			{
				appRunningMap.put(nowProc.pkgList[0], true);
			}
		}
		
		// The result keeps the order of the launcher query, holding each launcher package whose
		// name appeared as a first pkgList entry.
		for(PackageInfo now : installed)
		{
			if(appRunningMap.containsKey(now.packageName))
				ret.add(now);
		}
		return ret;
	}	
	
	public static int getPackagesSecurityScore(String PackageName){
		return 0;
	}
}
