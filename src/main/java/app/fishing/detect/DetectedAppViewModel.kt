/*
 * Publishes DraleNoItem lists built from the packages DraleNoDetector reports, split into those
 * DraleNoManager does not exclude and those on its excluded list, plus a single item looked up by
 * package name. Each list loader sets the inherited loading flag, gathers packages on the IO
 * dispatcher, builds items through makeDraleNoItem, pauses, then publishes the list and clears the
 * flag on the main thread. Both list loaders write the same detectedApps LiveData, so the one that
 * finishes last decides what observers see.
 */
package app.fishing.detect

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.fishing.DraleNoDetector
import app.fishing3.DraleNoManager
import app.fishing4.DraleNoItem
import app.home.LoadingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetectedAppViewModel : LoadingViewModel() {
    /**
     * Shared by both list loaders; it holds whichever list was published most recently.
     */
    private val mutableDetectedApps: MutableLiveData<List<DraleNoItem>> = MutableLiveData()
    private val mutableDetectedApp: MutableLiveData<DraleNoItem?> = MutableLiveData()
    val detectedApps: LiveData<List<DraleNoItem>>
        get() = mutableDetectedApps

    val detectedApp: LiveData<DraleNoItem?>
        get() = mutableDetectedApp

    /*
     * Loads the detected fishing apps that are not excluded
     */
    fun getDetectedAppList(context: Context) {
        // LiveData setValue must run on the main thread, so callers have to invoke this loader
        // from there.
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val detectedPackages = DraleNoDetector.INSTANCE.getDetectedApps()
            val fishingPackages: MutableList<PackageInfo> = ArrayList<PackageInfo>()
            for (packageInfo in detectedPackages) {
                // Drops every excluded package here, so this list and the one from
                // getExcludedAppList never share a package.
                if (!DraleNoManager.INSTANCE.isDraleNoExcluded(packageInfo.packageName)) {
                    fishingPackages.add(packageInfo)
                }
            }
            val draleNoItems: MutableList<DraleNoItem> = ArrayList<DraleNoItem>()
            for (fishingPackage in fishingPackages) {
                val draleNo = makeDraleNoItem(context, fishingPackage, true)
                if (draleNo != null) {
                    draleNoItems.add(draleNo)
                }
            }
            // Blocks the IO worker for 350 ms before publishing, so the loading state lasts at
            // least that long after the scan.
            Thread.sleep(350)
            // The list and the flag are set together on the main thread, so observers see the new
            // list once loading is reported as finished.
            withContext(Dispatchers.Main) {
                mutableDetectedApps.value = draleNoItems
                _isLoading.value = false
            }
        }
    }

    /*
     * Loads the detected apps matching an entry of the excluded list
     */
    fun getExcludedAppList(context: Context) {
        _isLoading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val draleNoItems: MutableList<DraleNoItem> = ArrayList<DraleNoItem>()
            val detectedPackages = DraleNoDetector.INSTANCE.getDetectedApps()
            val excludedList = DraleNoManager.INSTANCE.draleNoExcludedList
            // Results follow the order of the excluded list. For example, excluded [a, b] with
            // detected [b, c] yields only b's item, and a name listed twice would add its item
            // twice.
            for (fishingPackage in excludedList) {
                val fishingPackages: MutableList<PackageInfo> = ArrayList<PackageInfo>()
                for (packageInfo in detectedPackages) {
                    // Exact match: an excluded entry matches only the detected package with the
                    // same name.
                    if (packageInfo.packageName == fishingPackage) {
                        fishingPackages.add(packageInfo)
                    }
                }
                for (packageInfo in fishingPackages) {
                    // Passes false for isDetected, where the detected-list loader passes true.
                    val draleNo = makeDraleNoItem(context, packageInfo, false)
                    if (draleNo != null) {
                        draleNoItems.add(draleNo)
                    }
                }
            }
            Thread.sleep(400)
            withContext(Dispatchers.Main) {
                mutableDetectedApps.value = draleNoItems
                _isLoading.value = false
            }
        }
    }

    // Manually sets whether the loading state is active
    fun setManualLoading(isLoading: Boolean) {
        // Uses setValue, so it must be called on the main thread.
        _isLoading.setValue(isLoading)
    }

    /*
     * Loads the item for a single installed package
     */
    fun getDetectedApp(context: Context, packageName: String) {
        // Runs on the calling thread and publishes null when the package is not installed.
        val packageInfo = try {
            // GET_PERMISSIONS makes requestedPermissions available for makeDraleNoItem to copy.
            context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_PERMISSIONS
            )
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        // Publishes null both when the package is not installed and when makeDraleNoItem finds it
        // not flagged.
        mutableDetectedApp.value = packageInfo?.let { makeDraleNoItem(context, it, true) }
    }

    /*
     * Builds the list item for a package flagged by the detector, or null if it is not flagged
     */
    private fun makeDraleNoItem(
        context: Context,
        packageInfo: PackageInfo,
        isDetected: Boolean
    ): DraleNoItem? {
        // A null result means the package is not flagged and the method returns null. Otherwise
        // second becomes the engine score and first the item's last argument.
        val detectedPacket = DraleNoDetector.INSTANCE.getDetectedEngineList(packageInfo, isDetected)
        val applicationInfo = packageInfo.applicationInfo
        // Kept when the package has no applicationInfo.
        var appName = "N/A"
        if (applicationInfo != null) {
            appName = context.packageManager.getApplicationLabel(applicationInfo).toString()
        }
        if (detectedPacket != null) {
            // Holds permission names and marker strings; entries are nullable to match
            // requestedPermissions, and nulls are dropped before the item is built.
            val filePaths: MutableList<String?> = ArrayList<String?>()
            // Start with the permissions the app requests
            val requestedPermissions = packageInfo.requestedPermissions
            if (requestedPermissions != null) {
                filePaths.addAll(requestedPermissions)
            }
            val packageName = packageInfo.packageName
            // Check which special permissions this fishing app has
            if (DraleNoDetector.INSTANCE.hasDeviceAdmin(packageInfo.packageName)) {
                filePaths.add("DEVICE_ADMIN")
            }
            if (DraleNoDetector.INSTANCE.hasAccessibility(packageInfo.packageName)) {
                filePaths.add("ACCESSIBILITY_SERVICE")
            }
            if (DraleNoDetector.INSTANCE.hasMediaProjection(packageInfo.packageName)) {
                filePaths.add("MEDIA_PROJECTION")
            }
            val permissions = filePaths.filterNotNull()
            // First install time in milliseconds since the epoch, as PackageInfo reports it.
            val installTime = packageInfo.firstInstallTime
            val engineScore = detectedPacket.second
            return DraleNoItem(
                appName,
                packageName,
                permissions,
                installTime,
                engineScore,
                detectedPacket.first
            )
        }
        return null
    }
}
