/*
 * Holds the process-wide application Context and activity lifecycle monitor, and answers package,
 * permission and receiver queries through them. Both lateinit fields are assigned by
 * SdkInitializer.initialize, and every getter and function here reads one of them, so callers must
 * initialize first. Package lookups catch any exception and return null instead.
 */
package com.kakao.ad.app

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import com.kakao.ad.adid.ActivityLifecycleMonitor
import com.kakao.ad.adid.Releasable

object AppContext {

    /**
     * Reading this before SdkInitializer sets it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    internal lateinit var appLifecycleObserver: ActivityLifecycleMonitor

    val packageName: String get() = context.packageName

    val appMetaData: Bundle?
        get() = try {
            // Falls back to the PackageManager when the application info carries no meta-data
            context.applicationInfo.metaData
                ?: context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ).metaData
        } catch (e: Exception) {
            null
        }

    val versionName: String?
        get() = try {
            context.packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: Exception) {
            null
        }

    fun hasPermission(permission: String) =
        context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

    fun getReceiverInfo(
        receiverName: String,
        flags: Int
    ): ActivityInfo? = try {
        context.packageManager.getReceiverInfo(ComponentName(packageName, receiverName), flags)
    } catch (e: Exception) {
        null
    }

    /**
     * Delegates to the installed monitor; the returned Releasable ends the subscription.
     */
    internal fun observeLifecycle(onNext: (ActivityLifecycleMonitor.ObserverSubscription, Boolean) -> Unit): Releasable =
        appLifecycleObserver.subscribe(onNext)
}
