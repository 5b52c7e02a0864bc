/*
 * Scans installed packages for user-installed apps that pass none of the scanner's allow checks,
 * counts how many survive each check, and reports the results as analytics events and through
 * optional UI callbacks. initialize must run first. It injects mContext through the dependency
 * component, then builds the task provider and the UnknownAppScanner that every query method
 * delegates to. sendAllEvent does the work in three passes: a filtering pass that counts the
 * survivors of each check, a per-app pass that sorts requested permissions by protection level,
 * and an engine pass that scores each app's permissions against each engine's list. The three
 * lateinit callbacks are optional and are invoked only when set.
 */
package app.fishing

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import analytics.AnalyticsEvents
import analytics.FirebaseTracker
import app.di3.ComponentHolder
import app.mireria.TaskMapProvider
import app.task3.HasTaskProvider
import app.task3.Initializable
import app.task3.TaskProvider
import app.util4.VersionChecks

/**
 * The single enum constant makes this a process-wide singleton, so the lateinit fields below are
 * state shared by every caller.
 */
enum class DraleNoDetector : Initializable, HasTaskProvider {
    INSTANCE;

    private lateinit var mFishingScanner : UnknownAppScanner
    /**
     * Filled by the inject call in initialize, not assigned here. It must be set before the
     * scanner is built, because the scanner is constructed from it.
     */
    lateinit var mContext : Context
    lateinit var mTaskProvider : TaskProvider

    override fun initialize() {
        // Order matters: injection fills mContext, which the scanner constructor below reads.
        ComponentHolder.getComponent().inject(this)
        mTaskProvider = TaskMapProvider(this)
        //scanner job
        mFishingScanner = UnknownAppScanner(mContext)
    }

    override fun getTaskProvider(): TaskProvider {
        return mTaskProvider
    }

    /**
     * Receives the six totals from the filtering pass in the order they narrow. The fifth, passed
     * as safeAppCount, is the number of apps that were not in a safe group.
     */
    lateinit var onReportCountList: ((allCount: Int, userCount: Int, unknownSourceActiveCount: Int, unknownSourceSecondCheckCount: Int, safeAppCount : Int, detectedResultCount : Int) -> Unit)

    /**
     * At the call site, engine is the package name, position is the engine's index in the merged
     * list, the third argument is the engine's permission count, the fourth is the matched count
     * and the last is the percent.
     */
    lateinit var onReportRatioList: ((engine: String, position: Int, permissionsSize: Int, maxPermissionCount: Int, percent: Int) -> Unit)

    /**
     * Called once per detected app that requests permissions. Each level's codes are comma-joined
     * and capped at 30, and the target SDK is passed in the maxSdk slot.
     */
    lateinit var onReportPermissionList: ((appLabel : String, level_0: String, level_1: String, level_2: String, level_other: String, maxSdk: Int) -> Unit)

    //--------------------------------------------------------------------------------------------//

