/*
 * Shows the result of a screen capture whose image Uri arrives in the "uri_data" extra, or runs
 * one action on that image without showing the result screen. The three-argument startActivity
 * stores an action string in the companion object. onCreate copies it into the instance field,
 * dispatches to delete, edit or share, and then clears the companion value. With no action,
 * showCaptureResult binds the ad slot, the image and the buttons, and finishes the activity when
 * the Uri is null. The instance action decides whether delete, edit and share finish the activity
 * once their dialog or chooser is done.
 */
package com.dorvira.alyac.screenshot.ui

import ad.mediation.MediationAdPlacement
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import app.capture.LayoutIds
import app.capture.R
import app.capture.ScreenshotAnalyticsWrapper
import app.capture.StringIds
import app.capture2.ActionLongClickListener
import app.capture2.CaptureCompleteDialogAction
import app.capture2.DeleteDialogClickListener
import app.util4.BuildConfigFlags
import app.util4.setOnThrottleClickListener
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class MediaProjectionCapturedActivity: Hilt_MediaProjectionCapturedActivity() {
    companion object {
        const val ACTION_DELETE = "ACTION_DELETE"
        const val ACTION_EDIT   = "ACTION_EDIT"
        const val ACTION_SHARE  = "ACTION_SHARE"

        /**
         * Static hand-off between the starter and the new instance: it is assigned right after the
         * intent is sent, read in onCreate and onNewIntent, and reset to null in onCreate once
         * dispatched.
         */
        var action: String? = null

        /**
         * NEW_TASK lets a non-activity context such as a service start this screen, and
         * EXCLUDE_FROM_RECENTS keeps it out of the recents list.
         */
        fun startActivity(context: Context, uri: Uri) {
            Intent(context, MediaProjectionCapturedActivity::class.java).apply {
                putExtra("uri_data", uri)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }.also {
                context.startActivity(it)
            }
        }

        /**
         * Same intent as the two-argument version; the only difference is that the action is
         * recorded for onCreate to dispatch.
         */
        fun startActivity(context: Context, uri: Uri, action: String) {
            Intent(context, MediaProjectionCapturedActivity::class.java).apply {
                putExtra("uri_data", uri)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            }.also {
                context.startActivity(it)
                this.action = action
            }
        }
    }

    @Inject lateinit var buildConfigChecker: BuildConfigFlags

    @Inject lateinit var screenshotAnalyticsWrapper: ScreenshotAnalyticsWrapper

    @JvmField
    var imageUri: Uri? = null

    /**
     * Non-null means the activity was opened only to run one action, so delete, edit and share
     * finish it afterwards; null means the result screen is showing and they leave it open.
     */
    private var action: String? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(this.intent)
        // Falls back to the current intent when the new one is null; the companion action is
        // copied here but, unlike in onCreate, not cleared.
        this.imageUri = (intent ?: this.intent).getParcelableExtra<Uri>("uri_data")
        this.action   = Companion.action
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        when(newConfig.orientation) {
            Configuration.ORIENTATION_UNDEFINED,
            Configuration.ORIENTATION_PORTRAIT -> {}
            Configuration.ORIENTATION_LANDSCAPE -> {}
            else -> {}
        }

        // Re-inflating replaces every view, so showCaptureResult must run again to rebind the ad
        // slot, the image and all listeners.
        setContentView(LayoutIds.activity_capture_result)

        showCaptureResult(imageUri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        imageUri = intent.getParcelableExtra<Uri>("uri_data")
        action = Companion.action
        // Example: startActivity(ctx, uri, ACTION_SHARE) leads to share(), which opens the chooser
        // and finishes because action is non-null; no layout is ever set. A string matching none
        // of the three constants runs nothing, but the companion value is still cleared.
        when {
            action == null -> {
                setContentView(LayoutIds.activity_capture_result)
                showCaptureResult(imageUri)
            }
            else -> {
                when(action) {
                    ACTION_DELETE -> {
                        delete()
                    }
                    ACTION_EDIT -> {
                        edit()
                    }
                    ACTION_SHARE -> {
                        share()
                    }
                }
                // Cleared so that a later two-argument start opens the result screen instead of
                // repeating the same action.
                Companion.action = null
            }
        }
    }

    fun delete() {
        // Shared with the button listeners; filled in once the dialog is built
        val dialogRef = Ref.ObjectRef<Dialog>()

        // Both buttons get the same listener type, told apart by 0 and 1, and receive dialogRef
        // before the dialog exists; they read its element only when clicked.
        val dialogLayout = LayoutInflater.from(this).inflate(LayoutIds.dialog_media_projection_delete, null, false).also { view ->
            view.findViewById<ButtonTypefaceTextView>(R.id.button_delete).setOnClickListener(DeleteDialogClickListener(this, dialogRef, 0))
            view.findViewById<ButtonTypefaceTextView>(R.id.button_cancel).setOnClickListener(DeleteDialogClickListener(this, dialogRef, 1))
        }

        AlertDialog.Builder(this)
            .setView(dialogLayout)
            .create().also { dialog->
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The transparent background and full width let the custom layout draw its own
                // frame across the screen.
                dialog.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
                // Only in action mode does dismissing the dialog close the activity; from the
                // result screen the user returns to it.
                dialog.setOnDismissListener {
                    if(action != null) {
                        finish()
                    }
                }
                // Filled in before show(), so any click on the dialog buttons finds the dialog in
                // dialogRef.
                dialogRef.element = dialog
            }.also {
                it.show()
            }
    }

    fun edit() {
        Intent(Intent.ACTION_EDIT).also { intent ->
            intent.setDataAndType(imageUri, "image/*")
            // Assigning flags replaces any existing ones; the chosen editor gets read access to
            // the content Uri.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            startActivity(Intent.createChooser(intent, getString(StringIds.capture_screen_shot_edit)))
        }

        if(action != null) {
            finish()
        }
    }

    fun share() {
        Intent(Intent.ACTION_SEND).also { intent ->
            intent.type = "image/jpeg"
            intent.putExtra(Intent.EXTRA_STREAM, this.imageUri)
            startActivity(Intent.createChooser(intent, getString(StringIds.capture_screen_shot_share)))
        }

        if(action != null) {
            finish()
        }
    }

    fun showCaptureResult(uri: Uri?) {
        // The ad placement is set before the null check, so it is bound even when the Uri is null
        // and the activity finishes.
        findViewById<DisplayAdLayout>(R.id.display_advertisement_layout).obriVex = MediationAdPlacement(AdvertisementPlacementId.CaptureComplete)
        uri?.also {
            // Sent on every bind, so a configuration change reports the view again.
            screenshotAnalyticsWrapper.sendEvent("S04_CompleteDialog_View")
            findViewById<ImageView>(R.id.image_view_captured).also {
                it.setImageURI(uri)

                // Tapping the image opens it in a viewer.
                it.setOnThrottleClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(uri, "image/*")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    })
                }

                // The long-click handler is attached only when the build config check reports a
                // test build.
                if(buildConfigChecker.isTestBuildConfig()) {
                    // Looks the captured image view up from itself
                    it.findViewById<ImageView>(R.id.image_view_captured).setOnLongClickListener(ActionLongClickListener(
                        0,
                        this,
                        uri
                    ))
                }
            }

            // Each of the five views delegates to CaptureCompleteDialogAction with its own index
            // from 0 to 4, through throttled click listeners.
            findViewById<View>(R.id.touch_outside).setOnThrottleClickListener { v ->
                CaptureCompleteDialogAction(
                this,
                0
            ).invoke(v) }
            findViewById<View>(R.id.image_view_delete).setOnThrottleClickListener { v ->
                CaptureCompleteDialogAction(
                this,
                1
            ).invoke(v) }
            findViewById<View>(R.id.image_view_edit).setOnThrottleClickListener { v ->
                CaptureCompleteDialogAction(
                this,
                2
            ).invoke(v) }
            findViewById<View>(R.id.image_view_share).setOnThrottleClickListener { v ->
                CaptureCompleteDialogAction(
                this,
                3
            ).invoke(v) }
            findViewById<View>(R.id.image_view_close).setOnThrottleClickListener { v ->
                CaptureCompleteDialogAction(
                this,
                4
            ).invoke(v) }
        }?: finish()
    }
}
