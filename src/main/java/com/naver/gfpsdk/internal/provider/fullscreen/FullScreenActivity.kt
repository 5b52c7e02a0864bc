package com.naver.gfpsdk.internal.provider.fullscreen

import ad.view.AdViewController
import ad.view.BaseFullScreenController
import ad.view.ChannelState
import ad.view.FullScreenVideoDecorator
import ad.view.FullscreenCompleteHandler
import ad.view.StateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.content.IntentCompat
import com.naver.gfpsdk.internal.provider.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.provider.FullScreenOptions

/**
 * Plays a full-screen (rewarded) video ad. The resolved VAST and the request come in the intent
 * extras; what happens is broadcast under the FullScreenOptions' channel key to the adapter's
 * FullScreenBroadcastReceiver.
 */
class FullScreenActivity : Activity() {
    private var controller: AdViewController? = null
    private var baseController: AdViewController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val options = IntentCompat.getParcelableExtra(intent, EXTRA_OPTIONS, FullScreenOptions::class.java)
        if (options?.changeOrientationIsAllowed == false) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        val base = BaseFullScreenController(this, options, StateListener { state, message ->
            when (state) {
                ChannelState.ERROR -> {
                    // The decorator may report an error while it is being built, before
                    // controller is set, so the broadcast goes through the base controller.
                    baseController?.broadcastAction(
                        "com.naver.gfpsdk.nda.fullscreen.fail_show",
                        mapOf(FullScreenBroadcastReceiver.EXTRA_ERROR_MESSAGE to (message ?: ""))
                    )
                    finish()
                }
                ChannelState.CLOSE -> finish()
                ChannelState.READY -> Unit
            }
        })
        baseController = base
        // The complete handler broadcasts completion; the decorator plays the video around it.
        val created = FullScreenVideoDecorator(FullscreenCompleteHandler(base))
        controller = created
        savedInstanceState?.let { created.restoreState(it) }
        // The controllers' members carry their lifecycle steps under other names, as the base
        // controller's log lines tell: pause() shows the ad, destroy() is the activity's start,
        // release() its resume, start() its pause, resume() its stop and stop() its destroy.
        if (options?.playOnCreate != false) {
            created.pause()
        }
    }

    override fun onStart() {
        super.onStart()
        controller?.destroy()
    }

    override fun onResume() {
        super.onResume()
        controller?.release()
    }

    override fun onPause() {
        controller?.start()
        super.onPause()
    }

    override fun onStop() {
        controller?.resume()
        super.onStop()
    }

    override fun onDestroy() {
        controller?.stop()
        controller = null
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        controller?.onConfigChanged(newConfig)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        controller?.saveState(outState)
    }

    companion object {
        const val EXTRA_OPTIONS = "gfp_full_screen_option"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, FullScreenActivity::class.java)

        /** Starts the activity; outside an activity it needs a task of its own. */
        @JvmStatic
        fun startActivity2(context: Context, intent: Intent) {
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
