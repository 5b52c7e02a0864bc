/*
 * Acts as a single function whose behaviour is chosen by the selector fixed at construction.
 * Selector 0 logs a Throwable. Selector 1 repeats DownloadModule's APK scan for a folder path.
 * Selectors 14 and 15 answer questions about a SuggestionItem. Selector 6 does nothing, and the
 * other listed selectors only cast param, so a wrong type throws ClassCastException. Unlisted
 * selectors throw IllegalArgumentException. Every branch except 14 and 15 returns Unit.
 */
package app.installer

import android.content.Intent
import androidx.compose.ui.layout.Placeable
import app.log.Logger2
import app.page.ShowPageAction
import app.cleaner.page.StartActionPage
import app.actions.SuggestionItem
import com.dorvira.alyac.domain.model.InAppPurchasePrepare
import com.dorvira.alyac.domain.model.InAppPurchaseState
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.DownloadItemScanService
import java.io.File
import java.net.HttpURLConnection
import java.util.Locale
import javax.net.ssl.HttpsURLConnection

class PluginBlockDispatcher(val selector: Int) : Function1<Any?, Any?> {

    override fun invoke(param: Any?): Any? {
        when (selector) {
            0 -> {
                param as Throwable
                param.printStackTrace()
                Logger2.exception(param)
            }

            1 -> {
                val path = File(param as String)
                // listFiles() returns null when the path is not a readable directory, which counts
                // as no files. Any file name ending in "apk", in any letter case, is picked.
                val files = (path.listFiles() ?: emptyArray<File>()).filterNot { it.isDirectory }
                    .map { file -> file.absolutePath }
                    .filter { it.lowercase(Locale.ROOT).endsWith("apk") }
                files.toString()

                if (files.isNotEmpty()) {
                    files.toString()
                    // DownloadModule.initialize must have run first; otherwise reading its
                    // lateinit context throws.
                    val intent = Intent(DownloadModule.context, DownloadItemScanService::class.java)

                    // The paths are copied into an ArrayList and passed under the "EXTRA_PATH" key
                    // that the service is started with.
                    intent.putStringArrayListExtra("EXTRA_PATH", ArrayList<String>(files))
                    DownloadModule.context.startService(intent)
                }
            }

            2 -> {
                val data = param as InAppPurchaseState.InAppPurchaseStateData
                data.productId
                data.orderId
            }

            3 -> {
                param as InAppPurchasePrepare
            }

            4 -> {
                param as InAppPurchaseState.InAppPurchaseStateData
            }

            6 -> {
            }

            10 -> {
                param as Placeable.PlacementScope
            }

            12 -> {
                param as HttpsURLConnection
            }

            13 -> {
                param as HttpURLConnection
            }

            14 -> {
                param as SuggestionItem
                // Returns true only when the item is neither a ShowPageAction nor a
                // StartActionPage.
                return param !is ShowPageAction<*> && param !is StartActionPage
            }

            15 -> {
                // itemType is cast to an enum and its constant name is returned as a String.
                return ((param as SuggestionItem).itemType as Enum<*>).name
            }

            else -> {
                // Reached for selectors 5, 7, 8, 9 and 11, and for any value outside 0 to 15.
                throw IllegalArgumentException("selector $selector")
            }
        }

        return Unit
    }
}
