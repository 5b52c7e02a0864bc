/*
 * Static helpers for the purchase screen: reading the server time, reporting a consumed purchase,
 * checking the menu feature flag and pushing purchase-state tags. Each server call wraps
 * InAppPurchaseClient and reduces its three callbacks to one result or a retry.
 */
package app.dispatch4

import android.content.Context
import app.billing.InAppPurchaseClient
import app.core2.AdType
import app.core2.UserModeManager
import app.prefs.inapp.InAppPurchasePrefs
import app.inappmessage.PushFacade
import com.dorvira.alyac.domain.model.ServerTime

class PurchaseHelper {

    companion object {

        fun fetchServerTimeMillis(
            context: Context,
            onResult: (Long?) -> Unit
        ) {
            // On success, the response's serverTimeMillis is passed on, or null when it has no
            // data. Failure and error both pass null, so callers treat null as no time.
            InAppPurchaseClient(context).getServerTime(
                { data ->
                    onResult((data as ServerTime).data?.serverTimeMillis)
                },
                { error,reason ->
                    onResult(null)
                },
                { error ->
                    onResult(null)
                }
            )
        }

        /**
         * Failure or error calls this again with retryCount plus one, and success stops the chain.
         * Each retry reuses the application context taken here.
         */
        fun reportConsumed(context: Context, purchaseToken: String, retryCount: Int = 0) {
            val appContext = context.applicationContext
            // Reports the consumption again with the next retry count.
            val retry = { reportConsumed(appContext, purchaseToken, retryCount + 1) }

            InAppPurchaseClient(appContext).sendConsumedPurchase(
                purchaseToken,
                { data ->
                },
                {data, message ->
                    retry()
                },
                { error ->
                    retry()
                }
            )
        }

        fun shouldShowAlyacAdFreeEntry(): Boolean {
            // True when UserModeManager enables the ad-free menu feature.
            return UserModeManager.INSTANCE.isEnableFeature(AdType.MenuAlyacAdFree)
        }

        fun syncInAppPurchaseCrmTags(context: Context) {
            // Pushes both purchase flags as "true" or "false" device tags. Call it after changing
            // either flag, as onConsumedSuccess does.
            PushFacade.setTag<String>(
                context,
                PushFacade.DeviceTagKey.TAG_KEY_INAPP_AD_ZERO_STATE,
                InAppPurchasePrefs.inAppAdFreePurchase.toString()
            )
            PushFacade.setTag<String>(
                context,
                PushFacade.DeviceTagKey.TAG_KEY_ALYAC_AD_FREE_STATE,
                InAppPurchasePrefs.adFreeAlyacPurchase.toString()
            )
        }
    }
}
