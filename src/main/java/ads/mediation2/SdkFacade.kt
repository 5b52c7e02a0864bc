package ads.mediation2

import android.content.Context
import ad2.SdkProperties
import ad2.AdRequestInfo
import ad.provider.SdkInitializer

/** This class initializes Ad SDK.  */
object SdkFacade {
    /** Initializes Ad SDK.  */
    @JvmStatic
    @JvmOverloads
    fun initialize(context: Context, initializationListener: InitializationListener? = null) {
        // @JvmOverloads gives Java callers a one-argument form with no listener. This object keeps
        // no state of its own: every property reads or writes SdkInitializer.
        SdkInitializer.initialize(context, initializationListener)
    }

    /** Returns sdkProperties
     *
     * @return sdkProperties
     */
    @JvmStatic
    var sdkProperties: SdkProperties
        get() = SdkInitializer.sdkProperties
        set(sdkProperties) {
            SdkInitializer.sdkProperties = sdkProperties
        }

    /** Returns userProperties
     *
     * @return userProperties
     */
    @JvmStatic
    var userProperties: AdRequestInfo
        get() = SdkInitializer.userProperties
        set(userProperties) {
            SdkInitializer.userProperties = userProperties
        }

    /**
     * Returns whether the Ad SDK is initialized.
     *
     * @return true if the Ad SDK is initialized.
     */
    @JvmStatic
    val isInitialized: Boolean
        get() = SdkInitializer.isReady
}
