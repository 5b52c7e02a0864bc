/*
 * Shows an overlay built from resource IDs in the launching Intent: an optional title, HTML
 * content and an icon. onCreate requests window features before super.onCreate, inflates the
 * layout and registers the back callback. Then init reads the extras, fills the views and posts
 * two OverlaySetupRunnable steps on the main looper. onDestroy removes any steps still pending.
 */
package com.dorvira.alyac.user_interface

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.bindingadapters.TextViewBindingAdapters
import app.home.OverlayBackCallback
import app.home.OverlaySetupRunnable
import com.dorvira.alyac.R

class TransParentOverlayActivity : AppCompatActivity() {

    var titleRes = 0
    var content = 0
    var imgSrc = 0
    var showMillis = 3500L
    var handler: Handler? = null

    var isBackPressEnable = false

    companion object {
        const val KEYS_TITLE = "keys_title"
        const val KEYS_CONTENT = "keys_content"
        const val KEYS_IMG_SRC = "keys_img_src"
        const val KEYS_SHOW_MILLIS = "keys_show_millis"
    }

    fun addOnBackPressedAction() {
        val callback = OverlayBackCallback(this)
        onBackPressedDispatcher.addCallback(this, callback)
    }

    fun init() {
        titleRes = intent?.getIntExtra(KEYS_TITLE, 0) ?: 0
        content = intent?.getIntExtra(KEYS_CONTENT, 0) ?: 0
        imgSrc = intent?.getIntExtra(KEYS_IMG_SRC, 0) ?: 0
        // A missing extra or a null intent gives 3500 ms, so with the default step 1 runs 2.5 s
        // after step 0.
        showMillis = intent?.getLongExtra(KEYS_SHOW_MILLIS, 3500) ?: 3500L

        // Zero means the extra was absent; returning here comes before the handler is created, so
        // no steps are posted.
        if (content == 0 || imgSrc == 0) {
            finish()
            return
        }

        // The title is optional: at 0 the layout's own title text stays as it is.
        if (titleRes != 0) {
            findViewById<TextView>(R.id.text_view_title)!!.text = getString(titleRes)
        }

        TextViewBindingAdapters.setHtmlText(findViewById<TextView>(R.id.text_view_content)!!, content)
        findViewById<ImageView>(R.id.image_view_icon)!!.setImageResource(imgSrc)

        // Two delayed steps: one after a second, one after showMillis
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(OverlaySetupRunnable(this, 0), 1000L)
        handler?.postDelayed(OverlaySetupRunnable(this, 1), showMillis)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before the content view is set, so this comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setFinishOnTouchOutside(true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transparent_overlay)
        addOnBackPressedAction()
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels both delayed steps if the activity dies before they run; handler is still null
        // when init finished early.
        handler?.removeCallbacksAndMessages(null)
    }
}
