/*
 * Builds one typed wrapper per setting over the private SharedPreferences file COMMON_PREFERENCE
 * and exposes each wrapper through a getter. The constructor first calls Initalize, which uses the
 * presence of the licence key to detect first run; on first run it creates every wrapper with its
 * default through one shared editor and commits once. Otherwise updateCheckAndProcess compares the
 * stored version code with the running one and resets some settings on upgrade, and then every
 * wrapper is rebuilt over the existing keys. Each path assigns every field exactly once more or
 * less, so the getters are usable after construction.
 */
package com.dorvira.alyac.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.util.AYCertVerify;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.common.PreferenceType.DataSetBoolean;
import com.dorvira.common.PreferenceType.DataSetInt;
import com.dorvira.common.PreferenceType.DataSetLong;
import com.dorvira.common.PreferenceType.DataSetString;

public class AYDBPreference {

	/**
	 * Initalize looks for the licence key in this file, so a file under a different name is
	 * treated as a first run.
	 */
	public static final String PREFERENCE_NAME = "COMMON_PREFERENCE";

	
	/**
	 * Set to the running version on first run and rewritten on any later upgrade or downgrade.
	 */
	DataSetInt	lastVersionCode; //if code was changed, some configuation should be changed!
	DataSetBoolean  licence;
	DataSetBoolean  use3g;
	/**
	 * Its default is 2 when the file is first created, but the constructor's later path passes 0.
	 */
	DataSetInt		recordTerm;
	
	DataSetBoolean 	reserveScan;
	DataSetInt 		reserveScanDay;
	DataSetInt 		reserveScanTime;
	
	//package manager
	DataSetBoolean 	packInstallInfo;
	DataSetBoolean 	packInstallWarn;
	DataSetBoolean 	packInstallUnknown;
	DataSetBoolean 	packInstallSafe;
	
	DataSetBoolean 	spamPhone;
	DataSetBoolean 	spamKeyword;
	DataSetBoolean	contactSpam;
	DataSetBoolean	blockUnKnown;
	DataSetBoolean  spamNotify;
	
	/**
	 * Stored under the key packageSafeScoreVersion, so that key, not the field name, must stay
	 * unchanged to keep the saved value.
	 */
	DataSetInt		scanPatternVersion;
	DataSetInt		permissionGroupScoreVersion;	
	DataSetInt		whiteListVersion;
	DataSetInt		blackListVersion;
	
	/**
	 * Both default to -1L in both creation paths, unlike lastDBSettingTime, which defaults to the
	 * current time.
	 */
	DataSetLong		lastDBUpdatetime; //long
	DataSetLong		lastScantime; //long
	DataSetBoolean 	newUpdate;
	DataSetBoolean 	newProg;
	DataSetBoolean 	newSpam;
	/**
	 * Defaults to null, as CachedScanTime does, while the other string settings default to an
	 * empty string or a computed hash.
	 */
	DataSetString 	lastBroadCastMessage;
	
	DataSetBoolean packageListDownloaded;
	DataSetLong lastDBSettingTime;
	DataSetBoolean usewifi;
	DataSetBoolean NewPackageNotiy;
	DataSetLong lastPackageListDownloadedTime;
	
	//CachedScan
	DataSetString CachedScanTime;
	DataSetBoolean CacheNotificationScanClick;
	
	//DeviceHash
	DataSetString deviceHash;
	
	//CertHash
	DataSetString CertHash;
	
	DataSetBoolean isActivityScanRunning;
	
	//ProductUpdate
	DataSetString productUpdateString;
	DataSetBoolean packageCertFail;
	
	/**
	 * Both tokens default to an empty string in both creation paths.
	 */
	DataSetString TWACToken;
	DataSetString TWACSecurityToken;


	
	/**
	 * Each getter returns the wrapper itself, not its value. Callers read and write through the
	 * wrapper's getValue and setValue, and they share the same instance held here.
	 */
	public DataSetLong getLastPackageListDownloadedTime() {
		return lastPackageListDownloadedTime;
	}
	public DataSetBoolean getNewPackageNotiy() {
		return NewPackageNotiy;
	}
	public DataSetBoolean getUsewifi() {
		return usewifi;
	}
	public DataSetLong getLastDBSettingTime() {
		return lastDBSettingTime;
	}
	
