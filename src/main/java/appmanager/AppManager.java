/*
 * Enum singleton that ties the app-management helpers together. init builds the package sync, the
 * remover and the uninstall whitelist manager, then registers the generated database module; the
 * whitelist methods need init to have run first. The whitelist check always counts the caller's
 * own package, and otherwise needs a listed entry no higher than the installed version code
 * (listed 120, installed 125 gives true). Store links and uninstall requests start activities
 * through safeStartActivity.
 */
package appmanager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.app_manage.module.uninstall.AppRemoveActivity;
import com.google.common.collect.Lists;
import com.raizlabs.android.dbflow.config.AppManagementGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.safedk.android.utils.Logger;

import java.util.List;

import app.util4.PackageUtils;
import installedapp.InstalledPackageSync;
import pkgdata.UsageUpdater;
import whitelist.UninstallWhiteListManager;

public enum AppManager {
	INSTANCE;

	/**
	 * These helpers stay null until init runs. Calling init again replaces all three.
	 */
	private InstalledPackageSync mAppManagementDataUpdater;
	private AppRemover           mAppRemover;
	private UninstallWhiteListManager mAppUninstallWhiteListManager;

	public InstalledPackageSync getAppManagementDataUpdater() {
		return mAppManagementDataUpdater;
	}

	public void init(Context c) {
		mAppManagementDataUpdater = new InstalledPackageSync(c);
		mAppRemover = new AppRemover();

		mAppUninstallWhiteListManager = new UninstallWhiteListManager(c);

		// Registers the generated database holder with FlowManager after the helpers are built.
		FlowManager.initModule(AppManagementGeneratedDatabaseHolder.class);
	}
	
	public boolean isAvailableDataNetworkUsagePerApp(Context context) {
		return UsageUpdater.isAvailableDataNetworkUsagePerApp(context);
	}
	
	public boolean isSupportedDataNetworkUsagePerApp() {
		return UsageUpdater.isSupportedDataNetworkUsagePerApp();
	}
	
	/**
	 * Reads the uninstall test white list file again.
	 */
	public void refreshUninstallWhiteList(Context context) {
		// Delegates to the manager built in init. If init has not run, the field is null and this
		// throws NullPointerException.
		mAppUninstallWhiteListManager.initialize(context);
	}

	/**
	 * 앱 삭제 시험 화이트리스트에 있는 앱인지 알려줌
	 */
	public boolean isUninstallWhiteListApp(Context context, String packageName) {
		// 자기 자신의 패키지는 항상 true
		if (packageName.equals(context.getPackageName())) return true;

		// whiteMap에 이 패키지네임이 있고, whiteMap에 있는 버전보다 실제 설치된 버전이 같거나 더 크면 시험 화이트리스트 대상
		return mAppUninstallWhiteListManager.getMap().containsKey(packageName)
				&& mAppUninstallWhiteListManager.getMap().get(packageName) <= PackageUtils
				.getPackageVersionCode(context, packageName);
	}

	/**
	 * 선택한 앱을 실행한다.
	 */
	public void launchApp(final Context context, String pkg) {
		// Because of the explicit import, this resolves to app.util4.PackageUtils, not the
		// PackageUtils class in this package.
		PackageUtils.startActivityForLaunch(context, pkg);
	}

	/**
	 * 마켓으로 이동하는 액션
	 */
	public void moveToMarketLink(Context context, String pkgName) {
		try {
			// The market scheme is tried first. If nothing handles it, startActivity throws
			// ActivityNotFoundException, which passes out of safeStartActivity into the catch
			// below.
			safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
		} catch (android.content.ActivityNotFoundException anfe) {
			// Falls back to the Play Store web page for the same package, opened by any app that
			// handles https links.
			safeStartActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
		}
	}

	/**
	 * 화이트리스트 데이터를 갱신한다.
	 */
	public void refershUninstallWhiteList(Context context) {
		// Same delegation to the whitelist manager as refreshUninstallWhiteList.
		mAppUninstallWhiteListManager.initialize(context);
	}

	/**
	 * 설치된 앱을 삭제하도록 요청한다.
	 */
	public void requestUnInstall(Context context, List<String> packageNameList) {
		Intent intent = new Intent(context, AppRemoveActivity.class);
		// putStringArrayListExtra requires an ArrayList, so any List passed in is copied into one.
		intent.putStringArrayListExtra(AppRemoveActivity.REQUEST_LIST, Lists.newArrayList(packageNameList));
		// NEW_TASK lets a non-Activity context start the screen. SINGLE_TOP reuses an instance
		// already on top, and EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		// Recorded before the start, so the zero-animation override runs only for Activity
		// callers.
		boolean fromActivity = context instanceof Activity;
		safeStartActivity(context, intent);
		// 액티비티에서 호출한 경우 화면 전환 애니메이션을 없앤다
		if (fromActivity) {
			((Activity) context).overridePendingTransition(0, 0);
		}
	}

	/**
	 * 호출을 로그로 남기고, 인텐트가 null이 아니면 액티비티를 시작한다.
	 */
	public static void safeStartActivity(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		// The call is logged even when the intent is null, but a null intent is never started.
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

}
