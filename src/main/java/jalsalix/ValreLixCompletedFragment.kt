/*
 * Shows the screen after memory cleaning: it lists the cleaned apps named in the arguments, then
 * shows either an ad or a completion animation. onCreateView binds the views. onViewCreated fills
 * them, opens a progress dialog and arms a 3-second fallback timer. showAdOrContent decides what
 * replaces the dialog, and the isFinished flag it shares with the timer lets only the first
 * decision per view take effect. onDestroyView cancels the timer, so it cannot fire against a
 * destroyed view.
 */
package jalsalix

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists

import ads.mrec.MrecAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.dialog.InnerProgressDialog
import app.dispatch6.DelegatingFunction0
import app.list.CompletedAppListItem as AppItem
import app.listeners.ClickDispatcher
import app.log.Logger2
import app.navigation.BasePageFragment
import app.list.item.BaseItem as PackageItem
import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.items.IFlexible


@FirebaseEvent
class ValreLixCompletedFragment : BasePageFragment() {

    companion object {
        /**
         * Argument key for an ArrayList<String> of package names; when the entry is missing, the
         * list is treated as empty.
         */
        const val KEY_CLEANED_PACKAGES = "KEY_CLEANED_PACKAGES"
    }

    private var adLayout: DisplayAdLayout? = null
    private var completeLottieLayout: LinearLayout? = null
    private var confirmButton: PrimaryProcessButton? = null
    private var headerBar: CustomHeaderBarLayout? = null
    private var isAdEnabled = false
    /**
     * Set by the first showAdOrContent call and reset in onViewCreated, so each new view gets its
     * own decision.
     */
    private var isFinished = false
    private var recyclerView: RecyclerView? = null
    private var subtitleView: TextView? = null
    private var titleView: TextView? = null

    /**
     * Created with the fragment rather than the view, so it outlives view recreation;
     * onViewCreated replaces its contents each time.
     */
    private val adapter = DataSetUpdater(Lists.newArrayList<IFlexible<*>>())
    /**
     * Fallback that settles the screen as if no ad had loaded.
     */
    private val dismissRunnable = Runnable { showAdOrContent(false) }
    /**
     * Bound to the main looper, so the fallback runs on the UI thread.
     */
    private val uiHandler = Handler(Looper.getMainLooper())

    override fun getCustomLabel(
        event: Event?,
        annotation: Annotation?
    ): String = "Memory_Cleaning"

    override fun getLayoutResId(): Int = R.layout.fragment_memory_saver_completed_layout

    override fun getParameter(
        event: Event?,
        annotation: Annotation?
    ): Bundle? {
        // Analytics parameters come from the shared event table under the cleaning-complete key.
        return AnalyticsEvents.INSTANCE.getParam("memory_cleaning_complete")
    }

    override fun getTitleStringId(): Int = R.string.memory_saver_title

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout, and requireNotNull throws IllegalArgumentException
        // if it returns null. An id missing from the layout leaves its field null, and later ?.
        // calls then skip that view.
        val onCreateView =
            requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        headerBar = onCreateView.findViewById(R.id.layout_custom_header_bar)
        completeLottieLayout = onCreateView.findViewById(R.id.ll_complete_lottie)
        titleView = onCreateView.findViewById(R.id.completed_title)
        subtitleView = onCreateView.findViewById(R.id.completed_subtitle)
        recyclerView = onCreateView.findViewById(R.id.completed_recycler_view)
        confirmButton = onCreateView.findViewById(R.id.button_confirm)
        adLayout = onCreateView.findViewById(R.id.display_ad_layout)
        return onCreateView
    }

    override fun onDestroyView() {
        // Cancelling here stops a pending fallback from touching views that are gone; a recreated
        // view posts a fresh one.
        uiHandler.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Starts hidden. showAdOrContent makes it visible only when no ad has
        // loaded.
        completeLottieLayout?.setVisibility(View.GONE)
        headerBar?.setTitle(getString(R.string.memory_saver_title))
        headerBar?.setOnClickClose(DelegatingFunction0(this, 17)::invoke)
        titleView?.setText(getString(R.string.memory_saver_complete_title))
        subtitleView?.setText(getString(R.string.memory_saver_complete_sub_title))
        recyclerView?.setAdapter(adapter)
        recyclerView?.setLayoutManager(LinearLayoutManager(getContext()))
        recyclerView?.setHasFixedSize(true)
        // Missing arguments or a missing key give an empty list, which leaves the adapter empty.
        val stringArrayList =
            getArguments()?.getStringArrayList(KEY_CLEANED_PACKAGES)
                ?: listOf<String>()
        val arrayList = ArrayList<PackageItem<*>>()
        stringArrayList.forEach { packageName ->
            var applicationInfo: ApplicationInfo? = null
            // A package removed since cleaning throws NameNotFoundException; it is logged and left
            // out, so the shown list can be shorter than the input.
            try {
                applicationInfo =
                    getContext()?.getPackageManager()?.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.exception(e)
            }
            applicationInfo?.let {
                arrayList.add(AppItem(requireContext(), it))
            }
        }

        adapter.updateDataSet(arrayList as List<IFlexible<*>>)
        confirmButton?.setTitle(getString(R.string.memory_saver_complete_confirm))
        confirmButton?.setOnClickListener(ClickDispatcher(this, 24))
        adLayout?.adListener = AdLoadCallback(this)
        adLayout?.obriVex =
            MrecAdPlacement(AdvertisementPlacementId.ValreLixCompleted)
        // Reset before arming the timer so the new view's first result wins. Example: if
        // showAdOrContent(true) is called at 1.2 s, it shows the ad and cancels the timer; with no
        // earlier call, the timer fires at 3 s and shows the animation.
        isFinished = false
        uiHandler.postDelayed(
            dismissRunnable,
            3000L
        )
        // The dialog stays up until showAdOrContent hides it, which happens only while the
        // fragment is added.
        InnerProgressDialog.showProgressDialog(getContext(), "", false)
    }

    /**
     * Only the first call after each onViewCreated does anything. Later calls can only hide the ad
     * layout, and only when both isAdEnabled and adLoaded are true.
     */
    fun showAdOrContent(adLoaded: Boolean) {
        if (isFinished) {
            if (isAdEnabled && adLoaded) {
                adLayout?.setVisibility(View.GONE)
            }
            return
        }
        isFinished = true
        // Drops the pending fallback; if left, it would only reach the early-return branch.
        uiHandler.removeCallbacks(dismissRunnable)
        // isFinished is set even when the fragment is detached, so a detached first call uses up
        // the decision without changing any view or hiding the dialog.
        if (isAdded()) {
            InnerProgressDialog.hideProgressDialog()
            // A loaded ad replaces the animation; otherwise the animation shows and the ad area
            // collapses.
            if (adLoaded) {
                completeLottieLayout?.setVisibility(View.GONE)
                adLayout?.setVisibility(View.VISIBLE)
                return
            }
            completeLottieLayout?.setVisibility(View.VISIBLE)
            adLayout?.setVisibility(View.GONE)
        }
    }
}