	public DataSetBoolean getLicence() {
		return licence;
	}
	public DataSetBoolean getUse3g() {
		return use3g;
	}
	public DataSetInt getRecordTerm() {
		return recordTerm;
	}
	public DataSetInt getReserveScanDay() {
		return reserveScanDay;
	}
	public DataSetInt getReserveScanTime() {
		return reserveScanTime;
	}
	public DataSetBoolean getPackInstallInfo() {
		return packInstallInfo;
	}
	public DataSetBoolean getPackInstallWarn() {
		return packInstallWarn;
	}
	public DataSetBoolean getPackInstallUnknown() {
		return packInstallUnknown;
	}
	public DataSetBoolean getPackInstallSafe() {
		return packInstallSafe;
	}
	public DataSetBoolean getSpamPhone() {
		return spamPhone;
	}
	public DataSetBoolean getSpamKeyword() {
		return spamKeyword;
	}
	public DataSetBoolean getContactSpam() {
		return contactSpam;
	}
	public DataSetBoolean getBlockUnKnown() {
		return blockUnKnown;
	}
	public DataSetBoolean getSpamNotify() {
		return spamNotify;
	}
	public DataSetInt getScanPatternVersion() {
		return scanPatternVersion;
	}
	public DataSetInt getPermissionGroupScoreVersion() {
		return permissionGroupScoreVersion;
	}
	public DataSetInt getWhiteListVersion() {
		return whiteListVersion;
	}
	public DataSetInt getBlackListVersion() {
		return blackListVersion;
	}
	public DataSetLong getLastDBUpdatetime() {
		return lastDBUpdatetime;
	}
	public DataSetLong getLastScantime() {
		return lastScantime;
	}
	public DataSetBoolean getNewUpdate() {
		return newUpdate;
	}
	public DataSetBoolean getNewProg() {
		return newProg;
	}
	public DataSetBoolean getNewSpam() {
		return newSpam;
	}
	public DataSetString getLastBroadCastMessage() {
		return lastBroadCastMessage;
	}
	public DataSetBoolean getReserveScan() {
		return reserveScan;
	}
	public DataSetBoolean getPackageListDownloaded() {
		return packageListDownloaded;
	}
	public DataSetString getCachedScanTime() {
		return CachedScanTime;
	}
	public DataSetBoolean getCacheNotificationScanClick() {
		return CacheNotificationScanClick;
	}	
	public DataSetString getDeviceHash() {
		return deviceHash;
	}
	public DataSetString getCertHash() {
		return CertHash;
	}
	public DataSetBoolean getIsActivityScanRunning() {
		return isActivityScanRunning;
	}
	
	public DataSetInt getLastVersionCode() {
		return lastVersionCode;
	}
	public DataSetString getTWACToken() {
		return TWACToken;
	}
	public DataSetString getTWACSecurityToken() {
		return TWACSecurityToken;
	}
	public DataSetString getProductUpdateString() {
		return productUpdateString;
	}	
	
	public DataSetBoolean getPackageCertFail() {
		return packageCertFail;
	}	
	/**
	 * Exactly one of two blocks builds the wrappers: Initalize on first run, or the block below on
	 * later runs. Wrappers are therefore not reused between AYDBPreference instances.
	 */
	public AYDBPreference(Context context)
	{
		SharedPreferences con = (context).getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
		
		//checking exist check first
		if( !Initalize(con) ) //if is true, there is no such preference file
		{
			// This runs before the wrappers are built, so upgrade resets reach the shared keys
			// before the fields below are reassigned.
			updateCheckAndProcess(con);
			
			licence 				= new DataSetBoolean("licence", false, con);
			use3g 					= new DataSetBoolean("use3g", false,con);
			recordTerm 				= new DataSetInt("recordTerm", 0,con);
			
			reserveScan 			= new DataSetBoolean("reserveScan",false,con);
			reserveScanDay 			= new DataSetInt("reserveScanDay",0,con);
			reserveScanTime 		= new DataSetInt("reserveScanTime",0,con);
			
			//package manager
			packInstallInfo 		= new DataSetBoolean("packInstallInfo",true,con);
			packInstallWarn 		= new DataSetBoolean("packInstallWarn",true,con);
			packInstallUnknown 		= new DataSetBoolean("packInstallUnknown",false,con);
			packInstallSafe 		= new DataSetBoolean("packInstallSafe",false,con);
			
			spamPhone 				= new DataSetBoolean("spamPhone",false,con);
			spamKeyword 			= new DataSetBoolean("spamKeyword",false,con);
			blockUnKnown 			= new DataSetBoolean("blockUnKnown",false,con);
			contactSpam 			= new DataSetBoolean("contactSpam",false,con);
			spamNotify 				= new DataSetBoolean("spamNotify",true,con);
	
			scanPatternVersion 		= new DataSetInt("packageSafeScoreVersion",0,con);
			permissionGroupScoreVersion = new DataSetInt("permissionGroupScoreVersion",0,con);
			whiteListVersion		= new DataSetInt("whiteListVersion",0,con);
			blackListVersion		= new DataSetInt("blackListVersion",0,con);
			
			lastDBUpdatetime 		= new DataSetLong("lastDBUpdatetime",-1L,con);
			lastScantime 			= new DataSetLong("lastScantime",-1L,con);
			newUpdate 				= new DataSetBoolean("newUpdate",false,con);
			newProg 				= new DataSetBoolean("newProg",false,con);
			newSpam 				= new DataSetBoolean("newSpam",false,con);
			lastBroadCastMessage 	= new DataSetString("lastBroadCastMessage",null,con);
			
			packageListDownloaded	= new DataSetBoolean("packageListDownloaded",false,con);
			lastDBSettingTime		= new DataSetLong("lastDBSettingTime",AYEtcUtilMgr.getCurrentTime(),con);
			
			usewifi					= new DataSetBoolean("usewifi",true,con);
			NewPackageNotiy			= new DataSetBoolean("NewPackageNotiy",true,con);
			lastPackageListDownloadedTime = new DataSetLong("lastPackageListDownloadedTime",-1L,con);
			
			CachedScanTime			= new DataSetString("CachedScanTime",null,con);
			CacheNotificationScanClick			= new DataSetBoolean("CacheNotificationScanClick",false,con);
			
			deviceHash				= new DataSetString("deviceHash",AYApp.getInstance().getDeviceHash() ,con);
			CertHash				= new DataSetString("CertHash",CalcCertHash() ,con);
			
			isActivityScanRunning	= new DataSetBoolean("isActivityScanRunning",false,con);
			TWACToken				= new DataSetString("TWACToken","",con);
			TWACSecurityToken		= new DataSetString("TWACSecurityToken","",con);
			
			productUpdateString		= new DataSetString("productUpdateString","",con);
			packageCertFail			= new DataSetBoolean("packageCertFail",false,con);			
		}
	}
	
