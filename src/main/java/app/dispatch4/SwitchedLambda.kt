/*
 * Routes several callbacks through one Function1: ad-free purchasing, scan-result migration,
 * Compose lifecycle observing and a test billing screen. The selector passed at construction
 * chooses which body runs. Each body casts first, second and third back to the types its call site
 * stored, so a mismatched selector and captured values fail with a ClassCastException only when
 * invoked. Purchase bodies hand work to BillingManager and pass the fragment or check item as the
 * listener. The migration body converts one scanned sub-item into a detected item.
 */
package app.dispatch4

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.dorvira.alyac.database.types.AYScanScannedItemV2
import com.dorvira.alyac.database.types.AYScanScannedSubItemV2
import com.dorvira.alyac.domain.model.InAppPurchaseState
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import antivirus.scan.AntiVirusOnAccessScanDetectedItem
import app.action.items.InAppPurchaseCheckItem
import app.billing2.BillingManager
import app.debug.TaskRunnable
import app.debug.TestInAppBillingListener
import app.debug.TestInAppFragment
import app.migration.DatabaseMigrator
import app.prefs.inapp.InAppPurchasePrefs
import com.android.billingclient.api.ProductDetails as PurchaseFlowParams
import app.billing2.model.PaymentType
import app.product.ProductSku

// Several lambdas share this one class; [selector] picks which body runs and
// [first], [second] and [third] hold that body's captured values.
class SwitchedLambda(
    val first: Any?,
    val selector: Int,
    val second: Any?,
    val third: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds the consume-on-cancel callback (selector 1), putting the fragment in first so the
     * shared layout holds.
     */
    constructor(billingManager: BillingManager, purchase: Purchase, fragment: AdFreeFragment) :
        this(fragment, 1, billingManager, purchase)

    /**
     * p1 is the single argument each body expects; bodies with no real result return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
        0 -> {
          val it = p1 as Long?
          val activeOfferId: String
          // A null expiry value and a missing active offer both leave the offer id as an empty
          // string.
          if (it != null) {
            activeOfferId = PurchasePolicy.getActiveOfferId(ProductSku.AdFreeAlyac, it) ?: ""
          } else {
            activeOfferId = ""
          }
          val fragment = first as AdFreeFragment
          // The offer id is stored on the fragment first because launchPurchaseFlow is passed
          // fragment.offerId, not the local value.
          fragment.offerId = activeOfferId
          val billingManager = fragment.billingManager.value
          // When the fragment's billing manager state holds null, no purchase flow starts, though
          // the offer id stays set.
          if (billingManager != null) billingManager.launchPurchaseFlow(second as FragmentActivity, third as PurchaseFlowParams, PaymentType.NONE, fragment.offerId, InAppPurchasePrefs.adFreeObfuscatedAccountId, fragment)
          Unit
        }
        1 -> {
          val it = p1 as InAppPurchaseState.InAppPurchaseStateData
          val fragment = first as AdFreeFragment
          // Only a cancelled state consumes the purchase; the UI refresh below runs in every case.
          if (it.isCancelled()) {
            (second as BillingManager).consumeInAppPurchase(third as Purchase, fragment)
          }
          fragment.refreshPurchaseUi()
          Unit
        }
        2 -> {
          val subItem = p1 as AYScanScannedSubItemV2
          val item = third as AYScanScannedItemV2
          val db = second as DatabaseWrapper
          val detectedTime = item.scannedEndDate
          first as DatabaseMigrator.ScanResultMigration

          val detectedItem: AntiVirusOnAccessScanDetectedItem
          // A score of -1 yields an empty item that is not saved
          if (subItem.score == -1) {
            detectedItem = AntiVirusOnAccessScanDetectedItem()
          } else {
            detectedItem = AntiVirusOnAccessScanDetectedItem()
            detectedItem.score = subItem.score
            detectedItem.malName = subItem.malName
            detectedItem.packName = subItem.packName
            detectedItem.targetExtension = subItem.targetExtention
            detectedItem.targetPath = subItem.targetPath
            detectedItem.engineName = subItem.engine
            detectedItem.malType = subItem.malType.toInt()
            // For example, targetPath "/data/app/x/base.apk" with packName "com.x" gives true,
            // while a path under "/sdcard" or an empty package name gives false.
            detectedItem.isInstalledPackage = subItem.targetPath.startsWith("/data") && subItem.packName.isNotEmpty()
            detectedItem.firstCleanType = if (subItem.isClean) 1 else 0
            // Both clean types start equal, and detected and update times both come from the
            // parent item's scan end date.
            detectedItem.lastCleanType = detectedItem.firstCleanType
            detectedItem.detectedTime = detectedTime
            detectedItem.updateTime = detectedTime
            detectedItem.save(db)
          }
          // Returned in both branches, so callers get an item even for a -1 score.
          detectedItem
        }
        7 -> {
          val scope = p1 as DisposableEffectScope
          val lifecycleEvent = second as Lifecycle.Event
          val state = third as State<*>
          // state.value is read when the event arrives, so the observer calls whichever lambda the
          // state holds then, not the one current at registration.
          val observer = LifecycleEventObserver { _, event ->
            if (event == lifecycleEvent) {
              (state.value as () -> Unit).invoke()
            }
          }
          val owner = first as LifecycleOwner
          owner.lifecycle.addObserver(observer)
          // The onDispose result is this branch's value, so the observer is removed when the
          // effect is disposed.
          scope.onDispose { owner.lifecycle.removeObserver(observer) }
        }
        8 -> {
          val expiryTime = p1 as Long?
          val purchase = first as Purchase
          val billingManager = second as BillingManager
          val checkItem = third as InAppPurchaseCheckItem

          // An expired purchase is consumed, any other one is verified
          if (expiryTime != null && PurchasePolicy.isExpired(ProductSku.AdFreeAlyac, purchase.purchaseTime, expiryTime))
              // The check item is passed as the listener for the consume call.
              billingManager.consumeInAppPurchase(purchase, checkItem)
          else checkItem.verifyPurchase(billingManager, purchase, ProductSku.AdFreeAlyac)
          Unit
        }
        9 -> {
          val purchases = p1 as List<Purchase>
          val fragment = first as TestInAppFragment

          val activity = fragment.activity
          // A detached fragment has no activity, so the purchases are dropped without any
          // callback.
          if (activity != null) {
            val listener = third as TestInAppBillingListener
            val billingManager = second as BillingManager
            // Posts the work to the UI thread as TaskRunnable selector 0, carrying the purchases,
            // fragment, manager and listener.
            activity.runOnUiThread(TaskRunnable(0, purchases, fragment, billingManager, listener))
          }
          Unit
        }
        else -> throw IllegalArgumentException("No lambda of selector $selector")
        }
    }
}
