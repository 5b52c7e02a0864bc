/*
 * Decides which bottom sheet to show on a fragment and keeps per-sheet suppression times. Sheet
 * models come from a remote-config JSON array, are parsed at most once an hour, and are indexed by
 * the fragment class of their screen. Suppression times are kept as a JSON map in PageSettings,
 * reread on each show call, pruned of past times and written back. initialize must run first,
 * because it fills screenTypes and subscribes to the bus that resets the fetch timer.
 */
package bottomsheet

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import bottomsheet.BottomSheetDialog.Companion.showAllowingStateLoss
import event.bus.EventBuses
import event.bus.EventTarget
import com.bumptech.glide.Glide
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.popups.bottomsheet.BottomSheetModel
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.core2.AppConfig as RemoteConfigManager
import app.event.EventType
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.load.engine.DiskCacheStrategy
import bottomsheet.FragmentType as MainTab
import app.pages.migration.PageSettings
import app.task3.Initializable
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

object BottomSheetManager : Initializable {
    /**
     * Time of the last parse; 0 forces a reparse on the next show call.
     */
    private var lastFetchTime : Long = 0
    /**
     * At most one model per fragment class, namely the first one in the JSON whose window includes
     * the parse time.
     */
    private val modelsByFragment = mutableMapOf<Class<*>, BottomSheetModel>()
    private val screenTypes = mutableMapOf<String, MainTab>()
    /**
     * The pattern uses kk, so hours run from 1 to 24 rather than 0 to 23.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd kk:mm:ss")
    /**
     * Maps a model id to the epoch millis until which that sheet is hidden.
     */
    private var doNotShowAgain = mutableMapOf<String, Long>()
    private var messageJson : String? = null

    override fun initialize() {
        EventBuses.registerBusStop(EventTarget.toController, this)
        MainTab.values().forEach {
            screenTypes[it.type] = it
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEvent(event : Event) {
        when(event.type) {
            // Clearing the timer makes the next showBottomSheetDialog parse the changed config at
            // once instead of waiting for the hour to pass.
            EventType.RemoteConfigChanged -> {
                lastFetchTime = 0
            }
            else -> {}
        }
    }

    fun putDoNotShowAgain(id : String, time : Long) {
        try {
            // Reloads from storage before adding, so entries written elsewhere are not lost; if
            // reading fails the previous in-memory map is kept.
            doNotShowAgain = Gson().fromJson<MutableMap<String, Long>>(
                PageSettings.bottomSheetDoNotShowAgain, doNotShowAgain.javaClass
            ) ?: mutableMapOf()
            doNotShowAgain[id] = time
            PageSettings.bottomSheetDoNotShowAgain = Gson().toJson(doNotShowAgain)
        } catch (e: JsonSyntaxException) {
            e.toString()
        }
        catch (e: Exception) {
            e.toString()
        }
        // Runs even when saving failed, so the sheet stays hidden for this process.
        doNotShowAgain[id] = time
    }

    @JvmOverloads
    fun showBottomSheetDialog(fragment: Fragment, activity: FragmentActivity? = null) {
        val now = System.currentTimeMillis()

        // If the last parse was at T, a call at T+30 minutes reuses the cached models and one at
        // T+61 minutes parses again.
        if (now > lastFetchTime + TimeUnit.MINUTES.toMillis(60)) {
            lastFetchTime = now
            messageJson = RemoteConfigManager.bottomSheetInAppMessage
            try {
                // Cleared first, so a parse error leaves only the models added before the error
                // until the next refresh.
                modelsByFragment.clear()
                Gson().fromJson(messageJson, Array<BottomSheetModel>::class.java).forEach { bottomSheetModel ->
                    bottomSheetModel.toDate()

                    screenTypes[bottomSheetModel.screenName]?.let { mainTab ->
                        mainTab.fragmentClass?.let { fragmentClass ->
                            modelsByFragment[fragmentClass] ?: let {
                                // The `?: let` branch runs only while no model is stored yet for
                                // that fragment class, so a later entry never replaces an earlier
                                // one.
                                if (bottomSheetModel.startDateLong <= System.currentTimeMillis() && bottomSheetModel.endDateLong >= System.currentTimeMillis())modelsByFragment[fragmentClass] = bottomSheetModel
                            }
                        }
                    }
                }
            } catch (e: JsonSyntaxException) {
                e.toString()
            }
            catch (e: Exception) {
                e.toString()
            }
            try {
                Gson().fromJson<MutableMap<String, Long>>(
                    PageSettings.bottomSheetDoNotShowAgain, doNotShowAgain.javaClass
                ).let {
                    doNotShowAgain = it ?: mutableMapOf()
                }
            } catch (e: JsonSyntaxException) {
                e.toString()
            }
            catch (e: Exception) {
                e.toString()
            }
        }

        try {
            doNotShowAgain = Gson().fromJson<MutableMap<String, Long>>(
                PageSettings.bottomSheetDoNotShowAgain, doNotShowAgain.javaClass
            ) ?: mutableMapOf()
            // Only future times survive; an entry stored for yesterday is dropped and that sheet
            // can show again.
            val doNotShowAgainFiltered =
                doNotShowAgain.filterValues { time ->
                    time > System.currentTimeMillis()
                }.toMutableMap()
            PageSettings.bottomSheetDoNotShowAgain = Gson().toJson(doNotShowAgainFiltered)
            doNotShowAgain = doNotShowAgainFiltered
        } catch (e: JsonSyntaxException) {
            e.toString()
        }
        catch (e: Exception) {
            e.toString()
        }

        if (modelsByFragment.isEmpty())
            return

        val model: BottomSheetModel? = modelsByFragment[fragment::class.java]

        val context = activity ?: fragment.context
        // The window is checked again because cached models may be up to an hour old; a suppressed
        // id also blocks showing.
        if (model == null || context == null || model.startDateLong > System.currentTimeMillis() || model.endDateLong < System.currentTimeMillis() || doNotShowAgain.containsKey(
                model.id
            )
        ) {
            return
        }

        // fragment의 activity가 없으면 전달받은 activity의 supportFragmentManager를 대신 사용함
        val fragmentManager: FragmentManager? = fragment.activity?.supportFragmentManager ?: activity?.supportFragmentManager
        // The model id is also the fragment tag, so a sheet already added to this manager is not
        // added twice.
        if (fragmentManager != null && fragmentManager.findFragmentByTag(model.id) == null) {
            loadImageAsBackground(context, model.imageUrl) { backgroundImage ->
                BottomSheetDialog.newInstance(Bundle().apply {
                    putParcelable(BottomSheetDialog.DATA, model)
                }).apply {
                    this.backgroundImage = backgroundImage
                }.showAllowingStateLoss(fragmentManager, model.id)
            }
        }
    }

    /**
     * Loads through the application context and caches on disk, then hands the bitmap to onLoaded
     * through BitmapTarget.
     */
    private fun loadImageAsBackground(context: Context, imageUrl: String?, onLoaded: (Bitmap) -> Unit) {
        Glide.with(context.applicationContext).asBitmap().load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(BitmapTarget(onLoaded))
    }
}
