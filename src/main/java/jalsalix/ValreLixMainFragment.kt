/*
 * Runs a memory-saving page: the user picks installed apps, and the checked ones are handed to an
 * accessibility service along with a remote-config policy. onCreateView binds the views, builds
 * the view model and starts loading an interstitial ad. onViewCreated wires the header, list and
 * buttons and observes the view model's app list. onResume checks the policy and the overlay and
 * accessibility permissions, then shows either the permission panel or the app list and reloads
 * the apps. The adapter's row callbacks keep checkedList in sync, and the start button either
 * shows a loaded interstitial or calls startMemorySaving directly.
 */
package jalsalix

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import ad.mediation.MediationAdPlacement
import ads.overlay.CoupangOverlay
import ads.ui.AdPlacement
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.mediation.LoadState
import app.ads.mediation.PlacementLoader
import app.ads5.AdPolicyConfig
import app.core2.AdType
import app.core2.AppConfig as RemoteConfigManager
import app.core2.UserModeManager
import app.dialog.DialogEventType
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.navigation.BasePageFragment
import app.prefs.ValreLixPref
import app.ui2.ListenerAdapter
import client.request.RightIconClickListener
import app.util4.PermissionUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.memory_saver.ValreLixAccessibilityService
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.common.collect.Lists
import event.bus.EventBuses
import event.bus.EventTarget
import event.bus.PageFragmentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valrelix.ValreLixPolicies
import lorvovia.AppSelectionAdapter
import lorvovia.AppSelectionListener
import lorvovia.MemoryInfoItem
import lorvovia.ValreLixAppItem
import lorvovia.RecommendedCountItem

/**
 * Implements AppSelectionListener so the adapter can report select-all, check, uncheck and exclude
 * actions back here. checkedList, which getCheckedList exposes, is the one selection store that
 * every one of those paths edits.
 */
@FirebaseEvent
class ValreLixMainFragment : BasePageFragment(), AppSelectionListener {

    override fun getTitleStringId(): Int = R.string.page_title_memory_saver

    /**
     * Assigned in onCreateView, so it already exists when onViewCreated starts observing
     * installedAppsForValreLix.
     */
    lateinit var viewModel: ValreLixViewModel

    /**
     * These views are bound by findViewById in onCreateView. Reading any of them before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var layoutPermission: LinearLayout
    lateinit var layoutAppList: LinearLayout
    lateinit var layoutAppListExist: FrameLayout
    lateinit var layoutAppListEmpty: LinearLayout
    lateinit var recyclerView: RecyclerView

    lateinit var adGuideArea: LinearLayout

    lateinit var btnOverlayPermission: PrimaryProcessButton
    lateinit var btnAccessibilityPermission: PrimaryProcessButton
    lateinit var displayAdLayout: DisplayAdLayout
    lateinit var doMemorySave: PrimaryProcessButton

    /**
     * Created in onCreate only when an activity is attached. If it stays null, the safe calls in
     * onResume skip showing it.
     */
    private var overlayView: CoupangOverlay? = null
    /**
     * When non-null, onAddCheckedList and onRemoveCheckedList redraw this item's row after each
     * selection change. A negative adapter position means the item is not in the list, and the
     * redraw is skipped.
     */
    var expandedItem: RecommendedCountItem? = null

    /**
     * Keeps insertion order. onAddCheckedList blocks duplicates, and both select-all paths replace
     * the whole contents instead of merging.
     */
    @JvmField val checkedList = ArrayList<ValreLixAppItem>()

    override fun getCheckedList(): MutableList<ValreLixAppItem> = checkedList

    /**
     * Starts with no rows. Rows arrive later through the installedAppsForValreLix observer set up
     * in onViewCreated.
     */
    val adapter = AppSelectionAdapter(Lists.newArrayList(), this)
    /**
     * A single loader serves the whole fragment. initAds starts the first load, and onResume
     * reloads it whenever its state is anything other than LoadSuccess.
     */
    private val interstitialAd =
        PlacementLoader(AdvertisementPlacementId.ValreLixMain)
    /**
     * The same callback object is passed to every interstitialAd.load call.
     */
    private val adLoadCallback = ListenerAdapter(this, 5)

