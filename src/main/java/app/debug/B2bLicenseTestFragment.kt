/*
 * Test fragment for B2B licensing that plugs its binding factory, layout and title into
 * BaseViewBindingFragment. In init it attaches two click listeners, tagged 0 and 1, to the
 * registration and request buttons. Its two suspend entry points each open a coroutineScope, so
 * child coroutines started by the job finish before the call returns. B2bLicenseRequestJob reads
 * this fragment's b2bLicenseClient and binding directly.
 */
package app.debug

import android.os.Bundle
import android.view.View
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.billing.B2bLicenseClient
import app.databinding.TestB2bLicenseFragmentBinding
import app.navigation.BaseViewBindingFragment
import kotlinx.coroutines.coroutineScope

class B2bLicenseTestFragment: BaseViewBindingFragment<TestB2bLicenseFragmentBinding>() {

    // B2B 라이선스 요청
    val b2bLicenseClient = B2bLicenseClient()

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    /**
     * A single stateless object serves every call. bind attaches to an already-inflated view.
     */
    object B2bLicenseBindingFactory : (View) -> TestB2bLicenseFragmentBinding {
        override fun invoke(p0: View): TestB2bLicenseFragmentBinding {
            return TestB2bLicenseFragmentBinding.bind(p0)
        }
    }

    override fun getViewBind(): (View) -> TestB2bLicenseFragmentBinding = B2bLicenseBindingFactory

    override fun getLayoutResId(): Int = R.layout.test_b2b_license_fragment

    override fun getTitleStringId(): Int = R.string.title_test_b2b_license

    override fun init() {
        binding!!.btnFTestB2bLicenseRegSuccess.setOnClickListener(ActionClickListener(this, 0))
        binding!!.btnFTestB2bLicenseRequestSuccess.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * B2bLicenseAuthCoroutine is built with this fragment and then invoked with the new scope.
     */
    suspend fun b2bLicenseAuth() = coroutineScope { B2bLicenseAuthCoroutine(this@B2bLicenseTestFragment)(this) }

    /**
     * The scope passed to run is the one coroutineScope creates, tying the job's async ID lookup
     * to this call.
     */
    suspend fun b2bLicenseReq() = coroutineScope { B2bLicenseRequestJob(this@B2bLicenseTestFragment).run(this) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
