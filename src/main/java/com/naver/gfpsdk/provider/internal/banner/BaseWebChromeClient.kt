/*
 * Confirms every JavaScript alert, confirm and prompt at once and returns true, so no dialog
 * appears and page scripts don't block.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.graphics.Bitmap
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class BaseWebChromeClient : WebChromeClient() {
    override fun getDefaultVideoPoster(): Bitmap? {
        // A 1x1 pixel of color 0, fully transparent, used as the video poster.
        return Bitmap.createBitmap(intArrayOf(0), 1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult): Boolean {
        result.confirm()
        return true
    }

    override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
        // Null-safe here because this override takes a nullable result.
        result?.confirm()
        return true
    }

    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        result.confirm()
        return true
    }
}