    /**
     * Wraps the label and bundle in a LabeledParameterProvider and fires a SendAnalytics event
     * through it.
     */
    fun sendAnalyticsEvent(param: Bundle, eventName: String) {
        LabeledParameterProvider(eventName, param).startAction(Event(EventType.SendAnalytics))
    }

    /**
     * Always sends the start event, then exactly one selection-type event: all or partial, as
     * decided by isAllChecked. These are sent before the policy lookup, so they are logged even
     * when no policy is found and nothing runs.
     */
    fun startMemorySaving() {
        AnalyticsEvents.INSTANCE.getParam("memory_cleaning_start").let {
            sendAnalyticsEvent(it, "Memory_Cleaning")
        }
        if (isAllChecked()) {
            AnalyticsEvents.INSTANCE.getParam("select_type_all").let {
                sendAnalyticsEvent(it, "Memory_Cleaning")
            }
        } else {
            AnalyticsEvents.INSTANCE.getParam("select_type_partial").let {
                sendAnalyticsEvent(it, "Memory_Cleaning")
            }
        }
        // Snapshot of the checked apps' info. CleanupCallback gets its own ArrayList copy of it.
        val memoryValuableApps = checkedList.map { it.info }

        // 메모리 절약 실행
        val policy = ValreLixPolicies.getPolicy(RemoteConfigManager.valreLixPolicy)
        // With no policy, the method returns before the timestamp is written, so
        // lastFeatureExecutedTime only changes when a run is actually started.
        if (policy == null) return

        ValreLixPref.lastFeatureExecutedTime = System.currentTimeMillis()
        // context?.packageManager is passed as null if the fragment has no context at this point.
        ValreLixAccessibilityService.startValreLix(
            context?.packageManager,
            memoryValuableApps,
            policy,
            CleanupCallback(this, ArrayList(memoryValuableApps))
        )
    }

    fun getSelectableItems(): ArrayList<ValreLixAppItem> {
        // Adapter rows also include non-app items such as the memory info row. The safe cast drops
        // them, so only ValreLixAppItem rows count as selectable.
        return (0 until adapter.getItemCount()).mapNotNull { adapter.getItem(it) as? ValreLixAppItem }
            .toCollection(ArrayList())
    }

