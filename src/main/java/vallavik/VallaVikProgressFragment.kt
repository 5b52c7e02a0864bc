/*
 * Shows the image scan progress screen and moves the flow to the result screen once detected
 * images arrive. When the view is created, it wires the close and cancel controls to the warning
 * dialog, listens to the controller through two LiveData streams and a completion callback, and
 * then either reuses earlier results or starts a new scan. Navigation goes through the parent
 * fragment's ScanViewModel, whose observer performs the actual screen change.
 */
package vallavik

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.VallaVikProgressBinding
import app.detection.DetectedImage
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.navigation.BaseBindingFragment
import ad.mediation.MediationAdPlacement
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import jalrilix.VallaVikController

@FirebaseEvent
class VallaVikProgressFragment : BaseBindingFragment<VallaVikProgressBinding>() {

    private var paused = false
    /**
     * Set by CancelScanDialogListener when the user confirms the cancel. Once it is true,
     * handleBackPressed returns false and no longer consumes the back press.
     */
    var cancelled = false

    lateinit var vallaVikViewModel: ScanViewModel

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_privacy_image_progressing_layout
    }

    override fun getTitleStringId(): Int {
        return R.string.tab_title_empty
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "SV16_Sensitive_Detection"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Sd_Loading")
    }

    override fun handleBackPressed(activity: AppCompatActivity): Boolean {
        return handleBackPressed()
    }

    /**
     * Returns true after requesting the PROGRESSING_WARNING dialog. That dialog's negative button
     * runs CancelScanDialogListener with this fragment.
     */
    fun handleBackPressed(): Boolean {
        if (!cancelled) {
            val params = ParamMap(VallaVikProgressFragment::class.java)
            params.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING)
            params.put(ParamKey.CustomDialogTitle, getString(R.string.privacy_image_progressing_warning_title))
            params.put(ParamKey.CustomDialogMessage, getString(R.string.privacy_image_progressing_warning_message))
            params.put(ParamKey.CustomDialogNegativeButton, getString(R.string.privacy_image_progressing_warning_negative_button))
            params.put(ParamKey.CustomDialogPositiveButton, getString(R.string.privacy_image_progressing_warning_positive_button))

            // 스캔 중단 경고 다이얼로그 요청
            val event = Event(EventType.OnBtnClicked, params)
            CancelScanDialogListener(this).startAction(event)
            return true
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 자식이 부모(Container)의 ViewModel을 쓰도록 설계됨
        val parentFrag = requireParentFragment()
        // The view model is scoped to the parent, so it is the same instance whose screenEvent the
        // container observes. requireParentFragment throws if this fragment has no parent.
        vallaVikViewModel = ViewModelProvider(parentFrag)[ScanViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        requireBinding().layoutCustomHeaderBar.setOnClickClose { handleBackPressed() }
        requireBinding().textCancel.setOnClickListener { handleBackPressed() }

        setupLottie()
        setupViewModelObservers()
        checkScanState()

        requireBinding().displayAdLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.VallaVikProgress)
        return view
    }

    private fun setupLottie() {
        requireBinding().lottieView.apply {
            setAnimation("lottie/functions/13_searching_photo.json")
            playAnimation()
        }
    }

    private fun setupViewModelObservers() {
        // Any progress change re-checks getDetectedImages. A null value means nothing happens yet,
        // while a non-null list, even an empty one, is forwarded.
        VallaVikController.INSTANCE.getScanProgressPercent().observe(viewLifecycleOwner) { _ ->
            // 스캔이 전부 끝나서 Controller가 결과를 채웠다면, ViewModel에 넣어주고 화면 전환만 지시
            VallaVikController.INSTANCE.getDetectedImages()?.let { images ->
                showDetectedImages(images)
            }
        }

        // The callback unregisters itself after the first call, so completion is handled once. It
        // forwards the snapshot even when the snapshot is empty.
        VallaVikController.INSTANCE.registerScanCompleteCallback {
            showDetectedImages(VallaVikController.INSTANCE.detectedImagesSnapshot)
            VallaVikController.INSTANCE.unRegisterScanCompleteCallback()
        }

        // This observer skips null and empty lists. Several of these paths can fire for one
        // result, and the container then ignores a repeated RESULT replace.
        VallaVikController.INSTANCE.getDetectedImagesLiveData().observe(viewLifecycleOwner) { images ->
            if (images != null && images.isNotEmpty()) {
                // 이미 Controller가 돌리는 작업이 끝났으므로, UI 전환만 지시
                showDetectedImages(images)
            }
        }
    }

    private fun checkScanState() {
        val existingImages = VallaVikController.INSTANCE.detectedImagesSnapshot
        when {
            // Example: the snapshot holds images and no scan is running, so the old results are
            // shown without rescanning. If a scan is running, neither branch matches and the
            // fragment just waits on its observers.
            existingImages.isNotEmpty() && !VallaVikController.INSTANCE.isScanRunning() -> {
                vallaVikViewModel.setDetectedImages(existingImages)
                vallaVikViewModel.navigateTo(ScanViewModel.Screen.RESULT)
            }
            // When there are no results and no running scan, the session and the controller's old
            // results are cleared before a new scan task starts.
            !VallaVikController.INSTANCE.isScanRunning() -> {
                vallaVikViewModel.beginNewDetectSession()
                VallaVikController.INSTANCE.clearScanResult()
                VallaVikController.INSTANCE.startImageScanTask()
            }
        }
    }

    /**
     * 검출 결과를 반영하고 결과 화면으로 전환합니다.
     */
    fun showDetectedImages(detectedImages: List<DetectedImage>) {
        // 1. ViewModel에 데이터 세팅 (분석 리포트 등을 위해)
        vallaVikViewModel.setDetectedImages(detectedImages)
        // The list is stored before navigating, so the result screen can read it from the shared
        // view model.
        vallaVikViewModel.reportDetectResultAnalyticsIfNeeded(detectedImages)

        // 2. 화면 전환을 ViewModel에게 위임
        // ViewModel은 이 값을 감지하고 Container에게 알려주어 FragmentTransaction을 수행하게 함
        vallaVikViewModel.navigateTo(ScanViewModel.Screen.RESULT)
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    override fun onStop() {
        super.onStop()
        if (!VallaVikController.INSTANCE.isScanRunning() || VallaVikController.INSTANCE.isScanCanceled()) return
        // A progress notification is posted only for a live, uncancelled scan while the app has no
        // resumed activity.
        if (!MainApplication.getInstance().isExistResumedActivity) {
            VallaVikController.INSTANCE.notifyProgressNotification(true)
        }
    }

    override fun onDestroyView() {
        // This dismisses any open warning dialog and drops the completion callback, so the
        // callback cannot navigate after this view is gone.
        val params = ParamMap(this::class.java)
        params.put(ParamKey.DialogId, DialogType.PROGRESSING_WARNING)
        EventBuses.postTo(EventType.RequestDismissDialog, params, EventTarget.toDialog)

        VallaVikController.INSTANCE.unRegisterScanCompleteCallback()

        super.onDestroyView()
    }
}