	/**
	 * Reads the running version code, decides whether this launch is an upgrade, keeps
	 * lastVersionCode in step, and on upgrade clears settings tied to earlier versions. It assigns
	 * lastVersionCode, and on upgrade also blackListVersion, productUpdateString and
	 * packageCertFail; the constructor later assigns new wrappers to the last three.
	 */
	public void updateCheckAndProcess(SharedPreferences con)
	{
		int nowVersion = AYApp.getInstance().getVersionCode();
		AYLogUtilMgr.printLog("Now Version : " + String.valueOf(nowVersion));
		
        //app update check
		boolean thisAppIsUpdated = false;
		// If licence is present but lastVersionCode is missing, the launch counts as an upgrade,
		// and the wrapper is created with the running version as its default.
		if(!con.contains("lastVersionCode")) //if is run first time
		{
			thisAppIsUpdated = true;
			lastVersionCode = new DataSetInt("lastVersionCode", nowVersion,con);
		}
		else
		{
			lastVersionCode = new DataSetInt("lastVersionCode", 0, con);
			int lastVersion = lastVersionCode.getValue();
			// Example: stored 7 and running 9 sets the flag and stores 9. Stored 10 and running 9
			// stores 9 without the flag, so no resets run. Equal versions change nothing.
			if(lastVersion < nowVersion) //upgrade!
			{
				thisAppIsUpdated = true;
				lastVersionCode.setValue(nowVersion);
			}
			if(lastVersion > nowVersion) //downgrade!
			{
				lastVersionCode.setValue(nowVersion); //downgrade is not restricted
			}
		}
		
		if(thisAppIsUpdated) //This app version is upgraded
		{
			AYLogUtilMgr.printLog("Updated!!");
			//process for prior upgrades
			if (nowVersion >= 6) {
				blackListVersion = new DataSetInt("blackListVersion", 0, con);
				blackListVersion.setValue(0);
			}
			
			// Likewise, every upgrade to version 9 or later empties productUpdateString and clears
			// packageCertFail.
			if(nowVersion >= 9) {
				productUpdateString = new DataSetString("productUpdateString","",con);
				packageCertFail =  new DataSetBoolean("packageCertFail",false,con);	
				productUpdateString.setValue("");
				packageCertFail.setValue(false);
			}
			
		}
		
	}
	
