/*
 * Makes sure a set of optional Play services modules is present before reporting ready. It first
 * checks whether the modules are available and requests an install only when they are not. The
 * listener field marks a request in flight: ensureReady sets it, and the success and failure paths
 * clear it, either directly or through ModuleInstallStatusListener once the install ends. Status
 * updates run on one background thread.
 */
package app.notify

import android.content.Context
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.common.moduleinstall.ModuleInstallClient
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest
import java.util.concurrent.Executors

class ModuleInstaller(appContext: Context) {
    companion object {}

    private val moduleInstallClient: ModuleInstallClient = ModuleInstall.getClient(appContext.applicationContext)

    private val listenerExecutor = Executors.newSingleThreadExecutor()

    @JvmField internal var listener: ModuleInstallStatusListener? = null

    /**
     * Unregisters from the client and clears the field; does nothing when no request is active.
     */
    fun removeListener() {
        listener?.let {
            moduleInstallClient.unregisterListener(it)
            listener = null
        }
    }

    fun cancel() {
        removeListener()
    }

    /**
     * An empty supplier list fails at once, and a call made while a request is active returns
     * without any callback.
     */
    fun ensureReady(apiSuppliers: Array<out () -> OptionalModuleApi>, callback: UpdateCallback) {
        if (apiSuppliers.isEmpty()) {
            callback.onError(ModuleInstallError.REQUEST_FAILED)

            return
        }

        if (listener != null) return

        // Suppliers run here so that one that throws is reported as AVAILABLE_FAILED with its
        // cause.
        val apis = try {
            Array(apiSuppliers.size) { apiSuppliers[it]() }
        } catch (e: Throwable) {
            callback.onError(ModuleInstallError.AVAILABLE_FAILED, e)

            return
        }

        val listener = ModuleInstallStatusListener(this, callback)

        // Set before the async check so that overlapping calls are dropped by the guard above.
        this.listener = listener

        moduleInstallClient
            .areModulesAvailable(*apis)
            .addOnSuccessListener { response ->
                if (response.areModulesAvailable()) {
                    // Nothing has been registered with the client yet, so clearing the field is
                    // enough.
                    this.listener = null

                    callback.onReady()
                } else {

                    moduleInstallClient
                        .installModules(
                            ModuleInstallRequest.newBuilder()
                                .apply { apis.forEach { addApi(it) } }
                                .setListener(listener, listenerExecutor)
                                .build(),
                        )
                        .addOnSuccessListener { installed ->
                            if (installed.areModulesAlreadyInstalled()) {
                                // Modules that are already installed are ready at once; for a real
                                // install, the ready or error call comes from
                                // ModuleInstallStatusListener.
                                removeListener()

                                callback.onReady()
                            }
                        }
                        .addOnFailureListener {
                            removeListener()

                            callback.onError(ModuleInstallError.REQUEST_FAILED)
                        }
                }
            }
            .addOnFailureListener {
                removeListener()

                callback.onError(ModuleInstallError.AVAILABLE_FAILED)
            }
    }

    enum class ModuleInstallError {
        AVAILABLE_FAILED,
        REQUEST_FAILED,
        DOWNLOAD_FAILED,
    }
}