    private fun getPermissionData(permission : String, permissionList : List<PermissionData>) : Int {
        // -1 survives only when the permission is missing from the registry list and the platform
        // lookup is either skipped or throws.
        var level = -1
        try {
            val pData = permissionList.find { item -> item.key == permission }
            if (pData != null){
                level = pData.level
            }
            if (VersionChecks.isOverP()) {
                // On the isOverP branch, the platform's protection value (PROTECTION_NORMAL 0,
                // DANGEROUS 1, SIGNATURE 2) replaces the registry level. getPermissionInfo throws
                // for a permission the platform doesn't define, and the catch then returns the
                // registry level found above.
                val pInfo = mContext.packageManager.getPermissionInfo(permission, PackageManager.GET_META_DATA)
                return pInfo.protection
            } else {
                return level
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return level
        }
    }

    /**
     * These three wrappers expose scanner checks by package name. sendAllEvent uses them to append
     * special-access codes to level_2.
     */
    fun hasMediaProjection(value: String):Boolean {
        return mFishingScanner.isMediaProjection(value)
    }

    fun hasAccessibility(value: String):Boolean {
        return mFishingScanner.isAccessibility(value)
    }

    fun hasDeviceAdmin(value: String):Boolean {
        return mFishingScanner.isDeviceAdmin(value)
    }

    /**
     * Returns the requested permission names only for a non-system package that fails the
     * safe-time check. System or safe-time packages, and packages with no applicationInfo or no
     * requested permissions, give null. getPackageInfo throws NameNotFoundException for an unknown
     * package, and it is not caught here.
     */
    fun getPermissions(packageName: String):List<String>?{
        val info =  mContext.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        info.applicationInfo ?: return null
        if(!mFishingScanner.isSystemPackage(info.applicationInfo!!)) {
            if (!mFishingScanner.isSafeTimePackage(info)) {
                val permissions = info.requestedPermissions ?: return null
                return permissions.toList()
            }
        }

        return null
    }

    fun getDetectedApps(): ArrayList<PackageInfo> {
        return mFishingScanner.getUnknownAppList()
    }

    /**
     * strictMode is passed through unchanged. The result is null or a pair of an engine and an
     * Int, both chosen by the scanner.
     */
    fun getDetectedEngineList(unknownApp: PackageInfo, strictMode: Boolean) : kotlin.Pair<EngineData, Int>?{
        return mFishingScanner.getDetectedMaxEngine(unknownApp, strictMode)
    }

    fun sendAllEvent() {
        val outDetectPackages = ArrayList<PackageInfo>()
        var allCount = 0
        var userCount = 0
        var unknownSourceActiveCount  = 0
        var unknownSourceSecondCheckCount = 0
        var detectedResultCount = 0
        var safeCount = 0

        // Fetched with GET_PERMISSIONS so that requestedPermissions is filled for the later passes
        // without another lookup.
        val packages = mContext.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS)
        // Each check narrows the funnel, so the counters never increase along it. Example: 200
        // installed, 40 user, 12 not from a safe source, 8 not safe packages, 5 not in a safe
        // group and 2 not safe-time give the string 200,40,12,8,5,2.
        for (appInfo in packages) {
            // Packages without applicationInfo are skipped before counting, so they are left out
            // of allCount.
            if (appInfo.applicationInfo == null) continue
            allCount += 1
            //system package filter
            if(mFishingScanner.isSystemPackage(appInfo.applicationInfo!!))
                continue

            userCount += 1

            //safeSourcePackage
            if (mFishingScanner.isSafeSourcePackage(appInfo.packageName)) {
                continue
            }

            unknownSourceActiveCount += 1

            //safePackage
            if (mFishingScanner.isSafePackage(appInfo.packageName)) {
                continue
            }

            unknownSourceSecondCheckCount += 1

            //safeGroup
            if (mFishingScanner.isSafeGroup(appInfo.packageName)) {
                continue
            }

            // safeCount counts apps that are not in a safe group, not apps judged safe.
            safeCount += 1

            //safeTimePackage
            if (mFishingScanner.isSafeTimePackage(appInfo)) {
                continue
            }

            detectedResultCount += 1
            // Only packages that fail every allow check reach the per-app and engine passes below.
            outDetectPackages.add(appInfo)
        }

        //send all client app list
        val strBuilder = StringBuilder()
        // The field order in this comma string matches the parameter order of onReportCountList.
        strBuilder.append(allCount).append(",")
        strBuilder.append(userCount).append(",")
        strBuilder.append(unknownSourceActiveCount).append(",")
        strBuilder.append(unknownSourceSecondCheckCount).append(",")
        strBuilder.append(safeCount).append(",")
        strBuilder.append(detectedResultCount)
        FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Count", AnalyticsEvents.INSTANCE.getParam(strBuilder.toString()))

        //open ui data count
        if (this::onReportCountList.isInitialized)
            onReportCountList.invoke(allCount, userCount, unknownSourceActiveCount, unknownSourceSecondCheckCount, safeCount, detectedResultCount)


        for (appInfo in outDetectPackages) {
            if (appInfo.applicationInfo == null) continue
            val level_0 = ArrayList<String>()
            val level_1 = ArrayList<String>()
            val level_2 = ArrayList<String>()
            val level_other = ArrayList<String>()
            val level_unknown_list = ArrayList<String>()

            var appLabelName = mContext.packageManager.getApplicationLabel(appInfo.applicationInfo!!)

            // If reading targetSdkVersion throws, the literal 33 is used so the registry still
            // gets an SDK value.
            val targetSdk = try{
                appInfo.applicationInfo!!.targetSdkVersion
            }
            catch (e: Exception)
            {
                e.printStackTrace()
                33
            }
            // The registry list depends on the target SDK, so the same permission can be known for
            // one app and unknown for another.
            val permissionList = PermissionRegistry.getPermissionList(targetSdk)

            if (appInfo.requestedPermissions == null) continue

            if (appInfo.requestedPermissions != null){
                // Permissions absent from the registry list are collected here without a cap. Only
                // the first 18 are reported later.
                val result = appInfo.requestedPermissions!!.filter { permission ->
                    permissionList.find { item -> item.key == permission } == null
                }
                level_unknown_list.addAll(result)
            }

            if (appInfo.requestedPermissions != null){

                appInfo.requestedPermissions!!.filter { permission ->
                    permissionList.find { item -> item.key == permission } != null
                }.forEach { permission ->
                    val level = getPermissionData(permission, permissionList)
                    permissionList.find { item -> item.key == permission }?.let { pInfo ->
                        when (level) {
                            0 -> {
                                // Each bucket stops growing at 30 codes, which bounds the joined
                                // string sent as one event parameter.
                                if (level_0.size < 30) level_0.add(pInfo.code)
                            }

                            1 -> {
                                if (level_1.size < 30) level_1.add(pInfo.code)
                            }

                            2 -> {
                                if (level_2.size < 30) level_2.add(pInfo.code)
                            }

                            else -> {
                                if (level_other.size < 30) level_other.add(pInfo.code)
                            }
                        }
                    }
                }

                // Special-access grants are appended after the permissions, still under the cap of
                // 30, so a full level_2 leaves them out.
                if (hasMediaProjection(appInfo.packageName) && level_2.size < 30){
                    level_2.add(PermissionRegistry.mediaProjectionCode)
                }

                if (hasAccessibility(appInfo.packageName) && level_2.size < 30){
                    level_2.add(PermissionRegistry.accessibilityServiceCode)
                }

                if (hasDeviceAdmin(appInfo.packageName) && level_2.size < 30){
                    level_2.add(PermissionRegistry.deviceAdminCode)
                }
            }



            // The package name is cut to 99 characters before it becomes the base parameter of
            // each event.
            val packageName = getStringForValue("${appInfo.packageName}")
            val appLabel = appLabelName
            // One event is sent per non-empty bucket, each carrying the label, that bucket's
            // joined codes and the installer package. A null installer becomes the text null
            // through the string template.
            if (level_0.isNotEmpty()) {
                val params = AnalyticsEvents.INSTANCE.getParam(packageName.toString())
                params.putString(EVENT_APP_LABEL, appLabel.toString())
                params.putString(EVENT_PERMISSIONS, level_0.joinToString(","))
                params.putString(EVENT_SOURCE_PACKAGE, "${getSourcePackageName(appInfo.packageName)}")
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Level_0", params)
            }
            if (level_1.isNotEmpty()) {
                val params = AnalyticsEvents.INSTANCE.getParam(packageName.toString())
                params.putString(EVENT_APP_LABEL, appLabel.toString())
                params.putString(EVENT_PERMISSIONS, level_1.joinToString(","))
                params.putString(EVENT_SOURCE_PACKAGE, "${getSourcePackageName(appInfo.packageName)}")
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Level_1", params)
            }
            if (level_2.isNotEmpty()) {
                val params = AnalyticsEvents.INSTANCE.getParam(packageName.toString())
                params.putString(EVENT_APP_LABEL, appLabel.toString())
                params.putString(EVENT_PERMISSIONS, level_2.joinToString(","))
                params.putString(EVENT_SOURCE_PACKAGE, "${getSourcePackageName(appInfo.packageName)}")
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Level_2", params)
            }
            if (level_other.isNotEmpty()) {
                val params = AnalyticsEvents.INSTANCE.getParam(packageName.toString())
                params.putString(EVENT_APP_LABEL, appLabel.toString())
                params.putString(EVENT_PERMISSIONS, level_other.joinToString(","))
                params.putString(EVENT_SOURCE_PACKAGE, "${getSourcePackageName(appInfo.packageName)}")
                FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Level_other", params)
            }

            // Errors here are printed and swallowed, so the service report and the callback still
            // run for this app.
            try {
                if(level_unknown_list.isNotEmpty()){
                    val params = AnalyticsEvents.INSTANCE.getParam("UnknownsList")

                    params.putString("AppPackage", "${appInfo.packageName}")
                    // At most 18 unknown permissions go in, as extra0 to extra17. With 25, the
                    // last 7 are dropped.
                    val limitSize = 18
                    for ((pos,permission) in level_unknown_list.withIndex())
                    {
                        if(pos < limitSize) {
                            params.putString("extra${pos}", "${permission}")
                        }
                        else{
                            break
                        }
                    }
                    FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Level_other", params)
                }
            }catch (e: Exception)
            {
                e.printStackTrace()
            }



            try {
                // A second lookup with GET_SERVICES is needed because the installed-package list
                // was fetched with permissions only.
                val packageInfo = mContext.packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_SERVICES)
                if(!packageInfo.services.isNullOrEmpty())
                {
                    val params = AnalyticsEvents.INSTANCE.getParam("ServiceList")

                    params.putString("AppPackage", "${appInfo.packageName}")
                    // The same limit of 18 applies, with keys service0 to service17 holding the
                    // service class names.
                    val limitSize = 18
                    for ((pos,service) in packageInfo.services!!.withIndex())
                    {
                        if(pos < limitSize) {
                            params.putString("service${pos}", "${service.name}")
                        }
                        else{
                            break
                        }
                    }
                    FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Level_other", params)
                }
            }catch (e: Exception)
            {
                e.printStackTrace()
            }



            // The values match those sent in the level events, before event-side truncation of the
            // package name.
            if(this::onReportPermissionList.isInitialized)
                onReportPermissionList.invoke(appLabel.toString(), level_0.joinToString(","), level_1.joinToString(","), level_2.joinToString(","), level_other.joinToString(","), targetSdk)
        }


