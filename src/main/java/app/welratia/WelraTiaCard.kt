/*
 * Fills a home card with four status rows, each showing a title and a colored state string derived
 * from stored preferences and device checks. initRootView must run first: it looks up the views
 * into the lateinit fields and registers the card as its root view's attach listener. onBind then
 * sets click handlers and texts for every row. Only the storage row is computed off the main
 * thread, through updateJob in scope, and is shown by applyStorageState. Attaching the view logs
 * an analytics event, and detaching cancels the pending storage job.
 */
package app.welratia

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import analytics.AnalyticsEvents
import app.actions.SuggestionItem
import app.event.EventType
import app.briberel.ActionClickListener
import app.prefs.CommonPreferences
import app.prefs.ValreLixPref
import app.prefs.QuaneViaPref
import app.prefs.StorageCleanPrefs
import app.prefs.StorageLevel
import app.util4.DateUtils2
import app.util4.MemoryUtils
import app.util4.PermissionUtils
import app.util4.StorageUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.memory_saver.ValreLixAccessibilityService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.format.FileSizeFormatter
import app.welratia.HomeCardView as HomeCard
import gallavio.QuaneViaViewModel

class WelraTiaCard : HomeCard, View.OnAttachStateChangeListener {

    private lateinit var mContext: Context
    /**
     * Assigned in initRootView; reading any of these views before that call throws because they
     * are lateinit.
     */
    lateinit var layoutQuaneVia: LinearLayout
    lateinit var tvTitleQuaneVia: TextView
    lateinit var tvStateQuaneVia: TextView
    lateinit var layoutFileClean: LinearLayout
    lateinit var tvTitleFileClean: TextView
    lateinit var tvStateFileClean: TextView
    lateinit var layoutStorage: LinearLayout
    lateinit var tvTitleStorage: TextView
    lateinit var tvStateStorage: TextView
    lateinit var layoutMemory: LinearLayout
    lateinit var tvTitleMemory: TextView
    lateinit var tvStateMemory: TextView
    /**
     * Holds the running storage query so onBind can skip launching a second one and detach can
     * cancel it.
     */
    private var updateJob: Job? = null
    /**
     * Coroutines resume on the main thread, immediately when already on it, so view updates after
     * withContext are allowed; the SupervisorJob keeps one failed child from cancelling the scope
     * for later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    companion object {
        @JvmStatic
        fun openHomeManagement(bundle: Bundle) {
            // Wraps the given bundle under the fixed label and starts it with an OnBtnClicked
            // event.
            HomeManagementEvent("Home_Management", bundle).startAction(
                Event(EventType.OnBtnClicked))
        }
    }

    override fun initRootView(rootView: View) {
        // Strings and colors below are resolved through the application context, not the view's.
        mContext = rootView.context.applicationContext

        rootView.addOnAttachStateChangeListener(this)

        layoutQuaneVia = rootView.findViewById(R.id.layout_push_story)
        tvTitleQuaneVia = rootView.findViewById(R.id.text_view_title_push_story)
        tvStateQuaneVia = rootView.findViewById(R.id.text_view_state_push_story)

        layoutFileClean = rootView.findViewById(R.id.layout_file_clean)
        tvTitleFileClean = rootView.findViewById(R.id.text_view_title_file_clean)
        tvStateFileClean = rootView.findViewById(R.id.text_view_state_file_clean)

        layoutStorage = rootView.findViewById(R.id.layout_storage)
        tvTitleStorage = rootView.findViewById(R.id.text_view_title_storage)
        tvStateStorage = rootView.findViewById(R.id.text_view_state_storage)

        layoutMemory = rootView.findViewById(R.id.layout_memory)
        tvTitleMemory = rootView.findViewById(R.id.text_view_title_memory)
        tvStateMemory = rootView.findViewById(R.id.text_view_state_memory)

    }

    /**
     * Each row gets an ActionClickListener with this card and its own index, 4 to 7, then its
     * title and state text.
     */
    override fun onBind(item: SuggestionItem) {
        //푸시스토리
        layoutQuaneVia.setOnClickListener(ActionClickListener(this, 4))
        tvTitleQuaneVia.text = mContext.getString(R.string.home_device_care_card_push_story_title)
        if(QuaneViaPref.quaneViaEnable){
            tvStateQuaneVia.setTextColor(mContext.getColor(R.color.black3))
            val allCount = QuaneViaViewModel(mContext).unReadAllCountInt()
            // Any unread count turns the text red; 1000 or more uses a string without the number,
            // so 1500 shows un_count_2 while 12 is formatted into un_count.
            if (allCount > 0) {
                tvStateQuaneVia.setTextColor(mContext.getColor(R.color.tertiary_color_error_red))
                val unCountString =
                    if (allCount >= 1000) mContext.getString(R.string.home_device_care_card_push_story_status_un_count_2)
                    else mContext.getString(R.string.home_device_care_card_push_story_status_un_count, allCount)
                tvStateQuaneVia.text = unCountString
            } else {
                val rString = mContext.getString(R.string.home_device_care_card_push_story_status)
                tvStateQuaneVia.text = rString
            }

        }else{
            tvStateQuaneVia.setTextColor(mContext.getColor(R.color.black0))
            tvStateQuaneVia.text = mContext.getString(R.string.home_device_care_card_push_story_status_need_active)
        }

        //파일정리
        layoutFileClean.setOnClickListener(ActionClickListener(this, 5))
        tvTitleFileClean.text = mContext.getString(R.string.home_device_care_card_file_clean_title)
        // Details are shown only when the last file cleaning ran within a day; otherwise the row
        // asks for cleaning.
        if(DateUtils2.isUnderOneDay(StorageCleanPrefs.fileCleaningLastRunTime)){
            // A size is shown only when the stored state index is 1 and something was deleted; any
            // other case shows the plain clean status.
            val stateString: String = if(   StorageCleanPrefs.lastFileCleanStateIndex == 1 &&
                StorageCleanPrefs.lastFileCleanDeletedSize > 0){
                tvStateFileClean.setTextColor(mContext.getColor(R.color.black3))
                val str = FileSizeFormatter.formatFileSize(mContext, StorageCleanPrefs.lastFileCleanDeletedSize)
                // The last two characters are kept as the suffix and the rest is trimmed to one
                // decimal place, so "12.34MB" becomes "12.3MB".
                val left = str.dropLast(2)
                val right = str.takeLast(2)
                val sizeString = if(left.contains(".")){
                    "${left.substringBefore(".")}.${left.substringAfter(".").take(1)}$right"
                }
                else "$left$right"

                // A whole number of four or more digits, such as "1024KB", selects the alternate
                // status string.
                if(!left.contains(".") && left.length >= 4){
                    mContext.getString(R.string.home_device_care_card_file_clean_status_2, sizeString)
                }else{
                    mContext.getString(R.string.home_device_care_card_file_clean_status, sizeString)
                }
            }else{
                tvStateFileClean.setTextColor(mContext.getColor(R.color.black3))
                mContext.getString(R.string.home_device_care_card_file_clean_status_clean)
            }
            tvStateFileClean.text = stateString
        }else{
            tvStateFileClean.setTextColor(mContext.getColor(R.color.black0))
            tvStateFileClean.text = mContext.getString(R.string.home_device_care_card_file_clean_status_need_clean)
        }

        //저장공간
        layoutStorage.setOnClickListener(ActionClickListener(this, 6))
        tvTitleStorage.text = mContext.getString(R.string.home_device_care_card_storage_title)
        // The if guards only the launch, so while a query is still active a repeated onBind leaves
        // it running and starts none.
        if(updateJob?.isActive != true)
        updateJob = scope.launch {
            // The usage percent is read on the IO dispatcher, then applied back on the main
            // thread.
            val percent = withContext(Dispatchers.IO) { StorageUtils.getUsingPercent(mContext) }
            applyStorageState(percent)
        }


        //램관리
        layoutMemory.setOnClickListener(ActionClickListener(this, 7))
        tvTitleMemory.text = mContext.getString(R.string.home_device_care_card_memory_title)
        // Memory percent is read synchronously on the calling thread, using the state view's own
        // context.
        val percent = MemoryUtils.getUsedMemoryPercent(tvStateMemory.context)
        val isGrantAccessibilityPermission = PermissionUtils.isAccessibilityEnabled(mContext,ValreLixAccessibilityService::class.java.name,16)
        val isGrantOverlayPermission = PermissionUtils.canDrawOverlays(mContext)
        // The calm state needs a recorded run within the last day, usage below 80 and both
        // permissions; for example, 85 percent shows need_clean even right after a run.
        val stateStringMemory = if(  ValreLixPref.lastFeatureExecutedTime != 0L &&
            DateUtils2.isUnderOneDay(ValreLixPref.lastFeatureExecutedTime) &&
            percent < 80 && isGrantAccessibilityPermission && isGrantOverlayPermission) {
            tvStateMemory.setTextColor(mContext.getColor(R.color.black3))
            mContext.getString(R.string.home_device_care_card_memory_status, percent)
        } else {
            tvStateMemory.setTextColor(mContext.getColor(R.color.black0))
            mContext.getString(R.string.home_device_care_card_memory_status_need_clean)
        }
        tvStateMemory.text = stateStringMemory

    }

