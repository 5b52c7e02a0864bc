/*
 * Takes a one-time snapshot in the constructor: device memory use as a percentage, uptime, and CPU
 * and memory figures for each running package, all read from /proc. Package names are mapped to
 * pids through ActivityManager's running processes. Each running package from AYPackageUtilMgr
 * that has a pid then gets CPU usage from its stat file and resident memory from its status file.
 * upTime is read before the per-package loop because getCpuUsage divides by it.
 */
package com.dorvira.alyac.engine.prog;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.AYFileUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.alyac.util.AYPackageUtilMgr;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class AYProcessMgr {
	float procMemUsage;
	float procCpuUsage;
	float upTime;
	
	Map<String, procAppInfo> appUsageMaps = new HashMap<String, procAppInfo>();
	
	public AYProcessMgr() {
		ActivityManager am = (ActivityManager) AYApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		ArrayList<PackageInfo> packs = AYPackageUtilMgr.getRunningPackage(0);

		Map<String,Integer> tempMaps = new HashMap<String,Integer>();
		
		for(ActivityManager.RunningAppProcessInfo app : am.getRunningAppProcesses()) {
			for(String pack : app.pkgList) {
				// A package listed in several processes keeps the pid of the last process seen.
				tempMaps.put(pack, app.pid);
			}
		}
		
		procMemUsage = 0.0f;
		procCpuUsage = 0.0f;
		
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and dividing by 1024 gives kB to match the MemTotal figure; e.g.
        // total 4,000,000 kB with 1,000,000 kB available gives 75.0.
        long availMem = (memoryInfo.availMem / 1024);
        long entireMem = getEntireMemory();
        long remainMem = entireMem - availMem;
        procMemUsage = (remainMem*100.0f) / entireMem;
        
        
        BufferedReader br = null;
        try {
			br = AYFileUtilMgr.FileToBufferedReader("/proc/uptime");
			String now = br.readLine();
			// The first field of /proc/uptime is seconds since boot; on any failure upTime becomes
			// -1.
			upTime = Float.valueOf(now.split(" ")[0]);
		} catch (Exception e) {
			upTime = -1;
		} finally {
			closeQuietly(br);
		}
        
		for(PackageInfo pack : packs) {
			String packName = pack.packageName;
			
			// Packages with no running process are skipped, so appUsageMaps holds only packages
			// that have a pid.
			if(tempMaps.containsKey(packName) == false) continue;
			int pid = tempMaps.get(packName);
			
			float cpuUsage = getCpuUsage(pid);
			AYLogUtilMgr.printLog(String.valueOf(cpuUsage));
			
			procCpuUsage += cpuUsage;
			
			appUsageMaps.put(packName, new procAppInfo(pid,cpuUsage,getMemUsage(pid)));
		}
	}

	public float getEntireCpuUsage() {
		return procCpuUsage;
	}
	
	public float getEntireMemUsage() {
		return procMemUsage;
	}
	
	/**
	 * Returns the MemTotal value in kB, or 0 when the line is absent or the file cannot be read.
	 */
	public long getEntireMemory() {
		String now = "";
		long ret = 0;
		
		try {
			BufferedReader br = AYFileUtilMgr.FileToBufferedReader("/proc/meminfo");
			now = br.readLine();
			while(now != null) {
				if(now.startsWith("MemTotal:")){
					StringTokenizer st = new StringTokenizer(now," ");
					st.nextToken();
					ret = Long.valueOf(st.nextToken());
					break;
				}
				now = br.readLine();
			}
			br.close();
		}catch(Exception e) {
			return ret;
		}
		return ret;
	}
	
	/**
	 * Returns 0 when the stat file cannot be read or parsed.
	 */
	public float getCpuUsage(int pid) {
		StringBuilder sb;
		float ret = 0;
		sb = new StringBuilder();
        sb.append("/proc/").append(pid).append("/stat");
        BufferedReader br = null;
        
        try{
	        br = AYFileUtilMgr.FileToBufferedReader(sb.toString());
	        
	        String now = br.readLine();
	        
	        // utime, stime and starttime fields of /proc/<pid>/stat
	        String[] spt = now.split(" ");
	        float utime = Float.valueOf(spt[13]);
	        float stime = Float.valueOf(spt[14]);
	        float starttime = Float.valueOf(spt[21]);
	        float usage = (float)((6.7473408E07 * (utime+stime)) / (upTime * 6.7473408E07 - starttime));
	        // Rounding after scaling and then dividing by the same factor quantises the usage
	        // value.
	        ret = (Math.round(1.1204035E09F * usage))/1.1204035E09F;
	        
	        br.close();
	        
	        return ret;
        }catch(Exception e) {
        	return ret;
        } finally {
        	closeQuietly(br);
        }
	}
	
	/**
	 * For a line "VmRSS:   20480 kB" the second token is 20480 kB, returned as 20.0 MB; a process
	 * with no VmRSS line gives 0.
	 */
	public float getMemUsage(int pid) {
		StringBuilder sb;
		float ret = 0;
		sb = new StringBuilder();
        sb.append("/proc/").append(pid).append("/status");
        BufferedReader br = null;
        
        try{
	        br = AYFileUtilMgr.FileToBufferedReader(sb.toString());
	        String now = br.readLine();
	        while(now != null) {
				if(now.startsWith("VmRSS")){
					StringTokenizer st = new StringTokenizer(now," ");
					st.nextToken();
					
					ret = Float.valueOf(st.nextToken());
					break;
				}
				now = br.readLine();
			}
	        
			br.close();
			
	        return ret/1024.0f;
        }catch(Exception e) {	
        } finally {
        	closeQuietly(br);
        }
		return ret/1024.0f;
	}
	
	/**
	 * Accepts null and ignores close failures so it can run in finally blocks.
	 */
	private static void closeQuietly(BufferedReader br) {
		if(br == null) return;
		try {
			br.close();
		} catch(Exception e) {
		}
	}
	
	/**
	 * Per-package record of pid, CPU usage and resident memory in MB, stored in appUsageMaps.
	 */
	class procAppInfo {
		float cpuUsage;
		float memUsage;
		int pid;
		
		public procAppInfo(int pid, float cpuUsage, float memUsage) {
			this.pid = pid;
			this.cpuUsage = cpuUsage;
			this.memUsage = memUsage;
		}
	}
}
