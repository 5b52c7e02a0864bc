/*
 * Callbacks AdWebView uses to report load, tapped navigations, scheme commands and errors; a mute
 * callback is declared too.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.net.Uri

import com.naver.gfpsdk.GfpError

internal interface AdWebViewListener {
    fun onAdLoaded()
    fun onAdClicked(url: String)
    fun onAdMuted()
    fun onError(error: GfpError)
    fun onAdCommanded(uri: Uri)
}
