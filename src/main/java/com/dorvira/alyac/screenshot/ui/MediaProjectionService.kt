/*
 * Runs one screen capture session. onStartCommand takes the consent result and surface size from
 * the extras built by startService and enters the foreground with a notification. It then obtains
 * a MediaProjection and mirrors the screen into a virtual display that renders into an
 * ImageReader, and optionally creates a floating controller. The first frame marks the session
 * initialized through the shared companion flag, which posts a refresh event, and starts a capture
 * coroutine unless this is a permission run; later start commands only relaunch that coroutine on
 * the existing reader. captureImage turns frames into bitmaps, and the suspend helpers switch to
 * the main thread for UI work. stopCapture tears everything down and stops the service, whether
 * triggered by the STOP_SERVICE action or by a configuration change.
 */
package com.dorvira.alyac.screenshot.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.core.app.NotificationManagerCompat
import app.capture.FloatingSettings
import app.capture.ScreenshotAnalyticsWrapper
import app.capture.ScreenshotRefreshEvent
import app.capture2.CaptureFloatingViewVisibilityBlock
import app.capture2.CaptureResultBarBlock
import app.capture2.ClosingFloatingViewVisibilityBlock
import app.analytics2.MediaFormatUtil.startProjectionForeground
import app.log.Logger2 as Logger
import app.scan3.EventType
import app.util4.ContextUtils
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MediaProjectionService: Hilt_MediaProjectionService(), ImageReader.OnImageAvailableListener {

    companion object {
        /**
         * Read into isPermissionExecution; when true, onImageAvailable still marks the session
         * initialized but launches no capture job.
         */
        const val EXTRA_IS_PERMISSION_EXECUTION = "request_is_permission_execution"

        /**
         * Posts a ScreenshotRefreshEvent only on a real change, so setting the same value twice
         * posts nothing.
         */
        var isMediaProjectionInitialized: Boolean by Delegates.observable(false) { _, old: Boolean, new: Boolean ->
            if(old != new) {
                updateScreenshotNotification()
            }
        }

        private fun updateScreenshotNotification() {
            EventBus.getDefault().post(ScreenshotRefreshEvent())
        }

        /**
         * Packs the projection consent result and surface size into extras that onStartCommand
         * reads back; promotion to the foreground happens there, not here.
         */
        fun startService(
            context: Context,
            projectionName: String = "mediaProjection",
            surfaceWidth: Int,
            surfaceHeight: Int,
            resultCode: Int,
            resultData: Intent,
            isPermissionExecution: Boolean = false
        ) {
            Intent(context, MediaProjectionService::class.java).apply {
                putExtra("media_projection", projectionName)
                putExtra("size_width", surfaceWidth)
                putExtra("size_height", surfaceHeight)
                putExtra("result_code", resultCode)
                putExtra("request_data", resultData)
                putExtra(EXTRA_IS_PERMISSION_EXECUTION, isPermissionExecution)
            }.also {
                context.startService(it)
            }
        }

        fun stopService(context: Context) {
            // Stopping goes through onStartCommand with the STOP_SERVICE action rather than
            // stopService, so stopCapture can release the projection, display, reader and
            // notification first.
            context.startService(stopServiceIntent(context))
        }

        fun stopServiceIntent(context: Context) = Intent(context, MediaProjectionService::class.java).apply {
            action = "STOP_SERVICE"
        }
    }

    /**
     * These three are created together in onStartCommand, released before each fresh setup, and
     * released again in stopCapture.
     */
    private var mediaProjection: MediaProjection?       = null
    private var virtualDisplay: VirtualDisplay?         = null
    private var imageReader: ImageReader?               = null

    private var isPermissionExecution: Boolean = false

    @Inject lateinit var screenshotAnalyticsWrapper: ScreenshotAnalyticsWrapper

    private val projectionManager: MediaProjectionManager by lazy {
        getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
    }

    private var captureWidth: Int   = 0
    private var captureHeight: Int  = 0

    /**
     * Only one job is tracked; every new launch cancels or replaces the previous reference.
     */
    private var captureJob: Job? = null

    internal var floatingView: CaptureFloatingController? = null

    @JvmField
    internal var wasStarted = false

    /**
     * Zero until a fresh session starts; onConfigurationChanged ignores every change while it is
     * zero or within 500 ms of it.
     */
    private var startTime  = 0L
    private var lastOrientation: Int?   = null

    private val notificationHelper = ScreenshotNotification()

    /**
     * acquireLatestImage skips older queued frames; the result is null when no image or plane is
     * available, and use() closes the image so the reader's two slots are freed.
     */
    internal fun captureImage(reader: ImageReader): Bitmap? {
        val image = reader.acquireLatestImage()
        image?.timestamp
        return image?.use {
            val plane = it.planes.firstOrNull() ?: return null
            // Rewinding makes the pixel copy start at the beginning of the plane buffer.
            val buffer = plane.buffer.rewind()
            // Row stride may carry padding beyond the visible width
            val rowPadding = plane.rowStride - plane.pixelStride * it.width
            val paddedBitmap = Bitmap.createBitmap(
                it.width + rowPadding / plane.pixelStride,
                it.height,
                Bitmap.Config.ARGB_8888
            )
            paddedBitmap.copyPixelsFromBuffer(buffer)
            Bitmap.createBitmap(paddedBitmap, 0, 0, it.width, it.height)
        }
    }

    /**
     * Views must be touched on the main thread, so the block runs there while the caller suspends.
     */
    internal suspend fun setCaptureFloatingViewVisible(visible: Boolean) =
        withContext(Dispatchers.Main, CaptureFloatingViewVisibilityBlock(this, visible))

    internal suspend fun setClosingFloatingViewVisible(visible: Boolean) =
        withContext(Dispatchers.Main, ClosingFloatingViewVisibilityBlock(this, visible))

    internal suspend fun showCaptureResultBar(uri: Uri) =
        withContext(Dispatchers.Main, CaptureResultBarBlock(this, uri))

    /**
     * An exception in one release call skips the rest of the try block, but cancelling the job,
     * removing the notification, resetting the flag, releasing the floating view and stopping the
     * service still run.
     */
    private fun stopCapture() {
        try {
            mediaProjection?.stop()
            virtualDisplay?.release()
            imageReader?.close()
            imageReader = null
        } catch (e: Exception) {
            Logger.exception(e)
        }
        captureJob?.cancel()
        captureJob  = null
        NotificationManagerCompat.from(this@MediaProjectionService).cancel(EventType.MEDIA_PROJECTION.id)
        // If the flag was true, the observable delegate posts a refresh event here.
        isMediaProjectionInitialized = false

        with(floatingView) {
            this?.release()
            floatingView = null
        }

        // Passing true also removes the foreground notification.
        stopForeground(true)
        stopSelf()
    }

    private val windowManager by lazy {
        getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Orientation comes from the real display size rather than newConfig: landscape when the
        // width exceeds the height.
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        var nowOrientation = if(displayMetrics.widthPixels > displayMetrics.heightPixels) {
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }

        // Example: a change 300 ms after start only updates lastOrientation. After 500 ms, if
        // wasStarted is set or the orientation flipped, capture is torn down and
        // MediaProjectionActivity is started again with the same isPermissionExecution; with the
        // same orientation only the floating view is refreshed.
        if(startTime != 0L && System.currentTimeMillis() - startTime > 500L) {
            when {
                wasStarted -> {
                    stopCapture()
                    MediaProjectionActivity.startActivity(this, isPermissionExecution)
                }
                lastOrientation == null || lastOrientation == nowOrientation -> {
                    floatingView?.updateView()
                }
                else -> {
                    stopCapture()
                    MediaProjectionActivity.startActivity(this, isPermissionExecution)
                }
            }
        }

        // Always recorded, so the next change is compared with this one.
        lastOrientation = nowOrientation
    }

    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Only the first frame after a virtual display exists does any work here; the flag then stays
     * true until stopCapture, so later frames pass through.
     */
    override fun onImageAvailable(reader: ImageReader) {
        if(virtualDisplay != null) {
            if(!isMediaProjectionInitialized) {
                isMediaProjectionInitialized = true
                if(!isPermissionExecution) {
                    captureJob = CaptureScreenshotCoroutine(this, reader).run {
                        CoroutineScope(Dispatchers.IO).launch(block = this)
                    }
                }
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)

        // The baseline orientation is recorded on every start command, including the stop request.
        lastOrientation = if(displayMetrics.widthPixels > displayMetrics.heightPixels) {
            Configuration.ORIENTATION_LANDSCAPE
        } else {
            Configuration.ORIENTATION_PORTRAIT
        }

        if (intent?.action == "STOP_SERVICE") {
            stopCapture()
            return START_NOT_STICKY
        }

        // A fresh session begins; leftovers from an earlier attempt that never produced a frame
        // are released before the new setup.
        if(!isMediaProjectionInitialized) {
            virtualDisplay?.release()
            imageReader?.close()
            mediaProjection?.stop()
            startTime         = System.currentTimeMillis()
            // startService never puts "icon_res", so that path passes 0.
            var currentIconId = intent?.getIntExtra("icon_res", 0) ?: 0

            when {
                ContextUtils.hasOverlayPermission(this) == true -> {
                    when {
                        // A controller is created only with overlay permission and one of the two
                        // settings enabled; an already added view is released first so two
                        // overlays do not stack.
                        FloatingSettings.floatingAlwaysShowing == true || FloatingSettings.captureThenPopup == true -> {
                            floatingView?.let {
                                if(it.isViewAdded) {
                                    it.release()
                                    floatingView = null
                                }
                            }
                            floatingView = CaptureFloatingController(
                                applicationContext,
                                screenshotAnalyticsWrapper,
                                FloatingSettings.floatingAlwaysShowing,
                                FloatingSettings.captureThenPopup
                            ).apply {
                                initialize()
                                this@MediaProjectionService.screenshotAnalyticsWrapper.sendEvent("S03_Float_View")
                            }
                        }
                        else -> {

                        }
                    }
                }
                else -> {

                }
            }

            notificationHelper.createNotificationChannel(this)

            notificationHelper.buildNotification(
                this@MediaProjectionService,
                currentIconId,
                screenshotAnalyticsWrapper
            ).run {
                // The foreground is entered before getMediaProjection below, which newer Android
                // versions require for a projection service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    startProjectionForeground(
                        this@MediaProjectionService,
                        EventType.MEDIA_PROJECTION.id,
                        this
                    )
                }else{
                    startForeground(EventType.MEDIA_PROJECTION.id, this)
                }
            }

            intent?.apply {
                isPermissionExecution = getBooleanExtra(EXTRA_IS_PERMISSION_EXECUTION, false)
                val resultCode   = getIntExtra("result_code", 0)
                // startService always puts "request_data"; an intent without it throws here.
                val resultData   = getParcelableExtra<Intent>("request_data")!!

                mediaProjection = projectionManager.getMediaProjection(resultCode, resultData)?.apply {
                    registerCallback(MediaProjectionCallback(
                        this@MediaProjectionService
                    ), null)
                }

                // The 1080×1920 defaults apply only when the extras are absent.
                captureWidth    = getIntExtra("size_width", 1080)
                captureHeight   = getIntExtra("size_height", 1920)

                val projectionName  = getStringExtra("media_projection") ?: "mediaProjection"
                val surfaceWidth    = captureWidth
                val surfaceHeight   = captureHeight

                mediaProjection?.also {
                    // RGBA_8888 has 4 bytes per pixel, matching the ARGB_8888 bitmap that
                    // captureImage copies into; at most 2 images are held at once.
                    imageReader = ImageReader.newInstance(surfaceWidth, surfaceHeight, PixelFormat.RGBA_8888, 2)?.apply {
                        setOnImageAvailableListener(this@MediaProjectionService, null)
                    }

                    // The display uses the reader's size and the device density, so every mirrored
                    // frame lands in imageReader and triggers onImageAvailable.
                    virtualDisplay = it.createVirtualDisplay(
                        projectionName,
                        surfaceWidth,
                        surfaceHeight,
                        application.resources.displayMetrics.densityDpi,
                        DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                        imageReader?.surface,
                        null,
                        null
                    )
                }
            }
        }else {
            // The session is already initialized, so the existing reader is reused; the running
            // job is cancelled first so that only one capture runs.
            captureJob?.cancel()
            captureJob = CaptureScreenshotCoroutine(this@MediaProjectionService, imageReader).run {
                CoroutineScope(Dispatchers.IO).launch(block = this)
            }
        }
        // NOT_STICKY stops the system from restarting the service with a null intent, which a
        // fresh session could not use because it needs the consent data.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
