/*
 * Tracks activity lifecycle for codeless event setup, with every entry point guarded by the crash
 * shield. When an activity resumes and the enabled flag is set, the activity is added to the
 * lifecycle tracker. If the fetched app settings allow codeless events, the shared sensor listener
 * is registered with a fresh callback and a new detector for that activity is scheduled. Pause
 * reverses this using the sensor manager and detector saved by the last such resume. Destroy
 * always reaches the tracker. Separate accessors hold the app-indexing flag and a lazily created
 * device session id.
 */
package app.codeless

import android.app.Activity
import android.hardware.SensorManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import app.surface.tasks.MultiplexCallback
import com.facebook.FacebookSdk
import com.facebook.internal.FetchedAppSettingsManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each method returns early when the crash guard already marks this object as crashing, and hands
 * any throwable to the guard instead of propagating it.
 */
object CodelessManager {
    private val shakeListener = BottomSheetBuilder()
    /**
     * Starts true and gates only resume and pause; onActivityDestroyed ignores it. If it is
     * switched off between a resume and its pause, the activity stays in the tracker and the
     * listener stays registered.
     */
    private val enabled = AtomicBoolean(true)
    /**
     * Starts false and changes only through updateAppIndexing.
     */
    private val appIndexingEnabled = AtomicBoolean(false)

    @Volatile
    internal var codelessReady: Boolean = false

    /**
     * This and scheduler keep the values from the most recent resume that passed the settings
     * check. A pause with no such resume does nothing with them because both calls are null-safe.
     */
    private var sensorManager: SensorManager? = null
    private var scheduler: ButtonEventType? = null
    private var deviceSessionId: String? = null

    @JvmStatic
    fun enable() {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return
        try {
            enabled.set(true)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
        }
    }

    @JvmStatic
    fun disable() {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return
        try {
            enabled.set(false)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return
        try {
            if (!enabled.get()) return

            ActivityLifecycleTracker.getInstance().add(activity)
            val context = activity.applicationContext
            val applicationId = FacebookSdk.getApplicationId()
            val settings = FetchedAppSettingsManager.getAppSettingsWithoutQuery(applicationId)
            if (settings != null && settings.codelessEventsEnabled) {
                // If the service is missing, the method returns after the activity was already
                // added to the tracker, so no listener or detector is set up for it.
                val sensorManager = context.getSystemService("sensor") as SensorManager? ?: return
                this.sensorManager = sensorManager
                val accelerometer = sensorManager.getDefaultSensor(1)
                val detector = ButtonEventType(activity)
                this.scheduler = detector

                // The same listener instance serves every activity, and each resume replaces its
                // shake callback. Pause unregisters it, so only one registration is expected at a
                // time.
                val listener = shakeListener
                listener.setOnShakeListener(MultiplexCallback(8, settings, applicationId))
                sensorManager.registerListener(listener, accelerometer, SensorManager.SENSOR_DELAY_UI)

                if (settings.codelessEventsEnabled) {
                    detector.schedule()
                }
            } else {
                // crash-state check whose result is not used
                CrashGuard.isObjectCrashing(this)
            }
            // crash-state check whose result is not used
            CrashGuard.isObjectCrashing(this)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return
        try {
            if (!enabled.get()) return

            ActivityLifecycleTracker.getInstance().remove(activity)
            // After a resume that failed the settings check, this unschedules the detector left
            // over from an earlier activity.
            scheduler?.unschedule()
            sensorManager?.unregisterListener(shakeListener)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
        }
    }

    @JvmStatic
    fun onActivityDestroyed(activity: Activity) {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return
        try {
            // Runs even when disabled, so the tracker can release activities added before the flag
            // was cleared.
            ActivityLifecycleTracker.getInstance().destroy(activity)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
        }
    }

    @JvmStatic
    internal fun getIsAppIndexingEnabled(): Boolean {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return false
        try {
            return appIndexingEnabled.get()
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
            // Crash fallback: indexing is reported as off.
            return false
        }
    }

    @JvmStatic
    internal fun updateAppIndexing(enabled: Boolean) {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return
        try {
            appIndexingEnabled.set(enabled)
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
        }
    }

    @JvmStatic
    internal fun getCurrentDeviceSessionID(): String? {
        if (CrashGuard.isObjectCrashing(CodelessManager::class.java)) return null
        try {
            // Created on the first successful call and reused afterwards. The null return only
            // comes from the crash-guard paths.
            if (deviceSessionId == null) {
                deviceSessionId = UUID.randomUUID().toString()
            }
            return deviceSessionId as String
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(e, CodelessManager::class.java)
            return null
        }
    }
}
