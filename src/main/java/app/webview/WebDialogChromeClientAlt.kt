/*
 * Shows the page's JavaScript alert and confirm calls in the app's own dialog system instead of
 * WebView's defaults. Both callbacks build a ParamMap with texts and a DialogType and start a
 * BaseRequestDialog listener, which later settles the JsResult. Alerts get a single OK button and
 * no title. Confirms expect a JSON message carrying the title, body and both button labels.
 */
package app.webview

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.dialog.action.BaseRequestDialog
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.log.Logger2
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

class WebDialogChromeClientAlt : WebChromeClient() {

    override fun onJsAlert(
        view: WebView?, url: String?, message: String?, result: JsResult?
    ): Boolean {
        val params = ParamMap().apply {
            sender = WebDialogChromeClientAlt::class.java

            put(ParamKey.CustomDialogMessage, message)
            // The OK label is passed as a string resource ID because alerts carry no button text
            // of their own.
            put(ParamKey.CustomDialogPositiveButtonResID, R.string.label_ok)

            put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG)
        }

        // After this starts, true reports the alert as handled, and JavaScript stays paused until
        // the listener calls confirm or cancel.
        ConfirmDialogListener(result).startAction(Event(EventType.OnBtnClicked, params))

        return true
    }

    override fun onJsConfirm(
        view: WebView, url: String, message: String, result: JsResult
    ): Boolean {
        return try {
            // The page passes the dialog texts as JSON in the confirm message
            val dialogContent = Gson().fromJson<DialogContent>(message, DialogContent::class.java)

            val params = ParamMap().apply {
                sender = WebDialogChromeClientAlt::class.java

                put(ParamKey.CustomDialogTitle, dialogContent.title)
                put(ParamKey.CustomDialogMessage, dialogContent.content)
                put(ParamKey.CustomDialogPositiveButton, dialogContent.positiveButtonText)
                put(ParamKey.CustomDialogNegativeButton, dialogContent.negativeButtonText)

                put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            }

            // The confirm stays pending in the page until a button press, close or dismiss reaches
            // this listener.
            ProcessOnceDialogListener(result).startAction(Event(EventType.OnBtnClicked, params))

            true
        } catch (e: Exception) {
            Logger2.exception(e)
            // A parse error or any other exception is logged, and false lets WebView fall back to
            // its own confirm dialog.
            false
        }
    }

    /**
     * Gson fills this from keys title, content, okay_text and cancel_text; a message like
     * {"title":"Leave","content":"Discard changes?","okay_text":"OK","cancel_text":"Stay"} yields
     * buttons labelled OK and Stay.
     */
    data class DialogContent(
        @SerializedName("title") val title: String,
        @SerializedName("content") val content: String,
        @SerializedName("okay_text") val positiveButtonText: String,
        @SerializedName("cancel_text") val negativeButtonText: String
    )

    // Answers the JsResult only once, whichever dialog event comes first
    class ProcessOnceDialogListener(private val result: JsResult) : BaseRequestDialog() {
        /**
         * Starts false and becomes true on the first event, so a close followed by a dismiss
         * cancels result only once.
         */
        var isProcessDone = false

        override fun onClickCloseButton(event: Event?) {
            super.onClickCloseButton(event)

            if (!isProcessDone) {
                isProcessDone = true
                result.cancel()
            }
        }

        override fun onClickNegativeButton(event: Event?) {
            super.onClickNegativeButton(event)

            if (!isProcessDone) {
                isProcessDone = true
                result.cancel()
            }
        }

        override fun onClickPositiveButton(event: Event?) {
            super.onClickPositiveButton(event)

            if (!isProcessDone) {
                isProcessDone = true
                result.confirm()
            }
        }

        override fun onDismiss(event: Event?) {
            super.onDismiss(event)

            if (!isProcessDone) {
                isProcessDone = true
                result.cancel()
            }
        }
    }

    /**
     * Alert listener with no once-only guard: the positive button confirms and dismissing cancels,
     * and a null result makes both calls do nothing.
     */
    class ConfirmDialogListener(private val result: JsResult?) : BaseRequestDialog() {
        override fun onClickPositiveButton(event: Event?) {
            super.onClickPositiveButton(event)
            result?.confirm()
        }

        override fun onDismiss(event: Event?) {
            super.onDismiss(event)
            result?.cancel()
        }
    }
}
