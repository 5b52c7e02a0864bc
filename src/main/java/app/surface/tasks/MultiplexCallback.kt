package app.surface.tasks

import android.os.Bundle
import app.codeless.CodelessManager
import app.codeless.OnShakeListener
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import java.util.Date
import remoteconfig.ConfigFetcher

/**
 * One callback object serving several listener interfaces; [type] selects the behaviour
 * and [obj1] / [obj2] carry the captured values for it.
 */
class MultiplexCallback(val type : Int, val obj1 : Any?, val obj2 : Any?) :
    Continuation<Any?, Any?>,
    OnShakeListener {

    override fun onShake() {
        val appId = obj2 as String
        // Each stage is skipped once its target is marked as crashing. Throwables are caught and
        // handed to handleThrowable rather than thrown from here.
        if (!CrashShieldHandler.isObjectCrashing(CodelessManager::class.java)) {
            val appSettings = obj1 as FetchedAppSettings?
            try {
                // A null settings object counts as disabled. Both the app settings and the SDK
                // must enable codeless setup.
                val codelessEventsEnabled = appSettings != null && appSettings.codelessEventsEnabled
                val codelessSetupEnabled = FacebookSdk.getCodelessSetupEnabled()
                if (codelessEventsEnabled && codelessSetupEnabled) {
                    val manager = CodelessManager
                    if (CrashShieldHandler.isObjectCrashing(manager)) {
                        return
                    }
                    try {
                        // codelessReady is set before the task is queued, so later shakes return early instead
                        // of queueing again.
                        if (CodelessManager.codelessReady) {
                            return
                        }
                        CodelessManager.codelessReady = true
                        FacebookSdk.getExecutor().execute {
                            // The server says whether indexing is on for this device session.
                            val request = GraphRequest.newPostRequest(null, "$appId/app_indexing_session", null, null)
                            request.parameters = Bundle().apply { putString("device_session_id", CodelessManager.getCurrentDeviceSessionID()) }
                            CodelessManager.updateAppIndexing(request.executeAndWait().getJSONObject()?.optBoolean("is_app_indexing_enabled", false) ?: false)
                            CodelessManager.codelessReady = false
                        }
                    } catch (inner : Throwable) {
                        CrashShieldHandler.handleThrowable(inner, manager)
                    }
                }
            } catch (th : Throwable) {
                CrashShieldHandler.handleThrowable(th, CodelessManager::class.java)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>) : Any? {
        when(type) {
            6 -> {
                val fetchHandler = obj1 as ConfigFetcher
                val fetchTime = obj2 as Date
                // Success stores status -1 together with the fetch time. A throttled failure
                // stores 2 and any other failure stores 1. A failed task with no exception stores
                // nothing. Every write holds the lock on the cache, and the same task is always
                // returned.
                if (task.isSuccessful) {
                    val metadata = fetchHandler.cache
                    synchronized(metadata) {
                        metadata.prefs.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = fetchHandler.cache
                            synchronized(metadata) {
                                metadata.prefs.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = fetchHandler.cache
                            synchronized(metadata) {
                                metadata.prefs.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
            else -> {
                // The other continuations of this kind need library internals that are not public.
                return task
            }
        }
    }
}
