package app.push

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.log.Logger2
import com.dorvira.alyac.MainApplication
import java.net.URISyntaxException

class PushWebViewClient(
    var errorCallback: (() -> Unit)? = null
) : WebViewClient() {

    fun hideWebView(view: WebView?) {
        view?.visibility = View.GONE
        view?.loadUrl("about:blank")
        // errorCallback may be null, for instance when the client is built without one or after
        // clear, in which case only the view changes.
        errorCallback?.invoke()
    }

    fun clear() {
        errorCallback = null
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)

        hideWebView(view)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)

        // A missing response counts as status 0, so it never hides the view; 4xx responses are
        // ignored as well.
        val responseCode = errorResponse?.statusCode ?: 0
        if (responseCode >= 500) {
            // Ajax 요청(X-Requested-With: XMLHttpRequest)의 서버 오류는 무시하고
            // 웹페이지 로드 오류일 때만 WebView 를 숨긴다.
            val requestHeader: String? = request?.requestHeaders?.get("X-Requested-With")
            if (requestHeader != "XMLHttpRequest") {
                hideWebView(view)
            }
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)

        // 보안 오류가 나서 접근이 불가할 경우 WebView 를 표시하지 않는다.

        hideWebView(view)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return request?.url?.toString()?.let { url ->
            handleIntentUrl(url)
        } ?: false
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return url?.let {
            handleIntentUrl(it)
        } ?: false
    }

    companion object {
        fun handleIntentUrl(url: String?): Boolean {
            var returnValue = true

            if (url?.startsWith("intent://") == true) {
                var appId: String? = null

                try {
                    val intent: Intent

                    if (url.contains("scheme=alyac_deeplink")) {
                        val index = url.indexOf("#")

                        val newUrl =
                            "alyac_deeplink://".plus(url.substring(0, index).replace("intent://", ""))
                        intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                    } else {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // Component and selector are cleared so the intent resolves only by its
                        // action, data and categories, not by an explicit target named in the URL.
                        intent.setComponent(null)
                        intent.setSelector(null)
                        appId = intent.getPackage()
                    }


                    // The application context is not an activity, so a new task flag is needed to
                    // start one from it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MainApplication.getInstance().startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // appId is set only on the generic path, so a missing handler for the own deep
                    // link scheme gets no store redirect; otherwise the store page for the package
                    // is opened.
                    if (appId != null) {
                        // 앱스토어 연결
                        val intent =
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appId"))
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        MainApplication.getInstance().startActivity(intent)
                    }
                } catch (e: URISyntaxException) {
                    Logger2.exception(e)
                } catch (e: Exception) {
                    Logger2.exception(e)
                }
            } else {
                returnValue = false
            }

            return returnValue
        }
    }
}
