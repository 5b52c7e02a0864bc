/*
 * Main screen for sensitive-image detection, sharing ScanViewModel with its parent fragment and
 * placing an ad in the bound layout. When the view is created, the lazily built ModuleInstaller
 * prepares the text recognizer with a listener that ignores progress, and destroying the view
 * cancels that preparation. The storage and scan buttons share ScanButtonClickListener and are
 * told apart only by the values 0 and 1.
 */
package vallavik

import ad.mediation.MediationAdPlacement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.databinding.VallaVikMainBinding
import app.navigation.BaseBindingFragment
import app.notify.ModuleInstaller
import jalrilix.VallaVikController
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event

@FirebaseEvent
class VallaVikFragment : BaseBindingFragment<VallaVikMainBinding>() {

    /**
     * Assigned in onCreate; reading it before then throws.
     */
    override lateinit var viewModel: ScanViewModel

    /**
     * Lazy, so requireContext runs on first use after attach; cancel in onDestroyView reads value
     * and builds the installer if it was never used.
     */
    private val scanController: Lazy<ModuleInstaller> = lazy { ModuleInstaller(requireContext()) }

    private val scanListener = NoOpProgressListener()

    override fun getLayoutResId() = R.layout.fragment_page_privacy_image_main

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV16_Sensitive_Detection"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Sd_Main")
    }

    override fun getTitleStringId() = R.string.page_title_privacy_image

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 부모 프래그먼트와 ViewModel 을 공유합니다.
        viewModel = ViewModelProvider(requireParentFragment()).get(ScanViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // 광고 설치
        binding.displayAdLayout.obriVex = (
            MediationAdPlacement(
                AdvertisementPlacementId.VallaVikMain
            )
        )

        return view
    }

    override fun onDestroyView() {
        // Preparation is cancelled before the base teardown so it does not keep running for a
        // destroyed view.
        scanController.value.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 스캔 모듈 준비
        scanController.value.ensureReady(
            arrayOf({ VallaVikController.INSTANCE.getTextRecognizerForWarmup() }),
            scanListener
        )

        // 상단 타이틀
        binding.layoutCustomHeaderBar.apply {
            setTitle(getString(R.string.header_title_privacy_image))
            setOnClickClose { activity?.finish() }
            setBgColor(R.color.privacy_bg_gradient)
        }

        //==================== 보관함 버튼 설정 ====================
        // The shared ViewModel (parent fragment) moves to storage after the click event is sent.
        binding.btnPrivacyStorage.setOnClickListener(ScanButtonClickListener(this, 0))

        // ==================== 스캔 버튼 설정 ====================
        // Same as the storage button, moving to the prepare screen.
        binding.btnPrivacyScan.setOnClickListener(ScanButtonClickListener(this, 1))
    }
}