    /**
     * Returns the same view bundle whatever event or annotation is passed. getCustomLabel below
     * likewise always returns one fixed label.
     */
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("memory_cleaning_view")
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return "Memory_Cleaning"
    }

    override fun getLayoutResId() = R.layout.fragment_memory_saver_main_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutCustomHeaderBar.setTitle(getString(R.string.page_title_memory_saver))
        layoutCustomHeaderBar.setOnclickTitleRightIcon(R.drawable.ico_header_information_selector,
            RightIconClickListener(this))
        // Close and settings each get their own BackPressedAction instance, told apart only by the
        // second argument.
        layoutCustomHeaderBar.setOnClickClose(BackPressedAction(this, 0)::invoke)
        layoutCustomHeaderBar.setOnClickSetting(BackPressedAction(this, 1)::invoke)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)

        btnOverlayPermission.setColorType(PrimaryProcessButton.ColorType.Green_Disable_Gray)
        // All three buttons share ValreLixClickListener and are told apart by the index 0, 1 or 2.
        // Index 2 is the start button.
        btnOverlayPermission.setOnClickListener(ValreLixClickListener(this, 0))
        btnAccessibilityPermission.setColorType(PrimaryProcessButton.ColorType.Green_Disable_Gray)
        btnAccessibilityPermission.setOnClickListener(ValreLixClickListener(this, 1))

        // 광고 표시 여부 여부 세팅
        var isAdAvailable =
            context?.let { AdPolicyConfig.readyToShowInterstitialAd(it, AdPolicyConfig.InterstitialAdArea.ValreLixMain) }
                ?: false
        // isAdAvailable falls back to false when there is no context. The ad guide area is shown
        // only when an interstitial is currently allowed for this area.
        adGuideArea.visibility = if (isAdAvailable) View.VISIBLE else View.GONE

        var buttonTitle = ""
        // Three outcomes. Ads feature on and an ad allowed gives the ad-start format. Ads feature
        // on but no ad allowed gives the plain start format. Ads feature off gives a fixed title.
        // Both formats wrap the same memory_saver_do_memory_save2 text.
        when {
            // 광고 있는 버전
            UserModeManager.INSTANCE.isEnableFeature(AdType.AdsInterstitial) -> {
                if (isAdAvailable) {
                    buttonTitle = getString(R.string.ad_show_start_btn_format).format(
                        getString(R.string.memory_saver_do_memory_save2)
                    )
                } else {
                    buttonTitle = getString(R.string.start_btn_format).format(
                        getString(R.string.memory_saver_do_memory_save2)
                    )
                }
            }
            else -> {
                // 광고 없는 버전
                buttonTitle = getString(R.string.memory_saver_do_memory_save)
            }
        }
        doMemorySave.setTitle(buttonTitle)
        doMemorySave.setVisibility(View.VISIBLE)
        doMemorySave.setOnClickListener(ValreLixClickListener(this, 2))
        // Each emission of the installed-app list is routed through CallbackDispatcher(this, 1).
        viewModel.installedAppsForValreLix.observe(this, LiveDataFunctionObserver(CallbackDispatcher(this, 1)))
    }

    /**
     * Only ValreLixAppItem rows count. With 3 app rows all checked this returns true. With 2 of 3
     * checked, or with no app rows at all, it returns false, and startMemorySaving then logs a
     * partial selection.
     */
    override fun isAllChecked(): Boolean {
        val items = getSelectableItems()
        return items.isNotEmpty() && checkedList.containsAll(items)
    }

    /**
     * Ad readiness is checked again at click time. If an ad is allowed but not yet loaded, saving
     * starts at once without waiting. When show() is called, this method does not start saving
     * itself. With no context, the click does nothing.
     */
    fun onDoMemorySaveClick() {
        context?.let { context ->
            if (AdPolicyConfig.readyToShowInterstitialAd(context, AdPolicyConfig.InterstitialAdArea.ValreLixMain)) {
                if (interstitialAd.currentState == LoadState.LoadSuccess) {
                    interstitialAd.show()
                } else {
                    startMemorySaving()
                }
            } else {
                startMemorySaving()
            }
        }
    }

    /**
     * Reacts only to the positive button of the select-all guide dialog. It then applies the same
     * full selection that onClickSelectAll applies when the guide is suppressed.
     */
    override fun onEvent(event: Event) {
        super.onEvent(event)

        if (event.type == EventType.ResponseDialog) {
            if (event.params.containsKey(ParamKey.DialogEventType)) {
                if (event.params[ParamKey.DialogEventType] == DialogEventType.EVENT_TYPE_BUTTON_POSITIVE) {
                    val dialogeventId = event.params[ParamKey.DialogId]
                    if (dialogeventId == DialogType.MEMORY_SAVER_SELECT_ALL_GUIDE) {
                        val items = getSelectableItems()
                        checkedList.clear()
                        checkedList.addAll(items)
                        updateDoMemorySaveButton()
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * The fragment is registered as the page's destination only while resumed. onPause unregisters
     * it.
     */
    override fun onResume() {
        super.onResume()
        EventTaxiHub.registerTaxiDestination(
            PageFragmentType.ValreLixPageFragment,
            this@ValreLixMainFragment
        )

        // 메모리 절약 정책 확인 - 정책을 찾을 수 없으면 사용 안 함
        val valreLixPolicy = ValreLixPolicies.getPolicy(RemoteConfigManager.valreLixPolicy)
        // A missing policy ends the page. The code shows a toast and goes back, skipping all
        // permission, ad and list work. takeUnless avoids doing this on an activity that is
        // already finishing.
        if (valreLixPolicy == null) {
            activity?.takeUnless { it.isFinishing }?.apply {
                Toast.makeText(
                    context, getString(R.string.memory_saver_feature_not_support),
                    Toast.LENGTH_LONG
                ).show()
                onBackPressedDispatcher.onBackPressed()
            }
        } else {
            val canDrawOverlays = PermissionUtils.canDrawOverlays(context)
            val accessibilityEnabled = PermissionUtils.isAccessibilityEnabled(
                context, ValreLixAccessibilityService::class.java.name,
                16
            )
            // The app list needs both permissions. Otherwise the permission panel is shown, and
            // each button is disabled and titled as done once its own permission is granted. This
            // leaves only the missing permission's button tappable.
            when (canDrawOverlays && accessibilityEnabled) {
                true -> {
                    layoutPermission.visibility = View.GONE
                    layoutAppList.visibility = View.VISIBLE
                }

                else -> {
                    layoutPermission.visibility = View.VISIBLE
                    layoutAppList.visibility = View.GONE
                    if (canDrawOverlays) {
                        btnOverlayPermission.isEnabled = false
                        btnOverlayPermission.setTitle(
                            getString(R.string.memory_saver_permission_page_done_permission))
                    } else {
                        btnOverlayPermission.isEnabled = true
                        btnOverlayPermission.setTitle(
                            getString(R.string.memory_saver_permission_page_get_permission))
                    }

                    if (accessibilityEnabled) {
                        btnAccessibilityPermission.isEnabled = false
                        btnAccessibilityPermission.setTitle(
                            getString(R.string.memory_saver_permission_page_done_permission))
                    } else {
                        btnAccessibilityPermission.isEnabled = true
                        btnAccessibilityPermission.setTitle(
                            getString(R.string.memory_saver_permission_page_get_permission))
                    }
                }
            }

            // Any state other than LoadSuccess, including a failed load, triggers a fresh load on
            // every resume.
            when (interstitialAd.currentState) {
                LoadState.LoadSuccess -> {}

                else -> {
                    interstitialAd.load(requireActivity(), adLoadCallback)
                }
            }

            // The settings icon follows the list's visibility, so it is hidden while the
            // permission panel is showing.
            layoutCustomHeaderBar.showSettingIcon(layoutAppList.visibility == View.VISIBLE)
            if (layoutAppList.visibility == View.VISIBLE) {
                adapter.run {
                    // Redraws the first row only when it is a MemoryInfoItem, so the memory info
                    // is refreshed when the user returns to the page.
                    if (itemCount > 0) {
                        getItem(0)?.let { item ->
                            if (item is MemoryInfoItem) {
                                notifyItemChanged(0)
                            }
                        }
                    }
                }

                // Reloads the installed apps on every resume while the list is visible. This picks
                // up installs, removals and exclusions made elsewhere.
                lifecycleScope.launch(Dispatchers.Main) {
                    viewModel.loadInstalledAppsForValreLix(requireContext())
                }
                // 유도 코치마크 표시 여부 확인
                if (ValreLixPref.isShownCoachMarkAlready == false) {
                    // The guide dialog is requested on resumes while isShownCoachMarkAlready is
                    // false. The overlay is considered only on resumes where this request is not
                    // made.
                    EventBuses.postTo(EventType.RequestDialog, ParamMap(ValreLixMainFragment::class.java).apply {
                        put(ParamKey.DialogId, DialogType.MEMORY_SAVER_GUIDE)
                    }, EventTarget.toDialogCenter)
                } else {
                    // The overlay needs the Korea user mode, the remote flag and the ad policy all
                    // to allow it.
                    if (UserModeManager.INSTANCE.isKorea && RemoteConfigManager.coupangMemory) {
                        if (AdPolicyConfig.readyToShowCoupangAd(AdPolicyConfig.AdArea.ValreLixMain)) {
                            // The comparison is false when overlayView is null, so a missing
                            // overlay is never shown. An overlay that is already showing is not
                            // shown again.
                            if (overlayView?.isShowing == false) {
                                overlayView?.showStartPageOverlayView(AdPlacement.ValreLix)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        EventTaxiHub.unregisterTaxiDestination(
            PageFragmentType.ValreLixPageFragment,
            this@ValreLixMainFragment
        )
    }

    /**
     * The start button is enabled exactly when at least one app is checked. For example,
     * unchecking the last app disables it.
     */
    fun updateDoMemorySaveButton() {
        if (checkedList.isNotEmpty()) {
            doMemorySave.isEnabled = true
        } else {
            doMemorySave.isEnabled = false
        }
    }

    /**
     * Checking all while the guide is not suppressed only requests the dialog, and the selection
     * is applied later in onEvent after a positive answer. Unchecking, or checking with the guide
     * suppressed, applies at once. The list is cleared, then refilled with every selectable item
     * only when checking.
     */
    override fun onClickSelectAll(isChecked: Boolean) {
        if (isChecked && !ValreLixPref.isDoNotShowSelectAllGuide) EventBuses.postTo(
            EventType.RequestDialog, ParamMap(
                ValreLixMainFragment::class.java
            ).apply {
                put(ParamKey.DialogId, DialogType.MEMORY_SAVER_SELECT_ALL_GUIDE)
            }, EventTarget.toDialogCenter
        ) else {
            val items = getSelectableItems()
            checkedList.clear()
            if (isChecked) checkedList.addAll(items)
            updateDoMemorySaveButton()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * The overlay needs an activity and is built once per fragment creation. onResume later
     * decides whether to show it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 쿠팡 광고용 오버레이 뷰 초기화
        activity?.let { activity ->
            overlayView = CoupangOverlay(activity, CoupangAdCallback())
        }
    }

    /**
     * Gives the display ad layout its placement and starts the first interstitial load. It is
     * called from onCreateView, so requireActivity must succeed at that point.
     */
    fun initAds(
    ) {
        displayAdLayout.obriVex =
            MediationAdPlacement(
                AdvertisementPlacementId.ValreLixMain
            )

        interstitialAd.load(
            requireActivity(),
            adLoadCallback
        )
    }

    /**
     * The base class inflates getLayoutResId, and requireNotNull throws if it returns no view. All
     * lateinit views are bound here, before onViewCreated uses them.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return requireNotNull(super.onCreateView(inflater, container, savedInstanceState)).apply {
            layoutCustomHeaderBar = findViewById(R.id.layout_custom_header_bar)
            layoutAppList = findViewById(R.id.ll_applist)
            layoutAppListExist = findViewById(R.id.ll_applist_exist)
            recyclerView = findViewById(R.id.recycler_view_app_list)
            adGuideArea = findViewById(R.id.ad_guide_area)
            doMemorySave = findViewById<PrimaryProcessButton>(R.id.button_memory_save)

            layoutAppListEmpty = findViewById(R.id.ll_applist_empty)
            layoutPermission = findViewById(R.id.ll_permissions)
            btnOverlayPermission = findViewById(R.id.btn_permission_overlay)
            btnAccessibilityPermission = findViewById(R.id.btn_permission_accessibility)
            displayAdLayout = findViewById(R.id.diaplay_ad_layout)

            viewModel = ValreLixViewModel(requireContext())

            initAds()
        }
    }

    /**
     * The contains check keeps an item from being added twice when the adapter reports the same
     * check again. The button state is updated either way.
     */
    override fun onAddCheckedList(item: ValreLixAppItem) {
        if (!checkedList.contains(item)) {
            checkedList.add(item)
        }
        updateDoMemorySaveButton()
        expandedItem?.run {
            adapter.getGlobalPositionOf(this).takeIf { it >= 0 }?.let { position ->
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * Removing an item that is not in the list changes nothing, but the button state and the
     * expanded row are still refreshed.
     */
    override fun onRemoveCheckedList(item: ValreLixAppItem) {
        if (checkedList.contains(item)) {
            checkedList.remove(item)
        }
        updateDoMemorySaveButton()
        expandedItem?.run {
            adapter.getGlobalPositionOf(this).takeIf { it >= 0 }?.let { position ->
                adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * The steps run in order inside one Main-thread coroutine. The app is excluded by id and
     * label, dropped from the selection so it cannot be saved from a stale list, and then the app
     * list is reloaded.
     */
    override fun onClickExclude(item: ValreLixAppItem) {
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.excludeApp(item.id, item.getLabel())
            checkedList.remove(item)
            updateDoMemorySaveButton()
            viewModel.loadInstalledAppsForValreLix(requireContext())
        }
    }
}
