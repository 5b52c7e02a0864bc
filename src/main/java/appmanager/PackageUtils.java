/*
 * Static package queries. isDefaultApp puts the packages of preferred activities and of default
 * web-link handlers into one set and checks membership. isExistUpdateVersion compares the
 * installed version code with the latest code stored for that package.
 */
package appmanager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.database.AdwareScoreInfo;
import app.database.AppInfoQueries;
import app.log.Logger2;

public class PackageUtils {
	/**
	 * 기본 앱으로 설정되어 있는 앱인지 알려준다.
	 * @param packageName 확인할 패키지
	 * @return true면 기본앱으로 설정, false면 기본앱 아님
	 */
	public static boolean isDefaultApp(Context context, String packageName) {

		ArrayList<IntentFilter> filters = new ArrayList<IntentFilter>();
		ArrayList<ComponentName> activities = new ArrayList<ComponentName>();
		// A null package name collects preferred activities from every package.
		context.getPackageManager().getPreferredActivities(filters, activities, null);
		final HashSet<String> packageNames = new HashSet<String>();
		for (final ComponentName component : activities) {
			packageNames.add(component.getPackageName());
		}

		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
		// MATCH_DEFAULT_ONLY keeps only default-category activities. Any browser able to open the
		// sample http link counts as a default app.
		final List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (final ResolveInfo info : infos) {
			packageNames.add(info.activityInfo.packageName);
		}

		return packageNames.contains(packageName);
	}

	/**
	 * 최신 버전으로 업데이트 해야하는 지 알려줌
	 */
	public static boolean isExistUpdateVersion(Context context, String pkgName) {
		boolean updateRequired = false;
		int latestVersionCode = 0;
		try {
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(pkgName, 0);
			latestVersionCode = AppInfoQueries.get(AdwareScoreInfo.class, pkgName).latestVersionCode;
			// The check is strictly greater: stored 30 and installed 28 gives true, while equal
			// codes give false.
			updateRequired = (latestVersionCode > pInfo.versionCode) ? true : false;
		} catch (PackageManager.NameNotFoundException e) {
			// A package that is not installed yields false and is logged rather than thrown.
			updateRequired = false;
			Logger2.exception(e);
		}

		return updateRequired;
	}
}
