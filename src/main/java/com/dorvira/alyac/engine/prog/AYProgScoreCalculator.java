/*
 * Builds a list of app entries and rates each one on two scales: a permission score computed
 * locally, and a per-package score that is either fetched over the network or read from stored
 * rows. doSomething fills the caller's list from installed or running packages. It then subtracts
 * matched permission-group penalties from 5.0. Finally it either starts a network request, whose
 * reply handler saves and reloads the stored scores, or reloads them directly. Stored rows also
 * carry black and white marks, which override the numeric scores when getKindOfPackage sorts an
 * entry into dangerous, warning, safe or unidentified. Network callbacks are relayed to the
 * receiver and cancel handler the caller sets.
 */
package com.dorvira.alyac.engine.prog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYLastPackageInfo;
import com.dorvira.alyac.database.types.AYPackSecurityScoreItem;
import com.dorvira.alyac.satelite.AYSateliteCancelHandler;
import com.dorvira.alyac.satelite.AYSateliteMgr;
import com.dorvira.alyac.satelite.AYSateliteReceiver;
import com.dorvira.alyac.satelite.AYXmlParser;
import com.dorvira.alyac.task.AYOpeartionBase;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYPackageUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;

public class AYProgScoreCalculator extends AYOpeartionBase implements AYSateliteReceiver, AYSateliteCancelHandler {

