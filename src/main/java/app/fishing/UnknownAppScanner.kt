/*
 * Scans installed non-system apps and scores each one against engine rules loaded as JSON,
 * reporting the best-matching rule and its match percentage. getUnknownAppList narrows the
 * installed packages by dropping system apps, apps from listed installer sources, listed package
 * names, names containing group markers, and apps first installed exactly at midnight.
 * getDetectedMaxEngine then takes one such package, merges the three rule lists and checks
 * keyword, services and permissions for each rule. Allow lists and rule JSON come lazily from s_2
 * on first use and are shared by all calls on one instance. The accessibility, device admin and
 * media projection checks return false when the system query throws.
 */
package app.fishing

import android.accessibilityservice.AccessibilityServiceInfo
import android.annotation.SuppressLint
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.view.accessibility.AccessibilityManager
import app.admin.DevicePolicyUtils
import app.util4.VersionChecks
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.s_2
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class UnknownAppScanner(val mContext: Context) {
    /**
     * Pseudo-permission names that a rule may list among its permissions; getDetectedMaxEngine
     * adds one point for each one listed whose runtime check holds for the app.
     */
    companion object {
        const val PERMISSION_ACCESSIBILITY_SERVICE = "ACCESSIBILITY_SERVICE"
        const val PERMISSION_DEVICE_ADMIN = "DEVICE_ADMIN"
        const val PERMISSION_MEDIA_PROJECTION = "MEDIA_PROJECTION"
    }

    /**
     * Each value is produced by s_2 on first access and cast without checking, so a value of
     * another type fails with ClassCastException at that first use.
     */
    private val safeInstallerSources: List<String> by lazy { s_2(11).invoke() as List<String> }
    private val safePackageNames: List<String> by lazy { s_2(12).invoke() as List<String> }
    private val safeGroupMarkers: List<String> by lazy { s_2(13).invoke() as List<String> }
    private val engineListJson: String by lazy { s_2(14).invoke() as String }
    private val targetEngineJson: String by lazy { s_2(15).invoke() as String }
    private val serviceEngineJson: String by lazy { s_2(16).invoke() as String }

    /**
     * Returns the best-scoring rule from all three lists with its percentage, or null when none
     * scores above zero; with applyRatio false, each rule's own ratio threshold is ignored.
     */
    fun getDetectedMaxEngine(unknownApp: PackageInfo, applyRatio: Boolean = true): Pair<EngineData, Int>? {
        val engineList = getEngineList() + getTargetEngineList() + getServiceEngineList()
        if (engineList.isNotEmpty()) {
            // These three checks depend only on the package, so they run once here rather than
            // once per rule.
            val isAccessibility = isAccessibility(unknownApp.packageName)
            val isDeviceAdmin = isDeviceAdmin(unknownApp.packageName)
            val isMediaProjection = isMediaProjection(unknownApp.packageName)
            var id = 0
            var matchRatio = 0
            // The label is what keyword patterns are matched against; a package without
            // applicationInfo is matched as N/A.
            val appName = unknownApp.applicationInfo?.let {
                mContext.packageManager.getApplicationLabel(it)
            } ?: "N/A"
            // A fresh query with GET_SERVICES supplies the service list, because the passed
            // PackageInfo may carry only permissions, as it does when it comes from
            // getUnknownAppList.
            val packageInfo = mContext.packageManager.getPackageInfo(unknownApp.packageName, PackageManager.GET_SERVICES)
            val unknownAppServiceList = packageInfo?.services
            engineList.forEachIndexed { index, engineData ->
                // 권한 체크 등
                if (engineData.permissions.isNotEmpty() && unknownApp.requestedPermissions != null) {
                    // 키워드 체크
                    if (engineData.keyword.isNullOrEmpty() || isKeywordContains(engineData.keyword, appName.toString())) {
                        // 서비스 체크
                        val engineDataServiceList = engineData.services
                        // A rule that names services is skipped unless the app declares every one
                        // of them; rules without services pass this step.
                        if (engineDataServiceList != null && engineDataServiceList.isNotEmpty()) {
                            if (!isServiceContains(engineDataServiceList, unknownAppServiceList?.map { it.name })) {
                                return@forEachIndexed
                            }
                        }
                        // 권한 체크
                        var ratio = unknownApp.requestedPermissions?.count { engineData.permissions.contains(it) } ?: 0
                        if (engineData.permissions.contains(PERMISSION_ACCESSIBILITY_SERVICE) && isAccessibility) {
                            ratio += 1
                        }
                        if (engineData.permissions.contains(PERMISSION_DEVICE_ADMIN) && isDeviceAdmin) {
                            ratio += 1
                        }
                        if (engineData.permissions.contains(PERMISSION_MEDIA_PROJECTION) && isMediaProjection) {
                            ratio += 1
                        }
                        // 일치율 계산
                        val matchPercent = ((ratio.toFloat() / engineData.permissions.size) * 100).toInt()
                        // A rule counts only if it meets its own threshold and strictly beats the
                        // best so far, so on equal percentages the earliest rule in the merged
                        // list wins; in the example above, a rule ratio of 80 rejects the rule
                        // when applyRatio is true.
                        if (matchPercent >= (if (applyRatio) engineData.ratio else 0) && matchPercent > matchRatio) {
                            id = index
                            matchRatio = matchPercent
                        }
                    }
                }
            }

            // matchRatio stays 0 when no rule qualified, which also keeps the initial id 0 from
            // being returned.
            if (matchRatio > 0) {
                return engineList[id] to matchRatio
            }
        }
        return null
    }

    /**
     * General rules keep only entries with permissions, an engine name, a description and a
     * non-zero ratio; entries filtered out here never reach scoring.
     */
    fun getEngineList(): List<EngineData> {
        return EngineData.getItemList(engineListJson).filter { engine ->
            engine.permissions != null  &&
                    engine.permissions.isNotEmpty() &&
                    engine.engine != null &&
                    engine.engine.isNotEmpty() &&
                    engine.description != null &&
                    engine.description.isNotEmpty() &&
                    engine.ratio != 0
        }
    }



    /**
     * Lists installed packages with their requested permissions, leaving out those with the system
     * flag and any without applicationInfo.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getNotSystemAppList(): ArrayList<PackageInfo> {
        return ArrayList<PackageInfo>().apply {
            mContext.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).forEach { packageInfo ->
                packageInfo.applicationInfo?.let { applicationInfo ->
                    if (!isSystemPackage(applicationInfo)) {
                        add(packageInfo)
                    }
                }
            }
        }
    }

    /**
     * Service rules also need a non-empty services list, so every one of them goes through the
     * service test in getDetectedMaxEngine.
     */
    fun getServiceEngineList(): List<EngineData> {
        return EngineData.getItemList(serviceEngineJson).filter { engine ->
            engine.services != null  &&
                    engine.services.isNotEmpty() &&
                    engine.permissions != null  &&
                    engine.permissions.isNotEmpty() &&
                    engine.engine != null &&
                    engine.engine.isNotEmpty() &&
                    engine.description != null &&
                    engine.description.isNotEmpty() &&
                    engine.ratio != 0
        }
    }

    /**
     * Returns the installing package's name, or null when the system has none recorded; the
     * install source API is used when VersionChecks.isOverR() holds, and the older installer query
     * otherwise.
     */
    fun getSourcePackageName(packageName: String): String? {
        return if (VersionChecks.isOverR()) {
            mContext.packageManager.getInstallSourceInfo(packageName).installingPackageName
        } else {
            mContext.packageManager.getInstallerPackageName(packageName)
        }
    }

    /**
     * Targeted rules also need a non-empty keyword, so each of them fits only apps whose label
     * matches it.
     */
    fun getTargetEngineList(): List<EngineData> {
        return EngineData.getItemList(targetEngineJson).filter { engine ->
            engine.keyword != null  &&
                    engine.keyword.isNotEmpty() &&
                    engine.permissions != null  &&
                    engine.permissions.isNotEmpty() &&
                    engine.engine != null &&
                    engine.engine.isNotEmpty() &&
                    engine.description != null &&
                    engine.description.isNotEmpty() &&
                    engine.ratio != 0
        }
    }

    /**
     * GET_PERMISSIONS fills requestedPermissions for later scoring; each package goes through the
     * exclusions in order and is added only if none applies, so the installer lookup runs for
     * every non-system package.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun getUnknownAppList(): ArrayList<PackageInfo> {
        return ArrayList<PackageInfo>().apply {
            mContext.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS).forEach { packageInfo ->
                packageInfo.applicationInfo?.let { applicationInfo ->
                    if (!isSystemPackage(applicationInfo)) {
                        if (!isSafeSourcePackage(packageInfo.packageName)) {
                            if (!isSafePackage(packageInfo.packageName)) {
                                if (!isSafeGroup(packageInfo.packageName)) {
                                    if (!isSafeTimePackage(packageInfo)) {
                                        add(packageInfo)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // 접근성 권한
    fun isAccessibility(currentPackage: String): Boolean {
        return try {
            var isAccessibility = false
            val accessibilityManager = mContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // FEEDBACK_ALL_MASK requests services of any feedback type, so every enabled
            // accessibility service is compared with the package.
            val serviceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK) as MutableList<AccessibilityServiceInfo>
            // The loop does not stop at the first hit; the result only ever changes from false to
            // true.
            for (service in serviceList) {
                if (service.resolveInfo.serviceInfo.packageName == currentPackage) {
                    isAccessibility = true
                }
            }
            isAccessibility
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    // 기기 관리자 권한
    fun isDeviceAdmin(currentPackage: String): Boolean {
        return try {
            // A failed cast or any exception from the helper gives false.
            val service = mContext.getSystemService(Context.DEVICE_POLICY_SERVICE)
            return DevicePolicyUtils.isDeviceAdmin(service as DevicePolicyManager, currentPackage)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isKeywordContains(keyword: String, appLabel: String): Boolean {
        // Each keyword character becomes a regex piece joined by ".*", so "abc" turns into a.*b.*c
        // and matches any label holding a, b and c in that order, such as "a big cat"; the match
        // is case-sensitive.
        val pattern = keyword.toList().joinToString(".*")
        return pattern.toRegex().containsMatchIn(appLabel)
    }

    // 화면 캡쳐 권한
    @SuppressLint("InlinedApi")
    fun isMediaProjection(currentPackage: String): Boolean {
        return try {
            var isMediaProjection = false
            mContext.packageManager.getPackageInfo(currentPackage, PackageManager.GET_SERVICES)?.services?.forEach {
                // Below Android Q the type check is skipped, so the result there is always false;
                // an unknown package or any other exception also gives false.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if ((it.foregroundServiceType and ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION) != 0) {
                        isMediaProjection = true
                    }
                }
            }
            isMediaProjection
        } catch (e : java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isSafeGroup(packageName: String): Boolean {
        // A marker matches anywhere in the package name, not only as a prefix.
        return safeGroupMarkers.any { packageName.contains(it) }
    }

    fun isSafePackage(packageName: String): Boolean {
        // These two names are allowed directly, in addition to the lazily loaded list.
        if (packageName == "com.dorvira.alyac") {
            return true
        }
        if (packageName == "com.estsecurity.alyacb2b") {
            return true
        }
        if (safePackageNames.contains(packageName)) {
            return true
        }
        return false
    }

    fun isSafeSourcePackage(packageName: String): Boolean {
        // Compares the installer name from getSourcePackageName with the allow list; when no
        // installer is recorded, the value looked up is null.
        return safeInstallerSources.contains(getSourcePackageName(packageName))
    }

    fun isSafeTimePackage(packageInfo: PackageInfo): Boolean {
        // The first install time is read both in GMT and in the device's default time zone.
        val zoneCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        zoneCalendar.time = Date(packageInfo.firstInstallTime)
        val calendar = Calendar.getInstance()
        calendar.time = Date(packageInfo.firstInstallTime)

        val check =
            calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) + calendar.get(
                Calendar.SECOND
            )
        val zoneCheck =
            zoneCalendar.get(Calendar.HOUR_OF_DAY) + zoneCalendar.get(Calendar.MINUTE) + zoneCalendar.get(
                Calendar.SECOND
            )

        // Hours, minutes and seconds are never negative, so a sum of 0 means exactly 00:00:00; a
        // firstInstallTime of 0 is 00:00:00 GMT and so counts as safe in any zone.
        if (check == 0) {
            return true
        }

        if (zoneCheck == 0) {
            return true
        }
        return false
    }

    fun isServiceContains(services: List<String>, appServices: List<String>?): Boolean {

        // An app that declares no services fails every service rule.
        if (appServices.isNullOrEmpty()
        ) {
            return false
        } else {
            // App services are compared by simple class name, so com.example.SyncService becomes
            // SyncService and rules must list names without a package.
            val convertedAppServices = appServices.map { it.substringAfterLast(".") }
            // Every rule service must be present; an empty rule list would pass, but
            // getDetectedMaxEngine only calls this with a non-empty one.
            val isServiceContain = services.all { convertedAppServices.contains(it) }
            return isServiceContain
        }
    }

    fun isSystemPackage(applicationInfo: ApplicationInfo): Boolean {
        // Only the FLAG_SYSTEM bit is tested.
        return (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
    }
}