        // Engines from three scanner sources are merged. The list index becomes the engineId in
        // the ratio callback, so the merge order decides those ids.
        val engineList = ArrayList<EngineData>()
        engineList.addAll(mFishingScanner.getEngineList())
        engineList.addAll((mFishingScanner.getTargetEngineList()))
        engineList.addAll((mFishingScanner.getServiceEngineList()))

        if (engineList.isNotEmpty()) {
            engineList.forEachIndexed { engineId, engineData ->
                val percent = engineData.ratio

                if (engineData.engine != null){
                    if (engineData.permissions != null && engineData.permissions.isNotEmpty()) {
                        val keyword = engineData.keyword
                        val serviceSize = engineData.services?.size
                    }
                }
            }

            for (appInfo in outDetectPackages) {
                if (appInfo.applicationInfo == null) continue
                var maxPercent = 0
                val appLabelName = mContext.packageManager.getApplicationLabel(appInfo.applicationInfo!!)

                val pInfo = try {
                    mContext.packageManager.getPackageInfo(appInfo.packageName, PackageManager.GET_SERVICES)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // This continue applies to the outer for loop and skips the app when its
                    // service lookup throws.
                    continue
                }

                val servicesArray = pInfo?.services
                engineList.forEachIndexed { engineId, engineData ->
                    if (engineData.permissions.isNotEmpty() && appInfo.requestedPermissions != null){
                        // A null or empty keyword matches any label. Otherwise the scanner must
                        // find the keyword in the app label, or return@forEachIndexed moves on to
                        // the next engine.
                        val containAppLabel = engineData.keyword.isNullOrEmpty() || mFishingScanner.isKeywordContains(engineData.keyword, appLabelName.toString())
                        if (!containAppLabel) return@forEachIndexed
                        // Same rule for services: an engine with no services passes. Otherwise the
                        // scanner compares its services with the app's declared service class
                        // names, which are null when the app declares none.
                        val containService = engineData.services.isNullOrEmpty() ||
                                engineData.services?.let { it1 ->
                                    mFishingScanner.isServiceContains(
                                        it1,
                                        servicesArray?.map { it.name } as ArrayList<String>?
                                    )
                                } == true
                        if (!containService) return@forEachIndexed
                        val permissionSize = if (appInfo.requestedPermissions == null) 0 else appInfo.requestedPermissions!!.toList().filter { item -> engineData.permissions.contains(item) }.size
                        // Example: the engine lists 8 permissions and the app requests 6 of them,
                        // giving 6/8*100 = 75. Float math followed by toInt truncates, so 2 of 3
                        // gives 66. An empty engine list never gets here because of the isNotEmpty
                        // check.
                        val percent = ((permissionSize.toFloat() / engineData.permissions.size) * 100).toInt()
                        if (percent > maxPercent){
                            maxPercent = percent
                        }

                        // With a percent of 75, a ratio of 70 sends the event and a ratio of 80
                        // does not.
                        if (percent >= engineData.ratio) {
                            val packageName = getStringForValue("${appInfo.packageName}")
                            val appLabel = appLabelName
                            val params = AnalyticsEvents.INSTANCE.getParam(packageName.toString())
                            params.putString(EVENT_APP_LABEL, appLabel.toString())
                            // The engine parameter packs percent, engine name and threshold as
                            // percent,engine,ratio.
                            params.putString(EVENT_ENGINE, "${percent},${engineData.engine},${engineData.ratio}")
                            params.putString(EVENT_SOURCE_PACKAGE, "${getSourcePackageName(appInfo.packageName)}")
                            FirebaseTracker.INSTANCE.sendFirebaseEvent("Fishing_App_Engine_Compare", params)
                        }

                        // Fires for every engine that passed the keyword and service checks,
                        // whether or not the threshold was met.
                        if (this::onReportRatioList.isInitialized)
                            onReportRatioList.invoke("${appInfo.packageName}", engineId, engineData.permissions.size, permissionSize, percent)
                    }
                }
            }
        }
    }

    /**
     * Values longer than 99 characters are cut to their first 99. The fallback text is returned
     * only if the code above throws.
     */
    private fun getStringForValue(value: String): CharSequence {
        try {
            if(value.length > 99)
            {
                return value.subSequence(0, 99)
            }
            return value
        } catch (e: Exception) {
            e.printStackTrace()
            return "unknown_value_name"
        }
    }

    private fun getLabelNameForKey(key: String): CharSequence {
        // Dots become underscores before the result is cut to 40 characters, so a.b.c becomes
        // a_b_c.
        val temp = key.replace(".","_")
        try {
            if(temp.length > 40)
            {
                return temp.subSequence(0, 40)
            }
            return temp
        } catch (e: Exception) {
            e.printStackTrace()
            return "unknown_app_package"
        }
    }

    /**
     * On isOverR the installer comes from InstallSourceInfo, otherwise from
     * getInstallerPackageName. Either can return null when no installer is recorded, and neither
     * call's exception for an unknown package is caught here.
     */
    fun getSourcePackageName(packageName : String) : String?
    {
        if(VersionChecks.isOverR()) {
            val pInfo = mContext.packageManager.getInstallSourceInfo(packageName)
            return pInfo.installingPackageName
        }else{
            return mContext.packageManager.getInstallerPackageName(packageName)
        }
    }

    //--------------------------------------------------------------------------------------------//

    companion object {
        private const val TAG_LOG = "qa_fishing_app"

        /**
         * Bundle keys shared by the level events and the engine-compare event.
         */
        const val EVENT_APP_LABEL = "AppLabel"
        const val EVENT_PERMISSIONS = "Permissions"
        const val EVENT_SOURCE_PACKAGE = "SourcePackage"
        const val EVENT_ENGINE = "Engine"
    }
}
