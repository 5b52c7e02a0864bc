/*
 * Reads this app's package metadata once, at construction. It reads the version code and name, the
 * install and update timestamps, the package name and the display name. It also maps the
 * installing package to a store label and loads first-launch and first-visit values from
 * ElnoLinSharedPreference. Every field is fixed in init except isFirstLaunch, which stays
 * writable. The package lookup is synchronous, and init does not catch its exceptions.
 */
package com.elnolin.dexopsagent.common.information

import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.elnolin.dexopsagent.common.logger.Log
import com.elnolin.dexopsagent.common.util.ElnoLinSharedPreference

class ApplicationInfo(application: Application)
{
    companion object
    {
        private const val TAG = "ApplicationInfo"
    }

    val appVersionCode: String

    val appVersionName: String

    val installedDate: String

    val lastUpdatedDate: String

    val appPackageName: String

    val appDisplayName: String

    val installStore: String

    var isFirstLaunch: Boolean

    val firstVisitTime: String

    init
    {
        Log().debug(TAG, "ApplicationInfo init")

        val packageManager = application.packageManager

        val packageInfo: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and later use the PackageInfoFlags overload, and older versions use the int
            // overload; both pass the same flag value.
            packageManager.getPackageInfo(application.packageName, PackageManager.PackageInfoFlags.of(1))
        } else {
            packageManager.getPackageInfo(application.packageName, 1)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            // longVersionCode exists only from API 28; older versions fall back to the int
            // versionCode.
            appVersionCode = packageInfo.longVersionCode.toString()
        else
            appVersionCode = packageInfo.versionCode.toString()

        appVersionName = packageInfo.versionName

        // Both timestamps are millisecond epoch values stored as decimal strings.
        installedDate = packageInfo.firstInstallTime.toString()

        lastUpdatedDate = packageInfo.lastUpdateTime.toString()

        appPackageName = packageInfo.packageName

        appDisplayName = packageManager.getApplicationLabel(application.applicationInfo).toString()

        val installedFrom = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            // installingPackageName may be null, and toString() turns null into "null". That value
            // matches no case below, so installStore becomes "".
            packageManager.getInstallSourceInfo(appPackageName).installingPackageName.toString()
        else
            packageManager.getInstallerPackageName(appPackageName).toString()

        // Only the listed installer packages get a label; sideloads from other installers and
        // unknown sources all map to an empty string.
        installStore = when (installedFrom)  { // 설치 채널
            "com.sec.android.easyMover.Agent" -> "samsungSmartSwitch" // 스마트 스위치로 설치된 앱
            "com.sec.android.app.samsungapps" -> "samsungApps"        // 갤럭시 스토어로 설치된 앱
            "com.android.vending" -> "googlePlayStore"                // 구글 스토어로 설치된 앱
            "com.google.android.packageinstaller" -> "androidPackageInstaller" // 패키지 설치 프로그램을 이용하여 설치된 앱
            "com.samsung.android.mateagent" -> "samsungMateAgent" // 삼성 MateAgent로 설치된 앱
            "com.skt.skaf.A000Z00040" -> "oneStore"             // SKT 원스토어에서 다운로드한 앱
            else -> ""
        }

        val preference = ElnoLinSharedPreference(application)
        // Launch state comes from shared preferences, not from the package manager.
        isFirstLaunch = preference.isFirstLaunch()
        firstVisitTime = preference.firstVisitTime()
    }
}
