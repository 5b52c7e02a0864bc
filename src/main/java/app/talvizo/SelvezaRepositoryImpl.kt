/*
 * Keeps a locally stored app list in step with the list from a second data source, and answers
 * whitelist queries from the local source. syncWhiteAppList is the entry point: unless under an
 * hour has passed since its last run, it reads both lists and sorts the second by package name. If
 * the counts or the package names by position differ, it merges the lists with remakeList and
 * replaces all stored rows. The merge carries whitelisted stored entries over fresh ones with the
 * same package name. The other overrides delegate to the local source.
 */
package app.talvizo

import androidx.lifecycle.LiveData
import app.quarorex.SelvezaDataSource
import app.util4.MapExtensions
import app.whitelist.WhiteListItem
import java.util.concurrent.TimeUnit

class SelvezaRepositoryImpl (
    private val selvezaLocalDataSource: SelvezaDataSource,
    private val selvezaPackageDataSource: SelvezaDataSource,
) : WhiteAppRepository {

    companion object

    /**
     * 두 리스트를 합치되 whiteList가 true로 된 앱의 리스트를 덮어씌우고 packageName으로 groupBy.
     */
    private suspend fun remakeList(
        oldList: List<WhiteListItem>,
        newList: List<WhiteListItem>
    ): List<WhiteListItem> {
        // DB에서 whiteList가 설정된 프로그램 리스트 추출
        val whiteListUpdateLogs = ArrayList<WhiteListItem>()
        // Only entries whose isWhiteList equals true are kept; any other value drops out.
        for (app in oldList) {
            if (app.isWhiteList == true) {
                whiteListUpdateLogs.add(app)
            }
        }
        // 패키지 이름을 키로 가진 새로운 프로그램 리스트
        val packageNameNewWhiteList = mutableMapOf<String, WhiteListItem>()
        // A later duplicate package name overwrites an earlier one, so the map holds one item per
        // package name.
        for (i in newList.indices) {
            packageNameNewWhiteList[newList[i].packageName] = newList[i]
        }

        // 추출된 whiteList 업데이트 로그를 packageName 키를 가진 리스트에 덮어씌움. 패키지 이름이 새로운 앱 리스트에 있을 때만.
        for (i in whiteListUpdateLogs.indices) {
            MapExtensions.putIfContains(
                packageNameNewWhiteList,
                whiteListUpdateLogs[i].packageName,
                whiteListUpdateLogs[i]
            )
        }
        packageNameNewWhiteList.values.toString()
        return packageNameNewWhiteList.values.toList()
    }

    /**
     * Millis of the last sync run; starting at 0 lets the first call proceed.
     */
    var cacheTime = 0L


    override suspend fun syncWhiteAppList() {
        // 마지막 동기화 후 1시간이 지나지 않았으면 건너뜀
        if (System.currentTimeMillis() - cacheTime < TimeUnit.HOURS.toMillis(1L)) {
            return
        }
        // Stamped before either read, so the hour window counts from this run even if a read
        // throws.
        cacheTime = System.currentTimeMillis()
        val dbList = selvezaLocalDataSource.getAllAppList()
        dbList.size
        val packageManagerList: List<WhiteListItem> =
            selvezaPackageDataSource.getAllAppList().sortedWith(PackageNameComparator())
        packageManagerList.size
        // Example: 10 stored and 11 fresh rows rebuild at once; equal counts go on to a name check
        // by position.
        if (dbList.size != packageManagerList.size) {
            replaceAllSelvezaApps(remakeList(dbList, packageManagerList))
        } else {
            for (i in dbList.indices) {
                if (dbList[i].packageName != packageManagerList[i].packageName) {
                    replaceAllSelvezaApps(remakeList(dbList, packageManagerList))
                    break
                }
            }
        }
    }

    class PackageNameComparator : Comparator<WhiteListItem> {
        override fun compare(o1: WhiteListItem, o2: WhiteListItem): Int {
            return compareValues(o1.packageName, o2.packageName)
        }
    }

    override suspend fun updateWhiteSelvezaApp(packageName: String) {
        selvezaLocalDataSource.updateWhiteSelvezaApp(packageName)
    }


    override suspend fun checkPackageNameIsWhiteList(packageName: String): Int? =
        selvezaLocalDataSource.getWhiteAppSelvezaCount(packageName)

    override suspend fun getWhiteAppLiveDataList(): LiveData<List<WhiteListItem>> =
        selvezaLocalDataSource.getLiveWhiteAppList()

    override suspend fun getWhiteAppSet(): Set<String>{
        val list = selvezaLocalDataSource.getAllWhiteList().map {
            it.packageName
        }
        // Duplicate package names collapse into one set entry.
        return list.toSet()
    }

    override suspend fun insertSelvezaApp(list: List<WhiteListItem>) {
        selvezaLocalDataSource.insertSelvezaApp(list)
    }

    suspend fun replaceAllSelvezaApps(list: List<WhiteListItem>) {
        // Deleting before inserting makes the merged list the entire stored content.
        selvezaLocalDataSource.deleteAllData()
        selvezaLocalDataSource.insertSelvezaApp(list)
    }
}
