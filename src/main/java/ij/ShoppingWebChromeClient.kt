package ij

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Message
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.RelativeLayout

/**
 * Chrome client of the shopping tab: a window.open becomes a WebView laid over the page in parent
 * (kept by MultiWindowManager, closed by window.close or back), and a file input opens the system
 * file chooser, whose answer the page hands to filePathCallback (request code 7005).
 */
class ShoppingWebChromeClient(val activity: Activity?, val parent: RelativeLayout) : WebChromeClient() {
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val window = WebView(view.context)
        window.settings.javaScriptEnabled = true
        window.settings.domStorageEnabled = true
        window.settings.setSupportMultipleWindows(true)
        window.settings.javaScriptCanOpenWindowsAutomatically = true
        window.settings.userAgentString = view.settings.userAgentString
        window.webViewClient = ShoppingWebViewClient(activity, true)
        window.webChromeClient = this
        window.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        parent.addView(window)
        MultiWindowManager.addWindow(window)
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = window
        resultMsg.sendToTarget()
        return true
    }

    override fun onCloseWindow(window: WebView) {
        MultiWindowManager.closeWindow(window)
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // A chooser still open is answered with nothing before the new one takes its place.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback
        val activity = activity ?: return false.also { this.filePathCallback = null }
        return try {
            activity.startActivityForResult(fileChooserParams.createIntent(), 7005)
            true
        } catch (e: ActivityNotFoundException) {
            this.filePathCallback = null
            false
        }
    }
}
