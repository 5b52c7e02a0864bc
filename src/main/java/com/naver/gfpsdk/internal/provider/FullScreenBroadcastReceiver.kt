/*
 * Turns full-screen ad broadcasts into calls on a FullScreenAdLifecycleListener. An intent is
 * handled only if its GFP_FULL_SCREEN_AD_KEY extra equals receiveChannelId, so several ads can
 * share the same actions. Each action in intentFilter maps to one listener callback. The two
 * failure actions are wrapped into GfpError values built from the error-code and message extras.
 */
package com.naver.gfpsdk.internal.provider

import ad.view.FullScreenAdLifecycleListener
import app.log.Logger2
import ads.mediation2.AdErrorCode
import ads.mediation2.AdResultType
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.annotation.VisibleForTesting
import com.naver.gfpsdk.GfpError

internal class FullScreenBroadcastReceiver(
    private val adListener: FullScreenAdLifecycleListener,
    private val receiveChannelId: String = ""
) : BroadcastReceiver() {

    companion object {
        const val EXTRA_AD_KEY = "GFP_FULL_SCREEN_AD_KEY"
        const val EXTRA_ELAPSED_TIME = "gfp_elapsed_time_key"
        const val EXTRA_ERROR_CODE = "gfp_error_code_key"
        const val EXTRA_ERROR_MESSAGE = "gfp_error_message_key"
    }

    /**
     * Lists the seven actions onReceive handles; once the receiver is registered with this filter,
     * an action left out here never reaches it.
     */
    var intentFilter = IntentFilter().apply {
        addAction("com.naver.gfpsdk.nda.fullscreen.imp")
        addAction("com.naver.gfpsdk.nda.fullscreen.fail_show")
        addAction("com.naver.gfpsdk.nda.fullscreen.show")
        addAction("com.naver.gfpsdk.nda.fullscreen.close")
        addAction("com.naver.gfpsdk.nda.fullscreen.click")
        addAction("com.naver.gfpsdk.nda.fullscreen.fail_load")
        addAction("com.naver.gfpsdk.nda.fullscreen.complete")
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        if (intent == null || matchesAdKey(intent).not()) return

        // Load failures are reported as no-fill errors and show failures as rendering errors. A
        // missing error-code extra becomes "GFP_INTERNAL_ERROR", while the message may stay null.
        // On close, the elapsed-time string extra is parsed to Long, or 0 is passed when it is
        // absent.
        when (intent.action) {
            "com.naver.gfpsdk.nda.fullscreen.imp" -> adListener.onAdImpression()
            "com.naver.gfpsdk.nda.fullscreen.fail_load" -> adListener.onAdLoadedFail(
                GfpError.invoke(
                    AdErrorCode.LOAD_NO_FILL_ERROR,
                    intent.getStringExtra(EXTRA_ERROR_CODE)
                        ?: "GFP_INTERNAL_ERROR",
                    intent.getStringExtra(EXTRA_ERROR_MESSAGE),
                    AdResultType.NO_FILL
                )
            )
            "com.naver.gfpsdk.nda.fullscreen.show" -> adListener.onAdStart()
            "com.naver.gfpsdk.nda.fullscreen.complete" -> adListener.onAdCompleted()
            "com.naver.gfpsdk.nda.fullscreen.fail_show" -> adListener.onAdDisplayFail(
                GfpError.invoke(
                    AdErrorCode.REWARDED_RENDERING_ERROR,
                    intent.getStringExtra(EXTRA_ERROR_CODE)
                        ?: "GFP_INTERNAL_ERROR",
                    intent.getStringExtra(EXTRA_ERROR_MESSAGE)
                )
            )
            "com.naver.gfpsdk.nda.fullscreen.click" -> adListener.onAdClicked()
            "com.naver.gfpsdk.nda.fullscreen.close" -> adListener.onAdClosed(
                (intent.getStringExtra(EXTRA_ELAPSED_TIME)?.toLong() ?: 0L)
            )
            else -> {
                // Actions outside the handled set are only logged.
                Logger2.d("FullScreenBroadcastReceiver", "No target action - ${intent.action}")
            }
        }
    }

    /**
     * A missing key extra reads as null and so cannot equal the non-null channel id; such intents
     * are ignored.
     */
    @VisibleForTesting
    fun matchesAdKey(intent: Intent) = receiveChannelId == intent.getStringExtra(EXTRA_AD_KEY)

}
