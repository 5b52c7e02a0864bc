package app.quarorex

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util4.AppLabels
import app.whitelist.WhiteListItem

/**
 * The apps installed on the device, read from the package manager: the apps the smishing check
 * can whitelist. It keeps no whitelist of its own, so only getAllAppList has data to give.
 */
class SelvezaLocalDataSource(private val context: Context) : SelvezaDataSource {

    override suspend fun deleteAllData() {
    }

    /** Each app with a launcher entry, once, not whitelisted. */
    override suspend fun getAllAppList(): List<WhiteListItem> {
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return context.packageManager.queryIntentActivities(launcherIntent, 0)
            .map { it.activityInfo.packageName }
            .distinct()
            .map { WhiteListItem(it, AppLabels.getLabel(context, it), false) }
    }

    override suspend fun getAllWhiteList(): List<WhiteListItem> = emptyList()

    override suspend fun getLiveWhiteAppList(): LiveData<List<WhiteListItem>> = MutableLiveData(emptyList())

    override suspend fun getWhiteAppSelvezaCount(packageName: String): Int = 0

    override suspend fun insertSelvezaApp(list: List<WhiteListItem>) {
    }

    override suspend fun updateWhiteSelvezaApp(packageName: String) {
    }
}
