package app.debug

import android.app.AlertDialog
import android.content.Context
import android.widget.Toast
import androidx.camera.core.ImageCapture
import app.debug.TestInAppBillingListener
import com.android.billingclient.api.Purchase
import com.bd.android.shared.SharedUtils
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.json.JSONObject

class TaskRunnable(
    private val kind: Int,
    private val target: Any?,
    private val context: Any?,
    private val callback: Any?,
    private val extra: Any?
) : Runnable {

    /**
     * Maps its arguments onto kind 1's fields: skuIds to target, wrapper to context,
     * completionHandler to callback and skuType to extra.
     */
    constructor(wrapper: vx.i, skuType: vx.s_2, skuIds: List<*>, completionHandler: Runnable) :
        this(1, skuIds, wrapper, completionHandler, skuType)

    // Each kind runs a different deferred task with its own captured values
    override fun run() {
        // Fields are untyped, so each branch casts them; a caller must pass the types that branch
        // expects or the cast throws.
        when (kind) {
            0 -> {
                val list = target as List<Purchase>
                val fragment = this.context as TestInAppFragment
                // With no purchases, only a "no purchase history" toast is shown.
                if (!list.isEmpty()) {
                    val dialogContext = fragment.getContext()
                    // The dialog is skipped when the fragment has no context.
                    if (dialogContext != null) {
                        // One dialog row per purchase; a purchase with several products shows them
                        // comma-joined.
                        val labels = list.map { purchase -> purchase.products.joinToString(", ") }
                        val builder = AlertDialog.Builder(dialogContext)
                            .setTitle("취소할 상품")
                        val items = labels.toTypedArray()
                        val holder = this.extra as PurchaseHolder
                        val billingListener = this.callback as TestInAppBillingListener
                        builder.setItems(items, PurchaseItemClickListener(0, billingListener, list, holder, fragment))
                            .setNegativeButton("닫기", null)
                            .show()
                    }
                } else {
                    Toast.makeText(fragment.getContext(), "구매 이력이 없습니다.", Toast.LENGTH_SHORT).show()
                }
            }
            1 -> {
                val wrapper = this.context as vx.i
                val completionHandler = this.callback as Runnable
                val skuType = this.extra as vx.s_2
                val skuIds = this.target as List<String>
                // Nothing runs once this class is flagged as crashing.
                if (!hy.b_2.isObjectCrashing(vx.i::class.java)) {
                    try {
                        // A dynamic proxy implements the listener interface held in wrapper.g, so
                        // the billing call is made without a compile-time reference to that
                        // interface.
                        val listenerObj = Proxy.newProxyInstance(
                            wrapper.g.getClassLoader(),
                            arrayOf(wrapper.g),
                            wrapper.e_2(completionHandler)
                        )
                        val skuDetailsParams = wrapper.p.getSkuDetailsParams(skuType, skuIds)
                        vx.t.invokeMethod(wrapper.b, wrapper.n, wrapper.getBillingClient(), skuDetailsParams, listenerObj)
                    } catch (e: Throwable) {
                        hy.b_2.handleThrowable(e, vx.i::class.java)
                    }
                }
            }
            2 -> {
                val wrapper = this.target as vx.k_2
                val completionHandler = this.context as Runnable
                val productType = this.callback as vx.s_2
                val productIds = this.extra as ArrayList<String>
                if (!hy.b_2.isObjectCrashing(vx.k_2::class.java)) {
                    try {
                        val classLoader = wrapper.p.getClassLoader()
                        val interfaces = arrayOf(wrapper.p)
                        val handlerArgs = arrayOf<Any?>(completionHandler)
                        val listenerObj = Proxy.newProxyInstance(classLoader, interfaces, wrapper.b_2(handlerArgs))
                        val params = wrapper.b(productType, productIds)
                        // When no params are built, the query is not sent, and this code never
                        // invokes the completion handler.
                        if (params != null) {
                            vx.t.invokeMethod(wrapper.b, wrapper.C, wrapper.getBillingClient(), params, listenerObj)
                        }
                    } catch (e: Throwable) {
                        hy.b_2.handleThrowable(e, vx.k_2::class.java)
                    }
                }
            }
            3 -> {
                val value = this.callback as String
                val json = this.extra as JSONObject
                InMobiSdk.a(this.target as Context, this.context as SdkInitializationListener, value, json)
            }
            4 -> {
                val eventContext = this.context as rz.b0_2
                val scheduleCallback = this.callback as oz.h_2
                val event = this.extra as rz.t
                val scheduler = this.target as yz.a_2
                val logger = yz.a_2.f
                try {
                    val backendName = eventContext.getBackendName()
                    val backend = (scheduler.c as sz.l).get(backendName)
                    // An unregistered backend is reported through the callback as
                    // IllegalArgumentException instead of being thrown.
                    if (backend == null) {
                        val message = "Transport backend '" + eventContext.getBackendName() + "' is not registered"
                        logger.warning(message)
                        scheduleCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as pz.d_2).decorate(event)
                        (scheduler.e as a00.u).runCriticalSection(a00.o(scheduler, eventContext, decorated))
                        // The callback gets null only after the decorated event has passed through
                        // the critical section.
                        scheduleCallback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    scheduleCallback.onSchedule(e)
                }
            }
            5 -> {
                (this.target as ImageCapture).takePicture(
                    this.context as ImageCapture.OutputFileOptions,
                    this.callback as Executor,
                    this.extra as ImageCapture.OnImageSavedCallback
                )
            }
            else -> SharedUtils.b(
                this.target as Context,
                this.context as String,
                this.callback as String,
                this.extra as JSONObject
            )
        }
    }
}