	/**
	 * One app's data and scores: appScore1 holds the permission score and appScore2 the stored
	 * per-package score, where -1 means none was found; entries sort by app name.
	 */
	public static class AppInfoDetail implements Comparable<AppInfoDetail>,
			Parcelable {
		ArrayList<String> perms = new ArrayList<String>();
		String appName;

		int appVersionCode;

		double appScore1;
		int appScore2;
		String creator;
		String email;
		String downloadCount;
		boolean systemApp;

		boolean isBlack;
		boolean isWhite;
		String appPackName;

		public AppInfoDetail() {

		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them, so the two must change
		 * together. Booleans travel as one byte, 1 for true. The icon is not parcelled, so it is
		 * null after reading.
		 */
		public AppInfoDetail(Parcel src) {
			src.readList(perms, ArrayList.class.getClassLoader());
			appName = src.readString();
			appPackName = src.readString();
			appVersionCode = src.readInt();
			appScore1 = src.readDouble();
			appScore2 = src.readInt();
			systemApp = src.readByte() == 1;
			creator = src.readString();
			email = src.readString();
			downloadCount = src.readString();
			isBlack = src.readByte() == 1;
			isWhite = src.readByte() == 1;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeList(perms);
			dest.writeString(appName);
			dest.writeString(appPackName);
			dest.writeInt(appVersionCode);
			dest.writeDouble(appScore1);
			dest.writeInt(appScore2);
			dest.writeByte((byte) (systemApp ? 1 : 0));
			dest.writeString(creator);
			dest.writeString(email);
			dest.writeString(downloadCount);
			dest.writeByte((byte) (isBlack ? 1 : 0));
			dest.writeByte((byte) (isWhite ? 1 : 0));
		}

		public static final Parcelable.Creator<AppInfoDetail> CREATOR = new Parcelable.Creator<AppInfoDetail>() {
			public AppInfoDetail createFromParcel(Parcel source) {
				return new AppInfoDetail(source);
			}

			public AppInfoDetail[] newArray(int size) {
				throw new UnsupportedOperationException();
			}
		};

		@Override
		public int compareTo(AppInfoDetail another) {
			// Orders by app name only, so two different packages with the same label compare as
			// equal.
			return appName.compareTo(another.getAppName());
		}

		public String getDownloadCount() {
			return downloadCount;
		}

		public void setDownloadCount(String downloadCount) {
			this.downloadCount = downloadCount;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public boolean isBlack() {
			return isBlack;
		}

		public boolean isWhite() {
			return isWhite;
		}

		public void setBlack(boolean isBlack) {
			this.isBlack = isBlack;
		}

		public void setWhite(boolean isWhite) {
			this.isWhite = isWhite;
		}

		public boolean isSystemApp() {
			return systemApp;
		}

		public void setSystemApp(boolean systemApp) {
			this.systemApp = systemApp;
		}

		public ArrayList<String> getPerms() {
			return perms;
		}

		public void addPerm(String perm) {
			perms.add(perm);
		}

		Drawable appIcon;

		public Drawable getAppIcon() {
			return appIcon;
		}

		public String getAppName() {
			return appName;
		}

		public double getAppScore1() {
			return appScore1;
		}

		public int getAppScore2() {
			// The black mark wins over the white one, so a package marked both reports 0; the
			// stored score is returned only when neither mark is set.
			return isBlack() ? 0 : isWhite() ? 5 : appScore2;
		}

		public void setAppIcon(Drawable appIcon) {
			this.appIcon = appIcon;
		}

		public void setAppName(String appName) {
			this.appName = appName;
		}

		public void setAppScore1(double appScore1) {
			this.appScore1 = appScore1;
		}

		public void setAppScore2(int appScore2) {
			this.appScore2 = appScore2;
		}

		public String getAppPackName() {
			return appPackName;
		}

		public void setAppPackName(String appPackName) {
			this.appPackName = appPackName;
		}

		public int getAppVersionCode() {
			return appVersionCode;
		}

		public void setAppVersionCode(int appVersionCode) {
			this.appVersionCode = appVersionCode;
		}
	}

	AYSateliteMgr devlSateLiteMgr = null;
	/**
	 * Package list from the last query; it is assigned inside a posted runnable and read
	 * afterwards.
	 */
	ArrayList<PackageInfo> infos = null;
	ArrayList<AppInfoDetail> appInfos;
	/**
	 * Categories returned by getKindOfPackage.
	 */
	public static final int PACKAGE_TYPE_DANGEROUS = 1;
	public static final int PACKAGE_TYPE_WARNING = 2;
	public static final int PACKAGE_TYPE_SAFE = 3;
	public static final int PACKAGE_TYPE_EX = 4;
	public static final int PACKAGE_TYPE_UNIDENTIFIED = 0;
	public static final int PACKAGE_TYPE_WARNING_BUT_NOT = 5;
	public static final int FLAG_USE_INSTALLED_PACKAGE = 0;
	public static final int FLAG_USE_RUNNING_PACAKGE = 1;
	boolean ignoreSettings;
	/**
	 * FLAG_USE_INSTALLED_PACKAGE selects installed packages; any other value selects running ones.
	 */
	int flag;

	public boolean isIgnoreSettings() {
		return ignoreSettings;
	}

	public void setIgnoreSettings(boolean ignoreSettings) {
		this.ignoreSettings = ignoreSettings;
	}

	boolean netUse;

	public AYProgScoreCalculator(ArrayList<AppInfoDetail> appInfos,
			boolean netUse, int flag) {
		this.appInfos = appInfos;
		this.netUse = netUse;
		this.flag = flag;
		// Defaults to true, so calcDevlScore tells the manager to ignore the 3G and Wi-Fi settings
		// unless setIgnoreSettings(false) is called first.
		this.ignoreSettings = true;
	}
	
	public ArrayList<AppInfoDetail> getAppInfos() {
		return appInfos;
	}

	AYSateliteReceiver sateReceiver;
	AYSateliteCancelHandler sateCancelHandler;

	public void setSateReceiver(AYSateliteReceiver sateReceiver) {
		this.sateReceiver = sateReceiver;
	}

	public void setSateCancelHandler(AYSateliteCancelHandler sateCancelHandler) {
		this.sateCancelHandler = sateCancelHandler;
	}

	public void setInitInfo() {
		PackageManager pm = AYApp.getInstance().getPackageManager();

		// Queries the package list through runOnUiThreadDelay with no delay; the loop below then
		// walks the infos field that this runnable assigns.
		AYProgScoreCalculator.this.runOnUiThreadDelay(0l, new AYRunnable() {
			@Override
			public void run() {
				if (flag == FLAG_USE_INSTALLED_PACKAGE)
					infos = AYPackageUtilMgr
							.getInstalledPackageFromUser(PackageManager.GET_PERMISSIONS);
				else
					infos = AYPackageUtilMgr
							.getRunningPackage(PackageManager.GET_PERMISSIONS);

				super.run();
			}
		});

		// Appends to the caller's list without clearing it, so a second call adds duplicate
		// entries.
		for (final PackageInfo nowPack : infos) {
			AppInfoDetail item = new AppInfoDetail();
			ApplicationInfo appInfo = nowPack.applicationInfo;
			item.setAppName(appInfo.loadLabel(pm).toString());
			item.setAppIcon(appInfo.loadIcon(pm));
			item.setAppVersionCode(nowPack.versionCode);
			item.setAppPackName(nowPack.packageName);

			if (nowPack.requestedPermissions != null) {
				for (String perm : nowPack.requestedPermissions) {
					item.addPerm(perm);
				}
			}
			if (isSystemApp(appInfo.flags)) {
				item.setSystemApp(true);
			} else {
				item.setSystemApp(false);
			}

			// -1 marks the stored score as unknown until a stored row overwrites it;
			// getKindOfPackage maps -1 to unidentified.
			item.setAppScore2(-1);
			appInfos.add(item);
		}
	}

	public static boolean isSystemApp(int flags) {
		// Preinstalled apps and updated preinstalled apps both count as system apps.
		return (flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
	}

	@Override
	public boolean doSomething() {
		// Order matters: setInitInfo fills appInfos, which both score steps then read.
		setInitInfo();
		calcPermScore();
		if (netUse)
			calcDevlScore();
		else
			loadDevlScore();

		return true;
	}

	/**
	 * Starts each app at 5.0 and subtracts the score of every table item whose permissions the app
	 * all requests, at most once per group. For example, an item in group 1 worth 1.5 that needs
	 * INTERNET and READ_SMS, on an app requesting both, leaves 3.5.
	 */
	public void calcPermScore() {
		AYBigTableTable permTable = AYApp.getInstance().getBigTableDB()
				.getTable("AYPackSecurityScoreItem");
		AYBigTableTable.convertor<AYPackSecurityScoreItem> con = new AYBigTableTable.convertor<AYPackSecurityScoreItem>();
		ArrayList<AYPackSecurityScoreItem> secItem = con.getData(permTable
				.getData());

		Map<String, Boolean> permMap = new HashMap<String, Boolean>();
		Map<Integer, Boolean> grpChked = new HashMap<Integer, Boolean>();

		for (AppInfoDetail now : appInfos) {
			// The maps are reused for each app and must be cleared so that one app's permissions
			// and groups do not carry over to the next.
			permMap.clear();
			grpChked.clear();

			for (String perm : now.getPerms()) {
				permMap.put(perm, true);
			}

			double scoreDefault = 5.0;

			for (AYPackSecurityScoreItem item : secItem) {
				// Only the first fully matched item of each group ID, in table order, is
				// subtracted; later items of that group are skipped.
				if (grpChked.containsKey(item.getGroupID()))
					continue;
				final double score = item.getScore();
				boolean bFlag = true;
				// An item matches only if the app requests every one of its permissions, so an
				// item with an empty list matches any app.
				for (String perm : item.getPerms()) {
					if (!permMap.containsKey(perm)) {
						bFlag = false;
						break;
					}
				}

				if (bFlag) {
					scoreDefault -= score;
					grpChked.put(item.getGroupID(), true);
				}
			}

			// No lower bound is applied, so many matched groups can push the score below zero.
			now.setAppScore1(scoreDefault);
		}
	}
	
	/**
	 * Applies the same rule as calcPermScore to a single permission array; a null or empty array
	 * returns 5.0 without reading the table.
	 */
	public static double getAppScore(String[] perms){
		if(perms == null || perms.length == 0) return 5.0;
		
		AYBigTableTable permTable = AYApp.getInstance().getBigTableDB()
				.getTable("AYPackSecurityScoreItem");
		AYBigTableTable.convertor<AYPackSecurityScoreItem> con = new AYBigTableTable.convertor<AYPackSecurityScoreItem>();
		ArrayList<AYPackSecurityScoreItem> secItem = con.getData(permTable
				.getData());

		Map<String, Boolean> permMap = new HashMap<String, Boolean>();
		Map<Integer, Boolean> grpChked = new HashMap<Integer, Boolean>();
		
		for (String perm : perms) {
			permMap.put(perm, true);
		}

		double scoreDefault = 5.0;

		for (AYPackSecurityScoreItem item : secItem) {
			if (grpChked.containsKey(item.getGroupID()))
				continue;

			final double score = item.getScore();
			boolean bFlag = true;
			for (String perm : item.getPerms()) {
				if (!permMap.containsKey(perm)) {
					bFlag = false;
					break;
				}
			}

			if (bFlag) {
				scoreDefault -= score;
				grpChked.put(item.getGroupID(), true);
			}
		}
		return scoreDefault;
	}

	public void calcDevlScore() {
		// This object serves as both receiver and cancel handler, so replies arrive in the
		// onSateLite methods below and are relayed to the caller's listeners.
		devlSateLiteMgr = new AYSateliteMgr(this, getHandler(), this);
		if(ignoreSettings) {
			devlSateLiteMgr.setUse3gIgnore(true);
			devlSateLiteMgr.setUseWifiIgnore(true);
		}
		devlSateLiteMgr.startSendState(0);
	}

	public void loadDevlScore() {

		NativeLoadDevlScore();
	}

	public void NativeLoadDevlScore() {
		AYBigTableTable lastTable = AYApp.getInstance().getBigTableDB()
				.getTable("AYLastPackageInfo");
		AYBigTableTable.convertor<AYLastPackageInfo> lastCon = new AYBigTableTable.convertor<AYLastPackageInfo>();

		ArrayList<AYLastPackageInfo> lastData = lastCon.getData(lastTable
				.getData());

		// Keyed by package name, so when two stored rows share a name the later one wins.
		Map<String, AYLastPackageInfo> packMap = new HashMap<String, AYLastPackageInfo>();
		for (AYLastPackageInfo nowItem : lastData) {
			packMap.put(nowItem.getPackageName(), nowItem);
		}

		for (AppInfoDetail now : appInfos) {
			if (packMap.containsKey(now.getAppPackName())) {
				AYLastPackageInfo nowItem = packMap.get(now.getAppPackName());
				now.setAppScore2(nowItem.getScore());

				now.setBlack(nowItem.isBlack());
				now.setWhite(nowItem.isWhite());

				now.setCreator(nowItem.getCreator());
				now.setEmail(nowItem.getEmail());
				now.setDownloadCount(nowItem.getDownLoadCount());

			} else {
				// For a package with no stored row, a system app counts as safe (5) and any other
				// app as unknown (-1).
				if (now.isSystemApp())
					now.setAppScore2(5);
				else
					now.setAppScore2(-1);
			}
		}

		// Black and White list
		if (!AYApp.getInstance().getDBPreference().getPackageListDownloaded()
				.getValue()) {
			// The local black/white check runs only until a network reply sets the downloaded
			// flag; after that the marks copied from the stored rows are used as they are.
			setAppIsBlackNWhite(appInfos);
		}
	}

	/**
	 * Rebuilds entries from stored scores only. The package query runs on the given handler while
	 * this thread waits on the semaphore. Each entry then gets just its package name and system
	 * flag before NativeLoadDevlScore fills in the stored fields. Name, icon and permissions stay
	 * unset, and appScore1 stays 0.
	 */
	public void calcSavedDataOnlyDevlScore(Handler handler,
			final Semaphore handlerHelper) {
		AYEtcUtilMgr.BEGIN_SEMAPHORE(handlerHelper);

		handler.post(new Runnable() {

			@Override
			public void run() {
				if (flag == FLAG_USE_INSTALLED_PACKAGE)
					infos = AYPackageUtilMgr
							.getInstalledPackageFromUser(PackageManager.GET_PERMISSIONS);
				else
					infos = AYPackageUtilMgr
							.getRunningPackage(PackageManager.GET_PERMISSIONS);

				AYEtcUtilMgr.RELEASE_SEMAPHORE(handlerHelper);
			}
		});

		AYEtcUtilMgr.WAIT_SEMAPHORE(handlerHelper);

		// A null package list leaves appInfos unchanged and skips the load.
		if (infos != null) {
			for (PackageInfo nowPack : infos) {
				AppInfoDetail item = new AppInfoDetail();
				ApplicationInfo appInfo = nowPack.applicationInfo;

				item.setAppPackName(nowPack.packageName);

				if (isSystemApp(appInfo.flags)) {
					item.setSystemApp(true);
				} else {
					item.setSystemApp(false);
				}

				appInfos.add(item);
			}

			NativeLoadDevlScore();
		}
	}

	@Override
	public void onSateLiteError(int lastState, String ErrorMessage) {
		// An error also sends the post-operation callback, so the listener sees the request end on
		// failure as well as on success.
		sateReceiver.onSateLiteError(lastState, ErrorMessage);
		sateReceiver.onSateLitePostOperation(lastState);
	}

	/**
	 * Left empty because post-operation is forwarded from onSateLiteError and, once the scores are
	 * reloaded, from onSateLiteReceived.
	 */
	@Override
	public void onSateLitePostOperation(int lastState) {
	}

	@Override
	public void onSateLitePreOperation(int lastState) {
		sateReceiver.onSateLitePreOperation(lastState);
	}

	@Override
	public void onSateLiteReceived(final int lastState, final String Data) {
		// Parsing and database writes run as a background task, and the listener is notified back
		// on the handler only after the reload.
		AYApp.getInstance().getThreadCollection().pushTask(new Runnable() {
			@Override
			public void run() {
				// Parses the manager's last received data rather than the Data argument, which is
				// only passed on to the listener.
				AYXmlParser parser = new AYXmlParser(devlSateLiteMgr
						.getLastRecvData());
				AYXmlParser.xmlDataPackageSafeScore recvdata = (AYXmlParser.xmlDataPackageSafeScore) parser
						.parse();

				devlSateLiteMgr.getAYPackMgr().saveLastPackageScoreFromServer(
						recvdata);

				NativeLoadDevlScore();

				// Marking the list as downloaded makes later NativeLoadDevlScore calls skip the
				// local black/white check.
				AYApp.getInstance().getDBPreference()
						.getPackageListDownloaded().setValue(true);

				getHandler().post(new Runnable() {

					@Override
					public void run() {
						sateReceiver.onSateLiteReceived(lastState, Data);
						sateReceiver.onSateLitePostOperation(lastState);
					}
				});
			}
		});
	}

	/**
	 * Wraps each entry in a temporary row so that chkBlackList and chkWhiteList can mark it, then
	 * copies those marks back by package name.
	 */
	public static void setAppIsBlackNWhite(ArrayList<AppInfoDetail> info) {
		ArrayList<AYLastPackageInfo> last = new ArrayList<AYLastPackageInfo>();

		for (AppInfoDetail now : info) {
			AYLastPackageInfo adapterInfo = new AYLastPackageInfo(0,
					now.getAppPackName(), now.getCreator(), null, null);
			last.add(adapterInfo);
		}

		AYApp.getInstance().chkBlackList(last, false);
		AYApp.getInstance().chkWhiteList(last, false);
		Map<String, Boolean> blackMap = new HashMap<String, Boolean>();
		Map<String, Boolean> whiteMap = new HashMap<String, Boolean>();
		for (AYLastPackageInfo now : last) {
			if (now.isBlack()) {
				blackMap.put(now.getPackageName(), true);
			}

			if (now.isWhite()) {
				whiteMap.put(now.getPackageName(), true);
			}
		}

		for (AppInfoDetail now : info) {
			if (blackMap.containsKey(now.getAppPackName())) {
				now.setBlack(true);
				now.setAppScore2(0); // Calculator will ignore Black and White
										// score
			}

			// The white check runs after the black one, so a package on both lists ends with
			// appScore2 at 5. Its isBlack mark still makes getAppScore2 report 0 and
			// getKindOfPackage report dangerous.
			if (whiteMap.containsKey(now.getAppPackName())) {
				now.setWhite(true);
				now.setAppScore2(5);
			}

		}
	}

	/**
	 * Checks the marks first, then the fixed stored scores -1, -2, 0 and 5. Any other stored score
	 * is averaged with the permission score.
	 */
	public static int getKindOfPackage(AppInfoDetail item) {

		int result = PACKAGE_TYPE_UNIDENTIFIED;

		if (item.isBlack())
			result = PACKAGE_TYPE_DANGEROUS;
		else if (item.isWhite())
			result = PACKAGE_TYPE_SAFE;
		else {
			switch (item.getAppScore2()) {

			case -1: // not came from devl
			case -2: // not came from devl
				result = PACKAGE_TYPE_UNIDENTIFIED;
				break;

			case 0:
				result = PACKAGE_TYPE_DANGEROUS;
				break;

			case 5:
				result = PACKAGE_TYPE_SAFE;
				break;

			default:
				// The average is truncated. For example, scores of 3.5 and 1 give 2.25, which
				// becomes 2; since 3.5 is at least 3.0, the result is warning-but-not. Scores of
				// 1.0 and 2 give 1, a warning, and scores of 5.0 and 3 give 4, safe.
				int avrSCore = (int) ((item.getAppScore1() + item
						.getAppScore2()) / 2.0);
				if (avrSCore <= 2) {
					if (item.getAppScore1() >= 3.0)
						result = PACKAGE_TYPE_WARNING_BUT_NOT;
					else
						result = PACKAGE_TYPE_WARNING;

				} else
					result = PACKAGE_TYPE_SAFE;
				break;
			}
		}
		return result;
	}

	/**
	 * Shows a toast and returns true only when the entry is classed as dangerous; otherwise it
	 * returns false without showing anything.
	 */
	public static boolean checkDangerousAndToastMessage(Context ctx,
			AppInfoDetail appInfo) {
		if (AYProgScoreCalculator.checkDangerous(appInfo)) {
			AYApp.getInstance()
					.getUiUtilMgr()
					.showToast(
							ctx.getString(R.string.label_dangerous_cannot_exclusive),
							ctx);
			return true;
		}
		return false;
	}

	public static boolean checkDangerous(AppInfoDetail appInfo) {
		return AYProgScoreCalculator.getKindOfPackage(appInfo) == AYProgScoreCalculator.PACKAGE_TYPE_DANGEROUS;
	}

	@Override
	public void onCanceledWith3GDiabled(int netState) {
		// Forwarded only if a cancel handler was set.
		if (sateCancelHandler != null)
			sateCancelHandler.onCanceledWith3GDiabled(netState);
	}

	@Override
	public void onCanceledWithWifiDisabled(int netState) {
		if (sateCancelHandler != null)
			sateCancelHandler.onCanceledWithWifiDisabled(netState);
	}

}
