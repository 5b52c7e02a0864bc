/*
 * Watches the public Downloads folder and, once downloads settle, hands the APK files found there
 * to DownloadItemScanService for scanning. Trigger objects of type FileContentTrigger or
 * FileTrigger arrive as EventBus events in onTrigger, which pushes the folder path into
 * pathSubject. initialize debounces that subject, lists the folder and starts the service.
 * toggleTrigger keeps at most one trigger alive, chosen by platform version, and is re-run after a
 * FinishPermission event or when the folder disappears. initialize must run before anything that
 * reads context.
 */
package app.installer

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.FileObserver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import app.event.EventType
import app.home.ComponentHolder
import app.log.Logger2
import app.prefs.AppSettings
import app.prefs.CommonPreferences
import app.readiness.ReadinessChecker
import app.task3.Initializable
import app.trigger.FileContentTrigger
import app.trigger.FileTrigger
import app.util4.StorageUtils
import app.util4.VersionChecks
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.extentions.controller.anti_virus.DownloadItemScanService
import event.bus.EventBuses
import event.bus.EventTarget
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.rxkotlin.subscribeBy

object DownloadModule : Initializable {
    val downloadPath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS,
    ).path

    /**
     * Seconds with no new path that pathSubject must see before a scan runs, so a burst of trigger
     * events yields one scan.
     */
    const val DEBOUNCE_TIME = 3L

    /**
     * Carries folder paths from onTrigger into the debounced scan pipeline built in initialize.
     */
    val pathSubject = PublishSubject.create<String>()

    lateinit var context: Context

    /**
     * Used only when VersionChecks.isMashmallow() is true; legacyTrigger covers the other case,
     * and toggleTrigger sets at most one of the two.
     */
    var scanTrigger: FileContentTrigger? = null

    var legacyTrigger: FileTrigger? = null

    override fun initialize() {
        EventBuses.registerBusStop(EventTarget.toController, this)
        // context is assigned before toggleTrigger because toggleTrigger reaches
        // permissionGranted, which reads the lateinit context.
        context = ComponentHolder.getComponent().context
        EventBus.getDefault().register(this)
        toggleTrigger()
        // debounce emits only the last path after a 3-second gap; for example, events at 0s, 1s
        // and 2s produce a single scan at about 5s.
        pathSubject.debounce(DEBOUNCE_TIME, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).subscribeBy(
            onError = {
                it.printStackTrace()
                Logger2.exception(it)
            },
            onNext = {
                val path = File(it)
                val files = (path.listFiles() ?: emptyArray<File>()).filterNot { it.isDirectory }
                    .map { file -> file.absolutePath }
                    .filter { it.lowercase(Locale.ROOT).endsWith("apk") }
                files.toString()

                if (files.isNotEmpty()) {
                    files.toString()
                    val intent = Intent(context, DownloadItemScanService::class.java)
                    intent.putStringArrayListExtra("EXTRA_PATH", ArrayList<String>(files))
                    context.startService(intent)
                }
            },
        )
    }

    /**
     * All four checks must pass: both preference flags, the readiness check and storage
     * permission.
     */
    fun isEnabled(): Boolean = with(AppSettings) {
        CommonPreferences.packInstallInfo && realTimeDownloadScan && ReadinessChecker.readyToUse() && permissionGranted()
    }

    /**
     * Only the trigger that matches the running version is checked, so a stray trigger of the
     * other kind is ignored here.
     */
    fun isTriggerOn() =
        if (VersionChecks.isMashmallow()) {
            scanTrigger != null
        } else {
            legacyTrigger != null
        }

    @JvmStatic
    fun releaseTriggers() {
        legacyTrigger?.release()
        legacyTrigger = null
        scanTrigger?.release()
        scanTrigger = null
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: Event) {
        if (EventType.FinishPermission == event.type) {
            toggleTrigger()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTrigger(trigger: FileContentTrigger) {
        // If the Downloads folder is gone, the old trigger is dropped and toggleTrigger may
        // recreate the folder and a new trigger.
        if (File(downloadPath).exists()) {
            pathSubject.onNext(trigger.path)
        } else {
            releaseTriggers()
            toggleTrigger()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onTrigger(trigger: FileTrigger) {
        if (File(downloadPath).exists()) {
            pathSubject.onNext(trigger.path)
        } else {
            releaseTriggers()
            toggleTrigger()
        }
    }

    fun permissionGranted(): Boolean = StorageUtils.hasStoragePermission(context)

    fun toggleTrigger() {
        // Branches in order: either setting off releases everything; an active trigger is left
        // alone; full readiness creates one; anything else, such as missing permission, releases.
        if (!AppSettings.realTimeDownloadScan || !CommonPreferences.packInstallInfo) {
            releaseTriggers()
        } else if (isTriggerOn()) {
            // Already watching the download folder.
        } else if (isEnabled() && !isTriggerOn()) {
            val file = File(downloadPath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Creation is posted to the main looper, and the isTriggerOn recheck inside stops two
            // queued posts from both creating a trigger.
            Handler(Looper.getMainLooper()).post {
                if (isTriggerOn()) return@post
                // Reacts when a file is closed after writing or moved into the folder.
                val mask = FileObserver.CLOSE_WRITE or FileObserver.MOVED_TO
                if (VersionChecks.isMashmallow()) {
                    scanTrigger = FileContentTrigger(false, downloadPath, MediaStore.Files.getContentUri("external"), mask).also { it.prepare() }
                } else {
                    legacyTrigger = FileTrigger(false, downloadPath, mask).also { it.prepare() }
                }
            }
        } else {
            releaseTriggers()
        }
    }
}
