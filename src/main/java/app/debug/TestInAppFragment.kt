/*
 * Debug screen for testing the billing library. init wires each button and both spinners to
 * listener objects that share state through Ref.ObjectRef holders: the selected product, the
 * product type (starting as "inapp") and the subscription period (starting at PaymentType.NONE).
 * The connect and disconnect listeners get the same TestInAppBillingListener instance, and
 * onDestroy unregisters it from the BillingManager singleton. showPurchaseState and
 * updateExpireOverrideStatus let those listeners write results back to the screen.
 */
package app.debug

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import com.dorvira.alyac.R
import app.databinding.InAppTestBinding
import com.dorvira.alyac.event.Event
import imageviewer.SelectProductClickListener
import app.prefs.inapp.InAppPurchasePrefs
import app.billing2.BillingManager
import kotlin.jvm.internal.Ref
import app.listeners.ClickDispatcher
import app.navigation.BaseViewBindingFragment as BaseBindingFragment
import app.billing2.model.PaymentType
import vallavik.MultiActionClickListener

class TestInAppFragment : BaseBindingFragment<InAppTestBinding>() {

    /**
     * Kept so that onDestroy can unregister exactly the instance that init handed out.
     */
    private var listener: TestInAppBillingListener? = null
    @JvmField var consumePurchaseToken = ""

    fun showPurchaseState(message: String) {
        // Returns silently once the view binding is gone, so late billing results don't touch a
        // destroyed view.
        if (!hasBinding()) {
            return
        }
        binding!!.tvPurchaseState.text = message
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = ""

    override fun getLayoutResId(): Int = R.layout.test_in_app_fragment

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.title_test_in_app

    override fun getViewBind(): (View) -> InAppTestBinding = InAppTestBinding::bind

    /**
     * InitView
     */
    override fun init() {
        val selectedProductRef = Ref.ObjectRef<Any?>()

        val billingListener = TestInAppBillingListener(this, selectedProductRef)
        listener = billingListener

        // This is null when the fragment has no context, and the listeners receive the nullable
        // manager as it is.
        val billingManager: BillingManager? = context?.let {
            BillingManager.getInstance(it)
        }

        binding!!.btnConnect.setOnClickListener(RegisterClickListener(billingManager, billingListener, 0))
        binding!!.btnDisconnect.setOnClickListener(RegisterClickListener(billingManager, billingListener, 1))

        // Each holder is created once here, so every listener built below reads and writes the
        // same element.
        val productTypeRef = Ref.ObjectRef<Any?>().apply { element = "inapp" }

        binding!!.spProductType.also { typeSpinner ->
            typeSpinner.adapter =
                ArrayAdapter(
                    typeSpinner.context,
                    R.layout.common_spinner_item,
                    listOf("인앱 상품", "구독 상품")
                )
            typeSpinner.onItemSelectedListener =
                PurchaseTypeSelectedListener(productTypeRef)
        }

        val periodType = Ref.ObjectRef<Any?>().apply {
            element = PaymentType.NONE
        }

        binding!!.spSubscriptionType.also { periodSpinner ->
            val periodList = listOf("NONE", "MONTHLY", "YEARLY")
            periodSpinner.adapter =
                ArrayAdapter(periodSpinner.context, R.layout.common_spinner_item, periodList)
            periodSpinner.onItemSelectedListener = PeriodSpinnerListener(periodType)
        }

        binding!!.btnSelectProduct.setOnClickListener(
            SelectProductClickListener(
                binding,
                billingManager,
                productTypeRef,
                billingListener,
                this,
                1
            )
        )
        binding!!.btnPurchase.setOnClickListener(PurchaseClickListener(selectedProductRef, this, productTypeRef, periodType, billingManager, binding!!, billingListener))
        binding!!.btnPurchaseHistory.setOnClickListener(MultiActionClickListener(4, billingManager, productTypeRef, this, billingListener))
        binding!!.btnPurchaseState.setOnClickListener(DebugActionClickListener(binding!!, this, 0))
        binding!!.btnSelectSubscription.setOnClickListener(SubscriptionClickListener(billingManager, 0))
        binding!!.btnCheckSubscription.setOnClickListener(SubscriptionClickListener(billingManager, 1))
        // Shows the current override before the apply and reset buttons can change it.
        updateExpireOverrideStatus()
        binding!!.btnExpireOverrideApply.setOnClickListener(DebugActionClickListener(binding!!, this, 1))
        binding!!.btnExpireOverrideReset.setOnClickListener(ClickDispatcher(this, 26))
    }

    fun updateExpireOverrideStatus() {
        val overrideStatus = InAppPurchasePrefs.testAdFreeAlyacValidMillis
        // For example, 5,400,000 ms gives hour = 1 and minute = (5,400,000 % 3,600,000) / 60,000 =
        // 30, shown as 1시간 30분. Zero or negative values fall back to the default text.
        val message = if (overrideStatus > 0) {
            val hour = overrideStatus / (1000 * 60 * 60)
            val minute = (overrideStatus % (1000 * 60 * 60)) / (1000 * 60)
            "만료시간 오버라이드 :: ${hour}시간 ${minute}분"
        } else {
            "만료시간 오버라이드 :: 기본(30일)"
        }
        binding!!.tvExpireOverrideStatus.text = message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        listener?.let { test ->
            context?.let {
                // Looks up the singleton again instead of the manager from init; the call is
                // skipped when context is null.
                BillingManager.getInstance(it).unregister(test)
            }
        }
    }
}