    /**
     * Chooses the storage state text and color for a usage percent computed by onBind's coroutine.
     */
    private fun applyStorageState(percent: Int){
        val stateString: String = if (CommonPreferences.showRecommendStorageNotEnough){
                // The stored index must lie within StorageLevel.values(), or this lookup throws.
                val checkPercent = StorageLevel.values()[StorageCleanPrefs.usingPercentStorageEnumIndex].percent
                // Need_clean appears only when usage is at or above the threshold and storage info
                // was not checked within a day; otherwise the percent is shown in black3.
                if (percent >= checkPercent && !DateUtils2.isUnderOneDay(StorageCleanPrefs.storageInfoLastRunTime)){
                    tvStateStorage.setTextColor(mContext.getColor(R.color.black0))
                    mContext.getString(R.string.home_device_care_card_storage_status_need_clean)
                }
                else if (percent >= checkPercent ){
                    tvStateStorage.setTextColor(mContext.getColor(R.color.black3))
                    mContext.getString(R.string.home_device_care_card_storage_status, percent)
                }else{
                    tvStateStorage.setTextColor(mContext.getColor(R.color.black3))
                    mContext.getString(R.string.home_device_care_card_storage_status, percent)
                }
            } else { // CommonPreferences.showRecommendStorageNotEnough = false
                // Without the recommendation setting, the threshold is always OVER_70's percent.
                val checkPercent = StorageLevel.OVER_70.percent
                if (percent >= checkPercent && !DateUtils2.isUnderOneDay(StorageCleanPrefs.storageInfoLastRunTime)) {
                    tvStateStorage.setTextColor(mContext.getColor(R.color.black0))
                    mContext.getString(R.string.home_device_care_card_storage_status_need_clean)
                } else {
                    tvStateStorage.setTextColor(mContext.getColor(R.color.black3))
                    mContext.getString(R.string.home_device_care_card_storage_status, percent)
                }
            }
        tvStateStorage.text = stateString
    }

    override fun onViewAttachedToWindow(v: View) {
        // Logged on every attach, so reattaching the same card logs the view again.
        openHomeManagement(AnalyticsEvents.INSTANCE.getParam("HM_Event_View"))

    }

    override fun onViewDetachedFromWindow(v: View) {
        // Cancelling stops a pending storage query from updating views after detach; the finished
        // job is inactive, so the next onBind can launch a new one.
        updateJob?.cancel()
    }



}
