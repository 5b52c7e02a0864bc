/*
 * Runs a QR scanning screen behind a permission gate. Once permission is not required, or a
 * successful permission result arrives as an event, ModuleInstaller.ensureReady readies the
 * barcode scanner and readyCallback binds a CameraX preview and frame analysis to the view
 * lifecycle. Values decoded from the live camera, the gallery picker or an activity result all go
 * to goNextStep, which opens the QShing list page with the raw value under RESULT_URL. The camera
 * binding and pending install are released in onDestroyView, the scanner client and analysis
 * thread in onDestroy.
 */
package app.qrscan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.model.HtmlUtils
import app.navigation.PermissionGatedFragment
import app.notify.ModuleInstaller
import app.notify.UpdateCallback
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import permissions.PermissionCheckItem
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import intents.ActionType
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import safety.issue.IssueStatus

@FirebaseEvent
class QShingCameraFragment : PermissionGatedFragment() {

    lateinit var llTopGroup: LinearLayout
    lateinit var tvTitle: TextView

    /**
     * Lazy because requireContext throws until the fragment is attached, so the first value access
     * must come after attach.
     */
    private val moduleInstaller = lazy { ModuleInstaller(requireContext().applicationContext) }

    private var camera : Camera? = null
    private var cameraProvider: ProcessCameraProvider? = null
    @JvmField
    var progressBar: ProgressBar? = null

    @JvmField
    var resultHandled = false
    @JvmField
    var pendingResultUrl: String? = null

    @JvmField
    var timestamp: Long = 0L

    /**
     * Registered as a field initializer, which meets the rule that registerForActivityResult runs
     * before the fragment is created. A cancelled pick gives a null uri and does nothing; only the
     * first barcode's raw value is used, and an image with no barcode is ignored.
     */
    @JvmField
    val galleryLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            try {
                val image = InputImage.fromFilePath(requireContext(), it)
                barcodeProcessor.value.process(image)
                    .addOnSuccessListener { barcodes ->
                        barcodes.firstOrNull()?.rawValue?.let { value -> goNextStep(value) }
                    }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A single thread, so QrAnalyzer gets frames one at a time off the main thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    @JvmField
    val barcodeProcessor: Lazy<BarcodeScanner> = lazy { BarcodeScanning.getClient() }

    /**
     * onReady binds the camera, any install error shows the unsupported-camera toast instead, and
     * progress is ignored.
     */
    private val readyCallback = object : UpdateCallback {
        override fun onReady() {
            bindCameraUseCases()
        }

        override fun onError(moduleInstallError: ModuleInstaller.ModuleInstallError, cause: Throwable?) {
            onUnAvailableMsg(getString(R.string.qshing_camera_not_support))
        }

        override fun onProgress(progress: Int, total: Int?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The client and executor are fragment fields, so they are released with the fragment
        // rather than with its view.
        barcodeProcessor.value.close()
        executor.shutdown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any pending module install and unbinds all camera use cases, then drops the
        // provider reference along with the view.
        moduleInstaller.value.cancel()
        cameraProvider?.unbindAll()
        cameraProvider = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // Checked on every resume because multi-window mode can change while the screen is paused.
        if (activity != null && activity.isInMultiWindowMode) {
            llTopGroup.visibility = View.GONE
        } else {
            llTopGroup.visibility = View.VISIBLE
        }
        resultHandled = false
        pendingResultUrl = null
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)
        if (event == null) return
        // A successful permission result with request code 3110 runs the same scanner setup that
        // onViewCreated skips while permission is still required.
        if (event.params.getInt(ParamKey.RequestPermissionsResultRequestCode, 0) == 3110) {
            if (event.params.getBoolean(ParamKey.IsSuccess, false)) {
                moduleInstaller.value.ensureReady(arrayOf({ barcodeProcessor.value }), readyCallback)
            }
        } else if (event.type == EventType.OnActivityResult &&
            event.params.getInt(ParamKey.ActivityResultCode) == Activity.RESULT_OK
        ) {
            // For an OK activity result, the returned Intent's data URI is decoded; a missing
            // Intent or URI returns early, and a failed decode or IOException shows the
            // unsupported toast.
            val intent = event.params.get(ParamKey.ActivityResultData) as Intent?
            val data = intent?.data ?: return
            try {
                val image = InputImage.fromFilePath(requireContext(), data)
                val task = barcodeProcessor.value.process(image)
                task.addOnSuccessListener { barcodes ->
                    barcodes.firstOrNull()?.rawValue?.let { value -> goNextStep(value) }
                }.addOnFailureListener {
                    onUnAvailableMsg(getString(R.string.qshing_camera_not_support))
                }
            } catch (e: IOException) {
                e.printStackTrace()
                onUnAvailableMsg(getString(R.string.qshing_camera_not_support))
            }
        }
    }

    override fun getTitleStringId(): Int = 0

    override fun getLayoutResId(): Int = R.layout.fragment_page_camera

    /**
     * True while the QShing permission item is at Warning status or worse, which makes
     * onViewCreated defer scanner setup.
     */
    override fun isPermissionRequired(): Boolean =
        PermissionCheckItem.QShingPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning)

