package app.quarorex

import androidx.lifecycle.LiveData
import app.whitelist.WhiteListItem

/**
 * A source of the apps known to the smishing check and of those the user whitelisted.
 */
interface SelvezaDataSource {
    suspend fun deleteAllData()

    suspend fun getAllAppList(): List<WhiteListItem>

    suspend fun getAllWhiteList(): List<WhiteListItem>

    suspend fun getLiveWhiteAppList(): LiveData<List<WhiteListItem>>

    suspend fun getWhiteAppSelvezaCount(packageName: String): Int

    suspend fun insertSelvezaApp(list: List<WhiteListItem>)

    suspend fun updateWhiteSelvezaApp(packageName: String)
}
