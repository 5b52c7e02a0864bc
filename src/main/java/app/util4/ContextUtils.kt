/*
 * Context and Activity helpers: window flag changes for a transparent or restored status bar,
 * null-tolerant ACTION_VIEW launches that log their failures, navigation bar height lookup,
 * walking wrapper contexts back to an Activity, version-aware vibration and an overlay permission
 * check. The top-level extensions hold the logic, and the two objects only forward to them as
 * static methods.
 */
package app.util4

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.annotation.StringRes
import app.log.Logger2
import com.safedk.android.utils.Logger

/**
 * Reverses setTransparentStatusBar: setFlags with value 0 and mask FLAG_LAYOUT_NO_LIMITS clears
 * only that flag, and the window then draws the status bar background again.
 */
fun clearTransparent(contextActivity: Activity?) {
    contextActivity?.window?.apply {
        setFlags(0, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (VersionChecks.isOverMashmallow()) {
            // Assigning rather than or-ing replaces every other system UI visibility flag with the
            // light status bar flag alone.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}

/**
 * Lets the window lay out under the system bars and paints the status bar with color, which is
 * transparent by default; a null activity or window does nothing.
 */
fun setTransparentStatusBar(contextActivity: Activity?, color: Int = android.graphics.Color.TRANSPARENT) {
    contextActivity?.window?.apply {
        setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        statusBarColor = color
    }
}

fun Context.startActivitySafe(intent: Intent?) {
    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
    if (intent == null) {
        return
    }
    startActivity(intent)
}

/**
 * Each flag is added to the VIEW intent. A null receiver skips the launch, and any exception from
 * parsing or starting is logged and swallowed.
 */
fun Context?.startActionView(res: String, vararg flags: Int) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(res))
        flags.forEach {
            intent.addFlags(it)
        }
        this?.startActivitySafe(intent)
    } catch (e: Exception) {
        Logger2.exception(e)
    }
}

fun Context?.startActionView(res: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(res))
        this?.startActivitySafe(intent)
    } catch (e: Exception) {
        Logger2.exception(e)
    }
}

/**
 * Resolves the string resource to the URI text first, then adds flags and launches like the String
 * overload.
 */
fun Context?.startActionView(@StringRes res: Int, vararg flags: Int) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(this?.getString(res)))
        flags.forEach {
            intent.addFlags(it)
        }
        this?.startActivitySafe(intent)
    } catch (e: Exception) {
        Logger2.exception(e)
    }
}

val Context.navigationBarSize: Int
    get() {
        // getIdentifier gives 0 when the platform dimen is absent, and looking up 0 throws
        // NotFoundException, which is reported as a height of 0.
        return try {
            resources.getDimensionPixelSize(
                resources.getIdentifier("navigation_bar_height", "dimen", "android")
            )
        } catch (nfe: Resources.NotFoundException) {
            0
        }
    }

tailrec fun Context.findActivity(): Activity? = when {
    // Application is tested before ContextWrapper because it is itself a wrapper, and it must end
    // the search with null instead of being unwrapped.
    this is Application -> null
    this is Activity -> this
    this is ContextWrapper -> {
        val base: Context? = baseContext
        // Stop when the wrapper has no base or wraps itself
        if (base == null || base == this) null else base.findActivity()
    }
    else -> null
}

/**
 * Picks the API by platform level: VibratorManager from S, a one-shot VibrationEffect on O to R,
 * and the plain millisecond call below O. Errors are logged, not thrown.
 */
fun Context.vibrate(milliSeconds: Long = 100) {
    try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            val vibrator = vibratorManager.defaultVibrator
            vibrator.vibrate(milliSeconds.oneShotVibration)
        } else {
            @Suppress("Deprecation")
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = milliSeconds.oneShotVibration

                vibrator.vibrate(effect)
            } else {
                @Suppress("Deprecation")
                vibrator.vibrate(milliSeconds)
            }
        }
    } catch (exception: Exception) {
        Logger2.exception(exception)
    }
}

fun Context.requireActivityContext(): Context {
    // Falls back to the receiver when no Activity sits in the wrapper chain, so the result is
    // never null.
    return this.findActivity() ?: this
}

fun Context.requireActivityContextOrNull(): Context? {
    return this.findActivity()
}

fun Context.hasOverlayPermission(): Boolean {
    // Below Marshmallow the answer is always false.
    return if (VersionChecks.isOverMashmallow()) Settings.canDrawOverlays(this) else false
}

@JvmName("navigationBarSizeOf")
fun Context.getNavigationBarSize(): Int = navigationBarSize

/** Static entry points for Java callers and for callers that name the class. */
object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    @JvmStatic
    fun startActionView(context: Context?, res: String, vararg flags: Int) = context.startActionView(res, *flags)

    @JvmStatic
    fun getNavigationBarSize(context: Context): Int = context.navigationBarSize

    @JvmStatic
    fun hasOverlayPermission(context: Context): Boolean = context.hasOverlayPermission()
}

object NavigationBarUtils {
    @JvmStatic
    fun getNavigationBarSize(context: Context): Int = context.navigationBarSize
}

/** A one-shot vibration of this many milliseconds at the default strength. */
val Long.oneShotVibration: android.os.VibrationEffect
    get() = android.os.VibrationEffect.createOneShot(this, android.os.VibrationEffect.DEFAULT_AMPLITUDE)