	/**
	 * Returns false without touching anything when licence exists. Otherwise it builds every
	 * wrapper with its first-run default, passing all of them the same editor, commits once and
	 * returns true.
	 */
	public boolean Initalize(SharedPreferences con)
	{
		if(!con.contains("licence")) //if is run first time
		{
			SharedPreferences.Editor sysEd = con.edit();
			// The running version is written at creation, so the next launch sees equal versions
			// and does no upgrade resets.
			lastVersionCode			= new DataSetInt("lastVersionCode", AYApp.getInstance().getVersionCode(), con, sysEd);
			licence 				= new DataSetBoolean("licence", false, con, sysEd);
			use3g 					= new DataSetBoolean("use3g", false, con, sysEd);
			recordTerm 				= new DataSetInt("recordTerm", 2, con, sysEd);
			
			reserveScan 			= new DataSetBoolean("reserveScan",false,con,sysEd);
			reserveScanDay 			= new DataSetInt("reserveScanDay",0, con,sysEd);
			reserveScanTime 		= new DataSetInt("reserveScanTime",0, con,sysEd);
			
			//package manager
			packInstallInfo 		= new DataSetBoolean("packInstallInfo",true, con,sysEd);
			packInstallWarn 		= new DataSetBoolean("packInstallWarn",true, con,sysEd);
			packInstallUnknown 		= new DataSetBoolean("packInstallUnknown",false, con,sysEd);
			packInstallSafe 		= new DataSetBoolean("packInstallSafe",false, con,sysEd);
			
			spamPhone 				= new DataSetBoolean("spamPhone",false, con,sysEd);
			spamKeyword 			= new DataSetBoolean("spamKeyword",false, con,sysEd);
			contactSpam 			= new DataSetBoolean("contactSpam",false, con,sysEd);
			blockUnKnown 			= new DataSetBoolean("blockUnKnown",false, con,sysEd);
			spamNotify 				= new DataSetBoolean("spamNotify",true, con,sysEd);

			scanPatternVersion 			= new DataSetInt("packageSafeScoreVersion",0,con,sysEd);
			permissionGroupScoreVersion = new DataSetInt("permissionGroupScoreVersion",0,con,sysEd);
			whiteListVersion			= new DataSetInt("whiteListVersion",0,con,sysEd);
			blackListVersion			= new DataSetInt("blackListVersion",0,con,sysEd);
			
			lastDBUpdatetime 		= new DataSetLong("lastDBUpdatetime",-1L, con,sysEd);
			lastScantime 			= new DataSetLong("lastScantime",-1L, con,sysEd);
			newUpdate 				= new DataSetBoolean("newUpdate",false, con,sysEd);
			newProg 				= new DataSetBoolean("newProg",false, con,sysEd);
			newSpam 				= new DataSetBoolean("newSpam",false, con,sysEd);
			lastBroadCastMessage 	= new DataSetString("lastBroadCastMessage",null, con,sysEd);
			
			packageListDownloaded	= new DataSetBoolean("packageListDownloaded",false, con,sysEd);
			lastDBSettingTime		= new DataSetLong("lastDBSettingTime",AYEtcUtilMgr.getCurrentTime(), con,sysEd);
			
			usewifi					= new DataSetBoolean("usewifi",true,con,sysEd);
			NewPackageNotiy			= new DataSetBoolean("NewPackageNotiy",true,con,sysEd);
			
			lastPackageListDownloadedTime = new DataSetLong ("lastPackageListDownloadedTime",-1L,con,sysEd);
		
			CachedScanTime			= new DataSetString("CachedScanTime",null,con,sysEd);
			CacheNotificationScanClick			= new DataSetBoolean("CacheNotificationScanClick",false,con,sysEd);
	
			deviceHash				= new DataSetString("deviceHash",AYApp.getInstance().getDeviceHash(),con,sysEd);
			CertHash				= new DataSetString("CertHash",CalcCertHash(),con ,sysEd);
			
			isActivityScanRunning	= new DataSetBoolean("isActivityScanRunning",false,con,sysEd);
			
			TWACToken				= new DataSetString("TWACToken","",con,sysEd);
			TWACSecurityToken		= new DataSetString("TWACSecurityToken","",con,sysEd);
			
			productUpdateString		= new DataSetString("productUpdateString","",con,sysEd);
			packageCertFail			= new DataSetBoolean("packageCertFail",false,con,sysEd);			
			// A single commit follows the whole batch; SharedPreferences.commit writes
			// synchronously, so the values are stored before the constructor returns.
			sysEd.commit();
			return true;
		}
		return false;
	}
	

	
	/**
	 * Builds an AYCertVerify for the app's own package and returns its getCertHash result after
	 * logging it. It is called once per construction from whichever creation path runs.
	 */
	public String CalcCertHash()
	{
		AYCertVerify certHasher =  new AYCertVerify(AYApp.getInstance(), AYApp.getInstance().getPackageName());
		String certHash = certHasher.getCertHash();
		AYLogUtilMgr.printLog(certHash);
		return certHash;
	}
}
