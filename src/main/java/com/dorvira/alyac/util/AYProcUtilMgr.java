/*
 * Uses the system ActivityManager, fetched once in the constructor, to test whether a service runs
 * in a named process, to restart the packages of a named process and to list running process
 * names.
 */
package com.dorvira.alyac.util;

import android.app.ActivityManager;

import com.dorvira.alyac.AYApp;

import java.util.ArrayList;
import java.util.List;

public class AYProcUtilMgr {
	public ActivityManager mActivityMgr;
	
	public AYProcUtilMgr() {
		mActivityMgr = (ActivityManager)AYApp.getInstance().getSystemService(AYApp.getInstance().ACTIVITY_SERVICE);
	}

	
	public boolean IsServiceRunning(String ProcessName){
		// Only the first 1000 running services are examined, matching the process name without
		// regard to case.
		List<ActivityManager.RunningServiceInfo> lst = mActivityMgr.getRunningServices(1000);
		boolean bFlag = false;
		for(ActivityManager.RunningServiceInfo service : lst)
		{
			if(service.process.equalsIgnoreCase(ProcessName))
			{
				bFlag = true;
				break;
			}
		}
		return bFlag;
	}
	
	public boolean KillProcess(String ProcessName){
		boolean bFlag = false;
		List<ActivityManager.RunningAppProcessInfo> lst = mActivityMgr.getRunningAppProcesses();
		for(ActivityManager.RunningAppProcessInfo now : lst)
		{
			if(now.processName.equalsIgnoreCase(ProcessName))
			{
				// All packages of the first case-insensitive match are restarted; true only says
				// that a match was found.
				for(String pkg : now.pkgList)
					mActivityMgr.restartPackage(pkg);
				bFlag = true;
				break;
			}
		}
		return bFlag;
	}	
	
	public ArrayList<String> getRunningProcess()
	{
		ArrayList<String> ret = new ArrayList<String>();
		List<ActivityManager.RunningAppProcessInfo> lst = mActivityMgr.getRunningAppProcesses();
		for(ActivityManager.RunningAppProcessInfo now : lst)
		{
			ret.add(now.processName);
		}
		return ret;
	}
	
}
