/*
 * Holds stateless helpers that format byte sizes, check an advertising ID and a deep link, convert
 * between dp and pixels, and map network exceptions to message resources. The dialog helpers fill
 * a ParamMap with dialog settings and pass it in an OnBtnClicked Event to an anonymous
 * BaseRequestDialog, whose positive-button handler decides what happens next. The two
 * full-screen-ad helpers combine the interval from AppConfig with the counter in AppSettings, and
 * both treat an interval of 0 specially so the modulo never divides by zero.
 */
package app.notify

import android.content.Context
import android.net.Uri
import app.core2.AppConfig
import app.dialog.action.BaseRequestDialog
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.prefs.AppSettings
import app.util4.convertDpToPixel
import app.util4.convertPixelsToDp
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.math.ln
import kotlin.math.pow

class AppUtils {
    companion object {
        /**
         * Uses decimal units of 1000; any size below 1000, including negatives, is printed as
         * plain bytes, and any exception yields "N/A".
         */
        fun convertFormatBytes(size: Long): String {
            val base = 1000L
            try {
                return if (size < base) {
                    "${size}B"
                } else {
                    val unit = "KMGTPE"
                    // The exponent is the floor of log base 1000, e.g. 1500 gives 1 and the unit
                    // "KB".
                    var exp = (ln(size.toDouble()) / ln(base.toDouble())).toInt()
                    // Moves up a unit when one-decimal rounding would show 1000: 999999 gives exp
                    // 1 and 999.999, so exp becomes 2 and the output is "1.0MB".
                    if (size.toDouble() / base.toDouble().pow(exp.toDouble()) >= 999.95) exp++
                    val pre = (unit[exp - 1]).toString() + "B"

                    val result = size.toDouble() / base.toDouble().pow(exp.toDouble())

                    // Whole values drop the decimal, so 2000 prints "2KB" and 1500 prints "1.5KB";
                    // String.format follows the default locale's decimal separator.
                    if(result % 1.0 == 0.0) result.toInt().toString() + pre
                    else String.format("%.1f%s", result, pre)
                }
            }catch (e: Exception) {
                e.printStackTrace()
                return "N/A"
            }
        }

        /**
         * True only when the ID is non-empty and differs from both placeholder literals.
         */
        fun checkAdId(adId: String) : Boolean {
            return "00000000-0000-0000-0000-000000000000" != adId
                    && "default" != adId
                    && adId.isNotEmpty()
        }

        /**
         * Returns a map only when the scheme is one of the two accepted values, the host equals
         * DorriVanMove.actionString and the tab parameter is non-empty. The sub URL is added
         * only when non-empty. Keys keep insertion order: tab first. Any other input returns null.
         */
        fun getDatauMoveLandingInfo(
            subTabQueryKey: String,
            subUrlQueryKey: String,
            deeplinkScheme: String
        ): Map<String, String>? {
            // An empty link returns null without parsing.
            if (deeplinkScheme.isNotEmpty()) {
                val uri = Uri.parse(deeplinkScheme)
                val host = DeepLinkAction.DorriVanMove.actionString
                if ("alyacdeeplink" == uri.scheme ||
                    "alyac_deeplink" == uri.scheme) {
                    if (host == uri.host) {
                        // Android's getQueryParameter returns the decoded value, or null when the
                        // key is absent.
                        val tab = uri.getQueryParameter(subTabQueryKey)
                        val subUrl = uri.getQueryParameter(subUrlQueryKey)
                        if (!tab.isNullOrEmpty()) {
                            return linkedMapOf<String, String>().apply {
                                put(subTabQueryKey, tab)
                                if (!subUrl.isNullOrEmpty()) {
                                    put(subUrlQueryKey, subUrl)
                                }
                            }
                        }
                    }
                }
            }
            return null
        }

        /**
         * toInt truncates toward zero, so 2.9 becomes 2.
         */
        fun convertPixelsToDp(context: Context, pixels: Float): Int {
            return pixels.convertPixelsToDp(context).toInt()
        }

        fun convertDpToPixel(context: Context, dp: Float): Int {
            return dp.convertDpToPixel(context).toInt()
        }

        /**
         * The dialog cannot be dismissed by back or by an outside tap, and its positive button
         * restarts the activity through MainApplication.
         */
        fun showSuccessDialog() {
            val paramMap =
                ParamMap(Companion::class.java)
            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            paramMap.put(ParamKey.CustomDialogTitleResID, R.string.b2b_licence_dialog_title)
            paramMap.put(
                ParamKey.CustomDialogMessageResID,
                R.string.b2b_licence_dialog_contents_success
            )
            paramMap.put(ParamKey.CustomDialogCancelable, false)
            paramMap.put(ParamKey.CustomDialogOutsideCancelable, false)
            object : BaseRequestDialog() {
                override fun onClickPositiveButton(event: Event) {
                    MainApplication.getInstance().requestRestartActivity()
                }
            }.startAction(Event(EventType.OnBtnClicked, paramMap))
        }

        /**
         * Only the positive-button action differs from showSuccessDialog: it restarts when context
         * is the MainApplication object and otherwise finishes the activity.
         */
        fun showChangeDialog(context: Context) {
            val paramMap =
                ParamMap(Companion::class.java)
            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            paramMap.put(ParamKey.CustomDialogTitleResID, R.string.b2b_licence_dialog_title)
            paramMap.put(
                ParamKey.CustomDialogMessageResID,
                R.string.b2b_licence_dialog_contents_changed
            )
            paramMap.put(ParamKey.CustomDialogCancelable, false)
            paramMap.put(ParamKey.CustomDialogOutsideCancelable, false)
            object : BaseRequestDialog() {
                override fun onClickPositiveButton(event: Event) {
                    if(context is MainApplication) {
                        MainApplication.getInstance().requestRestartActivity()
                    }else {
                        MainApplication.getInstance().requestFinishActivity()
                    }
                }
            }.startAction(Event(EventType.OnBtnClicked, paramMap))
        }

        /**
         * Takes the message as text rather than a resource, leaves the cancel flags unset and does
         * nothing on the positive button.
         */
        fun showCustomDialog(message: String) {
            val paramMap =
                ParamMap(Companion::class.java)
            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            paramMap.put(ParamKey.CustomDialogTitleResID, R.string.b2b_licence_dialog_title)
            paramMap.put(ParamKey.CustomDialogMessage, message)
            object : BaseRequestDialog() {
                override fun onClickPositiveButton(event: Event) {

                }
            }.startAction(Event(EventType.OnBtnClicked, paramMap))
        }

        fun convertExceptionToMsg(throwable: Throwable): Int {
            // Order matters: UnknownHostException and SocketTimeoutException are IOExceptions, so
            // they must be tested before the IOException branch.
            return when(throwable) {
                is UnknownHostException -> R.string.exception_unknown_host_exception
                is SocketTimeoutException -> R.string.exception_socket_timeout_exception
                is HttpException -> R.string.exception_http_exception
                is IOException -> R.string.exception_io_exception
                else -> R.string.exception_else_exception
            }
        }

        /**
         * True when the count is a multiple of the interval. Example: with interval 3, counts 0, 3
         * and 6 qualify. An interval of 0 matches every count.
         */
        fun showFullAdStatus() : Boolean {
            // The cast throws if the configured value is not an Int.
            val interval = AppConfig.intervalShowFullAd() as Int
            // The zero test comes first so the modulo is never taken with a divisor of 0.
            return interval == 0 || AppSettings.showFullAdCount % interval == 0
        }

        /**
         * Evaluates as (count % interval) + 1, so the result ranges from 1 to interval. Example:
         * count 7 with interval 3 gives 2. An interval of 0 gives 1.
         */
        fun getNextShowFullAdCount() : Int {
            val interval = AppConfig.intervalShowFullAd() as Int
            return if (interval == 0) 1 else AppSettings.showFullAdCount % interval + 1
        }
    }
}
