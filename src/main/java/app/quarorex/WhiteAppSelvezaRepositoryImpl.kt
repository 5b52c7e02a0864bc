package app.quarorex

import android.content.Context
import androidx.lifecycle.LiveData
import app.selveza.whitelist.SelvezaWhiteAppDao
import app.whitelist.WhiteListItem
import app.util4.AppLabels

/**
 * Selveza data source backed by the whitelist DAO; every other method passes straight through.
 */
class WhiteAppSelvezaRepositoryImpl(
    @JvmField val whiteAppSelvezaDao: SelvezaWhiteAppDao,
    @JvmField val context: Context
) : SelvezaDataSource {

    override suspend fun deleteAllData() {
        whiteAppSelvezaDao.deleteAll()
    }

    override suspend fun getAllAppList(): List<WhiteListItem> {
        return whiteAppSelvezaDao.selectAllApp()
    }

    override suspend fun getAllWhiteList(): List<WhiteListItem> {
        return whiteAppSelvezaDao.selectAllWhiteList()
    }

    override suspend fun getLiveWhiteAppList(): LiveData<List<WhiteListItem>> {
        return whiteAppSelvezaDao.selectLiveWhiteSelvezaApp()
    }

    override suspend fun getWhiteAppSelvezaCount(packageName: String): Int {
        return whiteAppSelvezaDao.selectWhiteSelvezaAppCount(packageName)
    }

    override suspend fun insertSelvezaApp(list: List<WhiteListItem>) {
        whiteAppSelvezaDao.insertWhiteSelvezaApp(list)
    }

    /**
     * The update runs first, and a row is inserted only when it changed none, so an existing entry
     * is changed in place.
     */
    override suspend fun updateWhiteSelvezaApp(packageName: String) {
        val updateCount = whiteAppSelvezaDao.updateWhiteSelvezaApp(packageName)

        // Nothing was updated, so the app is inserted as a new whitelisted entry.
        if (updateCount == 0) {
            // The label is looked up only on the insert path, through the application context
            // rather than the passed one.
            val appLabel = AppLabels.getLabel(context.applicationContext, packageName)
            val insertList = listOf(WhiteListItem(packageName, appLabel, true))
            insertSelvezaApp(insertList)
        }
    }
}