    override fun getPermissionItem(): SuggestionItem = ActionType.RequestQShingPermission.item

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV14_Qshing"
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Qr_Camera")
    }

    /**
     * Puts the decoded value in an extras bundle under RESULT_URL and starts the
     * ShowQShingListPage action with a button-click event whose params name this class as the
     * source.
     */
    fun goNextStep(value: String) {
        val bundle = Bundle()
        bundle.putString("RESULT_URL", value)
        val item = ActionType.ShowQShingListPage.item
        val params = ParamMap(QShingCameraFragment::class.java)
        params.put(ParamKey.IntentExtra, bundle)
        item.startAction(Event(EventType.OnBtnClicked, params))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<PreviewView>(R.id.previewView).apply {
            // PERFORMANCE mode lets CameraX use a SurfaceView where the device supports it.
            implementationMode = PreviewView.ImplementationMode.PERFORMANCE
        }

        progressBar = view.findViewById(R.id.progress_bar_qshing)

        // When permission is still required, setup waits for the permission event handled in
        // onEvent.
        if (!isPermissionRequired())
            moduleInstaller.value.ensureReady(arrayOf({ barcodeProcessor.value }), readyCallback)

        view.findViewById<ImageView>(R.id.iv_f_decorated_barcode_close)?.apply {
            setOnClickListener {
                activity?.onBackPressed()
            }
        }

        view.findViewById<PrimaryProcessButton>(R.id.ppb_f_decorated_barcode_confirm)?.apply {
            setOnClickListener {
                galleryLauncher.launch("image/*")
            }
            setResTitle(R.string.qshing_camera_select_from_gallery)
        }

        // Assigned here, before onResume reads llTopGroup, so the lateinit is set by then.
        llTopGroup = view.findViewById(R.id.ll_f_decorated_barcode_top_group)
        tvTitle = view.findViewById(R.id.tv_f_decorated_barcode_title)
        tvTitle.text = HtmlUtils.fromHtml(getString(R.string.qshing_camera_title))
    }

    // Binds the camera preview once the scanner module is ready
    fun bindCameraUseCases() {
        // Returns without binding if the view is already gone.
        val previewView = view?.findViewById<PreviewView>(R.id.previewView) ?: return
        val future = ProcessCameraProvider.getInstance(requireContext())
        future.addListener({
            // The provider future completes later on the main executor, so the view may have been
            // destroyed in the meantime; binding is skipped then.
            if (view == null) return@addListener
            val provider = future.get()
            cameraProvider = provider
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            // Only the newest frame is analysed; QrAnalyzer hands decoded links to goNextStep.
            val analysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(executor, QrAnalyzer(this))
            // Unbinding first lets this run again, for example after a second onReady, without
            // binding use cases twice; binding to viewLifecycleOwner stops the camera along with
            // the view.
            provider.unbindAll()
            camera = provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    fun onUnAvailableMsg(message: String) {
        // Uses the nullable context so a message that arrives after detach is dropped instead of
        // throwing.
        context?.let {
            Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        val TAG_QSHING = "qa_qshing"
    }
}
