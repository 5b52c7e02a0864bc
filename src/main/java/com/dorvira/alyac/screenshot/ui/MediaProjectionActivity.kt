package com.dorvira.alyac.screenshot.ui

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import app.util4.getScreenHeightExcludeIgnoreInsect
import app.util4.getScreenWidthExcludeIgnoreInsect

/**
 * Asks for screen capture through the system's media projection dialog. When it is granted,
 * MediaProjectionService starts with the result; the activity closes either way.
 */
class MediaProjectionActivity : AppCompatActivity() {
    companion object {
        fun startActivity(context: Context, isPermissionExecution: Boolean = false) {
            Intent(context, MediaProjectionActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(MediaProjectionService.EXTRA_IS_PERMISSION_EXECUTION, isPermissionExecution)
            }.also {
                context.startActivity(it)
            }
        }
    }

    private val projectionRequest = registerForActivityResult(
        object : ActivityResultContract<Unit, Pair<Int, Intent?>>() {
            override fun createIntent(context: Context, input: Unit): Intent =
                (context.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                    .createScreenCaptureIntent()

            override fun parseResult(resultCode: Int, intent: Intent?): Pair<Int, Intent?> = Pair(resultCode, intent)
        }
    ) { (resultCode, data) ->
        if (resultCode == RESULT_OK && data != null) {
            MediaProjectionService.startService(
                this,
                "alyacProjection",
                getScreenWidthExcludeIgnoreInsect(),
                getScreenHeightExcludeIgnoreInsect(),
                resultCode,
                data,
                intent.getBooleanExtra(MediaProjectionService.EXTRA_IS_PERMISSION_EXECUTION, false)
            )
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            projectionRequest.launch(Unit)
        }
    }
}
