/*
 * Keeps the per-app push settings in a single enum instance. initialize must run first: it injects
 * the context and fills the in-memory target list from preferences and the priority set from a
 * string resource. toggleQuaneViaTarget changes only the in-memory list. saveTargetApps writes the
 * list back as a comma-joined string and sends packages not in the previous saved value to default
 * group classification. Separately, the list of launchable apps with labels is built lazily,
 * cached behind a lock, and can be rebuilt with refreshLaunchableAppCache.
 */
package app.zenlarex

import android.content.Context
import android.content.pm.PackageInfo
import app.database.AppInfoQueries
import app.database.PackageInfoModel
import app.home.ComponentHolder
import app.log.Logger2
import app.prefs.QuaneViaPref
import app.quanevia.QuaneViaGrouping
import app.task3.Initializable
import app.util4.PackageUtils
import com.dorvira.alyac.R
import com.google.common.collect.Lists
import javax.inject.Inject

/**
 * 푸시를 받아 처리한 앱 관리하는 클래스
 */
enum class QuaneViaAppManager : Initializable {
    INSTANCE;

    /**
     * Volatile, so the unlocked read in getLaunchableAppsWithLabel sees a list only after it has
     * been fully built and published.
     */
    @Volatile
    private var launchableAppCache: List<Pair<String, String>>? = null

    @Inject
    lateinit var mContext: Context

    /**
     * A list, so packages are saved in insertion order. toggleQuaneViaTarget avoids adding
     * duplicates, but loadTargetApps adds whatever the stored string holds.
     */
    private val mQuaneViaTargetPackageSet = ArrayList<String>()
    private val mPriorityPackageSet = HashSet<String>()

    private fun buildLaunchableAppsWithLabel(): List<Pair<String, String>> {
        val packageLabels = HashMap<String, String>()
        // A database failure is only logged, and every label then falls back to the package
        // manager or the package name.
        try {
            AppInfoQueries.getList(PackageInfoModel::class.java, null).forEach { record ->
                if (record is PackageInfoModel) {
                    val packageName = record.packageName
                    val appLabel = record.appLabel
                    if (!packageName.isNullOrEmpty() && !appLabel.isNullOrEmpty()) {
                        packageLabels[packageName] = appLabel
                    }
                }
            }
        } catch (error: Exception) {
            Logger2.exception(error)
        }

        val packageManager = mContext.packageManager
        val launchableActivities = PackageUtils.getLaunchAbleActivityList(mContext).orEmpty()
        val seenPackageNames = HashSet<String>()

        // The seen set keeps only the first activity per package. For example, two launcher
        // activities from one package yield a single pair.
        return launchableActivities.mapNotNull { activity ->
            if (!seenPackageNames.add(activity.packageName)) {
                return@mapNotNull null
            }

            // Label order: the stored database label, then the package manager label, then the
            // package name itself.
            val label = packageLabels[activity.packageName]
                ?: activity.applicationInfo?.loadLabel(packageManager)?.toString()
                ?: activity.packageName

            activity.packageName to label.trim()
        }
    }

    fun getInstalledAppInfoList(): List<PackageInfo> {
        val packageInfoList = Lists.newArrayList<PackageInfo>()
        // Yields one PackageInfo for each launchable package name, in the order the list returns
        // them.
        PackageUtils.getLaunchAblePackageList(mContext).forEach {
            packageInfoList.add(PackageUtils.getPackageInfo(mContext, it))
        }

        return packageInfoList
    }

    fun getLaunchableAppsWithLabel(): List<Pair<String, String>> {
        launchableAppCache?.let { return it }

        // Double-checked: a second caller that waited on the lock reuses the list built by the
        // first instead of building it again.
        return synchronized(this) {
            launchableAppCache ?: buildLaunchableAppsWithLabel().also {
                launchableAppCache = it
            }
        }
    }

    /**
     * Counts the in-memory list, which initialize loads, so toggles not yet saved are counted too.
     */
    fun getTargetAppsCount(): Int {
        return mQuaneViaTargetPackageSet.size
    }

    override fun initialize() {
        ComponentHolder.getComponent().inject(this)

        loadTargetApps()
        loadPriorityPackage()
    }

    private fun loadPriorityPackage() {
        // An empty resource string still yields one empty entry after the split.
        mContext.getString(R.string.push_story_priority_app_list)
            .split(",")
            .map { it.trim() }
            .also { mPriorityPackageSet.addAll(it) }
    }

    private fun loadTargetApps() {
        mQuaneViaTargetPackageSet.clear()

        QuaneViaPref.quaneViaTargetList.also {
            if (it.isNotEmpty()) {
                // Saved strings end with a comma, so the split leaves an empty entry. For example,
                // "a,b," becomes [a, b, ""], and the removal below leaves [a, b].
                val packages = it.split(",".toRegex()).toTypedArray()
                mQuaneViaTargetPackageSet.addAll(listOf(*packages))
                mQuaneViaTargetPackageSet.remove("")
            }
        }
    }

    fun isPriorityPackage(packageName: String): Boolean {
        return mPriorityPackageSet.contains(packageName)
    }

    fun isQuaneViaTarget(packageName: String): Boolean {
        return mQuaneViaTargetPackageSet.contains(packageName)
    }

    fun peekLaunchableAppCache(): List<Pair<String, String>>? = launchableAppCache

    fun refreshLaunchableAppCache() {
        // Rebuilds unconditionally and replaces the cache under the same lock used by
        // getLaunchableAppsWithLabel.
        synchronized(this) {
            launchableAppCache = buildLaunchableAppsWithLabel()
        }
    }

    fun saveTargetApps() {
        // An empty list clears the stored value and skips group classification entirely.
        if (mQuaneViaTargetPackageSet.isEmpty()) {
            QuaneViaPref.quaneViaTargetList = ""
            return
        }
        
        // Read before the value is overwritten so newly added packages can be found. For example,
        // stored "a,b," with [b, c] in memory writes "b,c," and classifies only [c].
        val existingPackages = QuaneViaPref.quaneViaTargetList.split(",").filter { it.isNotEmpty() }.toSet()
        
        val sb = StringBuilder()
        for (pkg in mQuaneViaTargetPackageSet) {
            sb.append(pkg).append(',')
        }
        if (sb.isNotEmpty()) {
            QuaneViaPref.quaneViaTargetList = sb.toString()
        }

        val newPackages = mQuaneViaTargetPackageSet.filter { it !in existingPackages }
        QuaneViaGrouping.autoClassifyToDefaultGroups(mContext, newPackages)
    }

    fun toggleQuaneViaTarget(packageName: String) {
        // Only the in-memory list changes here; saveTargetApps must be called to persist the
        // change.
        if (isQuaneViaTarget(packageName)) {
            mQuaneViaTargetPackageSet.remove(packageName)
        } else {
            mQuaneViaTargetPackageSet.add(packageName)
        }
    }

    /**
     * Stores how many days of push story history are kept before the auto delete removes them.
     */
    fun setQuaneViaPeriod(days: Int) {
        QuaneViaPref.autoDeleteDays = days
    }

}
