/*
 * Builds the two app lists for the memory saver screens and keeps the user's exclusions in a
 * database-backed repository. loadInstalledAppsForExclude lists launchable user apps with an
 * excluded flag and deletes stored exclusions for apps that are no longer launchable.
 * loadInstalledAppsForValreLix lists the same kind of apps but leaves out excluded, stopped and
 * policy-listed ones. Both read the configured policy's exact and prefix lists, filter package by
 * package, sort, and publish to LiveData only when the result differs from the current value.
 */
package jalsalix

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dorvira.alyac.database.memory_saver.database.ValreLixDatabase

import app.core2.AppConfig
import app.valrelix.ExcludeAppRepository
import app.home.LoadingViewModel
import app.util4.PackageUtils
import valrelix.ValreLixPolicies
import cydaro.ValreLixExclude
import lorvovia.AppListItem
import lorvovia.ValreLixAppItem

/**
 * The constructor Context is used only to open the database; each load method takes its own
 * Context.
 */
class ValreLixViewModel(context: Context) : LoadingViewModel() {

    // 사용자에게 표시할 데이터 목록 LiveData (UI가 관찰하는 대상)
    val valreLixAppsData: MutableLiveData<List<ValreLixAppItem>?> = MutableLiveData(null)
    /**
     * Same LiveData object as valreLixAppsData, not a copy.
     */
    val installedAppsForValreLix: MutableLiveData<List<ValreLixAppItem>?> = valreLixAppsData

    /**
     * Private backing list exposed through installedAppsForExclude as the same object; it starts
     * empty rather than null.
     */
    private val excludeAppsData = MutableLiveData<List<AppListItem>>(emptyList())
    val installedAppsForExclude: MutableLiveData<List<AppListItem>> = excludeAppsData

    private val repository: ExcludeAppRepository

    /**
     * Opens the database instance and wraps its DAO once per ViewModel.
     */
    init {
        val database = ValreLixDatabase.getInstance(context)
        repository = ExcludeAppRepository(database.valreLixDao())
    }

    // 제외된 패키지 이름 찾기
    suspend fun getExcludedPackageNames(): List<String> =
        repository.getAllExcludeApps().map { it.packageName }

    /**
     * Stores one exclusion row, keeping the app name alongside the package name.
     */
    suspend fun excludeApp(packageName: String, appName: String) {
        repository.insertExcludeApp(ValreLixExclude(packageName, appName))
    }

    //memory saver exclude 설정 앱 불러오기
    suspend fun loadInstalledAppsForExclude(context: Context) {
        val temp = mutableListOf<AppListItem>()
        // Read before pruning; pruned names are not launchable, so they can never match a package
        // in the loop below.
        val excludedPackages = getExcludedPackageNames()
        var firebaseExamples: List<String> = listOf()
        var firebaseStartExamples: List<String> = listOf()
        // When no policy matches the configured key, both lists stay empty and no package is
        // filtered by policy.
        val policy = ValreLixPolicies.getPolicy(AppConfig.valreLixPolicy)
        if (policy != null) {
            firebaseExamples = policy.whiteList
            firebaseStartExamples = policy.whiteStartList
        }
        val existingPackages =
            PackageUtils.getLaunchAblePackageList(context)

        // 삭제해야 할 패키지 정의
        val packagesToDelete: List<String> = excludedPackages.filter { !existingPackages.contains(it) }

        //데이터베이스 제외 앱 정보 확인 후 삭제된 앱 삭제.
        for (packageName in packagesToDelete) {
            // Example: with stored exclusions [a, b] and only a still launchable, b is deleted, so
            // the database keeps only apps that can still appear here.
            repository.deleteExcludeApp(packageName)
        }

        for (packageName in existingPackages) {
            val packageInfo = packageName.let {
                PackageUtils.getPackageInfo(context, it)
            }
            val applicationInfo = packageInfo.applicationInfo
            if (applicationInfo != null
                && applicationInfo.packageName != context.packageName
                && !PackageUtils.isSystemPackage(applicationInfo)
                && !firebaseExamples.contains(applicationInfo.packageName)
                && !firebaseStartExamples.any { applicationInfo.packageName.startsWith(it) }
            ) {
                // Excluded apps stay in this list, marked selected, rather than being dropped.
                val isSelected = excludedPackages.contains(applicationInfo.packageName)
                temp.add(AppListItem(context, applicationInfo, isSelected))
            }
        }
        // Items marked excluded sort first, and ties are ordered by label.
        temp.sortWith(
            ExcludedThenLabelComparator(
                ExcludedLastComparator(),
                context
            )
        )

        // 동일한 데이터일 경우 갱신 방지
        val validExamples =
            excludeAppsData.value
        // The check uses List equality, so it relies on the items' equals. setValue must run on
        // the main thread, so callers have to invoke this there.
        if (validExamples != temp) {
            excludeAppsData.value = temp
        }
    }

    //메모리 설정 앱 불러오기
    suspend fun loadInstalledAppsForValreLix(context: Context) {
        val list = mutableListOf<ValreLixAppItem>()
        val excludedPackages = getExcludedPackageNames()
        var firebaseExamples: List<String> = listOf()
        var firebaseStartExamples: List<String> = listOf()
        val policy = ValreLixPolicies.getPolicy(AppConfig.valreLixPolicy)
        if (policy != null) {
            firebaseExamples = policy.whiteList
            firebaseStartExamples = policy.whiteStartList
        }
        val packages =
            PackageUtils.getLaunchAblePackageList(context)

        for (packageName in packages) {
            val packageInfo = packageName.let {
                PackageUtils.getPackageInfo(context, it)
            }
            val applicationInfo = packageInfo.applicationInfo
            // Unlike the exclude list, this one also drops stopped apps and every stored
            // exclusion.
            if (applicationInfo != null                             //모든설치된 앱 중
                && applicationInfo.packageName != context.packageName   //자기 앱 제외
                && !PackageUtils.isSystemPackage(applicationInfo)       //시스템 앱 제외
                && !PackageUtils.isStopStatePackage(context, applicationInfo.packageName)   //앱 정지상태 제외
                && !excludedPackages.contains(applicationInfo.packageName)  //db제외 앱 제외
                && !firebaseExamples.contains(applicationInfo.packageName)  //정책 완전제외 앱 제외
                && !firebaseStartExamples.any { applicationInfo.packageName.startsWith(it) } //화이트 스타트네임 제외
            ) {
                list.add(ValreLixAppItem(context, applicationInfo))
            }
        }

        // Sorting is skipped when the list has fewer than two items, which saves the label loads.
        if (list.size > 1) {
            list.sortWith(LabelComparator(context))
        }

        // 동일한 데이터일 경우 갱신 방지
        if (valreLixAppsData.value != list) {
            // Same main-thread requirement as the exclude list; an equal list leaves observers
            // untouched.
            valreLixAppsData.value = list
        }
    }
}
