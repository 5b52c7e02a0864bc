/*
 * Drives the security tab screen. `init` binds each card and shortcut to a click listener and, for
 * Korean users only, fills a product carousel and shows a news card. `onCreateView` subscribes to
 * three view-model results, and `onViewCreated` starts the tasks that produce them. Every
 * `onResume` redraws the app-lock card, Wi-Fi card, push-story text, ad-free banner and bottom ad.
 * Registration with `EventTaxiHub` spans `onCreate` to `onDestroy`, and while registered,
 * `onEvent` reacts to snackbar, clipboard-cleaned and Wi-Fi-change events.
 */
package app.security2

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import app.dispatch4.PurchaseHelper
import app.event.EventType
import app.event.ParamKey
import app.fcm.NewBadgeChecker
import app.fishing.ui.BaseBindingFragment
import app.imageload.DefaultProvider
import app.briberel.ActionClickListener
import app.core2.IntegratedIssues
import app.core2.UserModeManager
import app.prefs.AppSettings
import app.prefs.CommonPreferences
import app.prefs.QuaneViaPref
import app.prefs.inapp.InAppPurchasePrefs
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.resource.ResourceUtils
import app.snackbar.SnackbarBuilder
import app.navigation.BasePageFragment.TabPlacement
import app.security2.SecurityCardClickListener as SecurityPageClickListener
import app.home2.ObserverFunctionWrapper as FunctionObserver
import app.task.dispatch.TaskDispatcher as DispatchRunnable
import app.toast.ToastUtils
import app.util4.PermissionUtils
import app.wifi.control.WifiController
import app.wifi.icon.WifiSecurityIcon
import app.wifi3.SecurityLevelLabel
import app.wifi5.WifiCardResolver
import applocker2.AppLockManager
import ads.vast.DispatchClickListener
import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent as AnalyticsTarget
import event.bus.PageFragmentType
import safety.issue.IssueCategory
import safety.issue.IssueStatus
import permissions.PermissionCheckItem as PermissionIssue
import healthcheck.PreInstaller as SafetyIssue

import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import app.databinding.FragmentSecurityPageCardLayoutBinding
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.user_interface.pages.primary_pages.security.SecurityProductLayoutManager

/**
 * Tab fragment whose analytics label, parameters, title, icon and ad placement come from the fixed
 * overrides below.
 */
@AnalyticsTarget
class SecurityPageFragment : BaseBindingFragment<FragmentSecurityPageCardLayoutBinding>() {
    /** WiFi 상태 이미지 제공 */
    private val wifiIconProvider = WifiSecurityIcon()
    /** Wi-Fi 설명 제공 */
    private val wifiDescriptionProvider = WifiCardResolver()
    /** WiFi 보안 종류 제공 */
    private val wifiSecurityTypeProvider = SecurityLevelLabel()

    /**
     * Binding factory and layout resource; the base class inflates the layout and binds it with
     * this function.
     */
    override fun getViewBind(): Function1<View, FragmentSecurityPageCardLayoutBinding> = FragmentSecurityPageCardLayoutBinding::bind
    override fun getLayoutResId(): Int = R.layout.fragment_security_page_card_layout
    override fun getTitleStringId(): Int = R.string.gnb_title_security
    override fun tabIconResId(): Int = R.drawable.tab_care_selector
    /**
     * Both analytics hooks ignore the event and annotation arguments and return constant values.
     */
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = AnalyticsEvents.INSTANCE.getParam("SV_Secu")
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = "SV00_2_Gnb"
    override fun getAdPlacement(): TabPlacement = TabPlacement.SECURITY

    /**
     * Scoped to this fragment, so it outlives view recreation; `onDestroyView` cancels the
     * internet task for that reason.
     */
    private val viewModel: SecurityViewModel by viewModels()

    companion object {
        // Wraps the bundle in a "Security_Tab" label and starts it with an `OnBtnClicked` event;
        // `onResume` calls it to log that the ad-free banner was viewed.
        @JvmStatic
        fun startSecurityAction(parameter: Bundle) {
            CustomEventLabel(
                "Security_Tab",
                parameter
            ).startAction(Event(EventType.OnBtnClicked))
        }
    }

    /**
     * Does nothing when no binding exists. Every clickable view gets a `SecurityPageClickListener`
     * built from this fragment and an integer code. Across this method the codes 0 to 21 are each
     * used exactly once, so a new card needs a code not in that set.
     */
    override fun init() {
        val binding = binding ?: return

        binding.run {
            cvFSecurityPageWifi.run {
                setResTitle(R.string.security_card_wifi)
                setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 0))
            }
            cvFSecurityPageApplocker.run {
                setResTitle(R.string.security_card_applocker)
                setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 2))
            }
            cvFSecurityPageStorageInfo.run {
                setResTitle(R.string.security_card_storage_info)
                setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 5))
                // Storage and app-management statuses are set once here with fixed text; later
                // values arrive through the observers registered in `onCreateView`.
                setStatus(
                    getString(R.string.security_card_storage_info_status_go_connection), true
                )
            }
            cvFSecurityPageAppManagement.run {
                setResTitle(R.string.security_card_app_management)
                setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 6))
                setStatus(
                    getString(R.string.security_card_app_management_status_go_connection), true
                )
            }

            // Text shortcuts use codes 7 to 19, which are not in numeric order relative to the
            // view order.
            tvFSecurityPageAntivirus.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 7))
            tvFSecurityPageUpdate.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 8))
            tvFSecurityPageFileCleaning.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 9))
            tvFSecurityPageDalteNia.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 10))
            tvFSecurityPageQshing.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 12))
            tvFSecurityPagePrivacy.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 13))
            tvFSecurityPageStorageInfo.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 11))
            tvFSecurityPageImageComparison.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 14))
            tvFSecurityPageAppManagement.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 15))
            tvFSecurityPageSelveza.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 16))
            tvFSecurityPageQuaneVia.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 17))
            tvFSecurityPageDraleNo.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 18))
            tvFSecurityPageBribeRel.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 19))
            flFSecurityPageQuaneVia.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 20))
            clFSecurityPageInternetRemove.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 21))
            clFSecurityPageClipboardRemove.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 1))
            flFSecurityPageSomeoneWifiGo.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 3))

            // 한국에서만 보안 상품 카드와 보안 뉴스 표출
            if (UserModeManager.INSTANCE.isKorea()) {
                cardDorriVan.visibility = View.VISIBLE

                // The layout manager is given the screen width plus the same divider dimension
                // that `ProductSpacingDecoration` applies, so card sizing and spacing agree.
                rvFSecurityPage.run {
                    val divider = resources.getDimensionPixelOffset(R.dimen.security_product_card_divider)
                    val padding = resources.getDimensionPixelOffset(R.dimen.security_product_card_padding)
                    val width = resources.displayMetrics.widthPixels
                    layoutManager = SecurityProductLayoutManager(requireContext(), width, divider, padding)
                    addItemDecoration(ProductSpacingDecoration())

                    adapter = ProductAdapter(productClickListener)
                }

                cardSecurityNews.visibility = View.VISIBLE
                // Code 4 is wired only here, so the magazine view is clickable only in the Korea
                // branch.
                flFSecurityPageMagazine.setOnClickListener(SecurityPageClickListener(this@SecurityPageFragment, 4))
            // 그 외 국가 카드 미표출
            } else {
                // `GONE` also removes the cards from layout, so the space they would take
                // collapses.
                cardDorriVan.visibility = View.GONE

                cardSecurityNews.visibility = View.GONE
            }
        }
    }

    /**
     * Picks one of two states. Any of the five listed Wi-Fi issues, such as `WifiOff`, shows the
     * gray icon and a permission prompt. Otherwise the connected network's SSID, icon and security
     * label are shown.
     */
    private fun updateWifiCard() {
        val integratedIssue = IntegratedIssues.getIntegratedIssue(IssueCategory.WiFi)

        if (integratedIssue.equals(PermissionIssue.WifiPermissionDenied) || integratedIssue.equals(SafetyIssue.WifiRequireGps) || integratedIssue.equals(SafetyIssue.WifiOff) || integratedIssue.equals(SafetyIssue.WifiScanResultEmpty) || integratedIssue.equals(SafetyIssue.WifiNotConnected)) {
            binding?.cvFSecurityPageWifi?.run {
                setDescription(R.string.security_card_wifi_sub_no_permission)
                setIconImage(ResourceUtils.getDrawable(requireContext(), R.drawable.ico_wifi_gray_40))
                setStatus(
                    getString(R.string.security_card_wifi_status_go_permission),
                    R.color.status_wifi_normal_text,
                    false,
                    true
                )
            }
        } else {
            // When no connected network is returned, the card keeps whatever it showed before.
            val connectedWifiInfo = WifiController.INSTANCE.wifiModule.getConnectedWifiInfo(requireContext())
            if (connectedWifiInfo != null) {
                binding?.cvFSecurityPageWifi?.run {
                    setDescription(connectedWifiInfo.ssid)
                    setIconImage(wifiIconProvider.get(requireContext(), connectedWifiInfo))

                    // The label comes from the capabilities string, while its color comes from the
                    // resolver's description of the connected network.
                    val securityLabel = wifiSecurityTypeProvider.get(requireContext(), connectedWifiInfo.capabilities)
                    val wifiDescription = wifiDescriptionProvider.getWifiDescriptionWithConnected(requireContext(), connectedWifiInfo)
                    setStatus(securityLabel, wifiDescription.color, true, false)
                }
            }
        }
    }

    fun updateClipboardStatus() {
        // Shows the "exist" text only when the clipboard issue is more serious than `Normal`.
        binding?.tvFSecurityPageClipboardRemoveDescription?.text = if (SafetyIssue.ClipboardHistoryExist.status.moreSeriousThan(IssueStatus.Normal))
            getString(R.string.security_card_clipboard_exist)
        else
            getString(R.string.security_card_clipboard_not_exist)
    }

    /**
     * Each result is observed with `viewLifecycleOwner`, so the observers detach when the view is
     * destroyed. Updater codes 1, 2 and 3 pair with the internet, storage and app-count results.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val createView = super.onCreateView(inflater, container, savedInstanceState)

        viewModel.getInternetTaskResult().observe(viewLifecycleOwner, FunctionObserver(SecurityPageUpdater(this, 1)))
        viewModel.getStorageTaskResult().observe(viewLifecycleOwner, FunctionObserver(SecurityPageUpdater(this, 2)))
        viewModel.getAppCountTaskResult().observe(viewLifecycleOwner, FunctionObserver(SecurityPageUpdater(this, 3)))

        return createView
    }

    /**
     * Null events are ignored, and only three event types are handled. Updates use `binding?.`, so
     * they do nothing while the fragment is registered but has no view.
     */
    override fun onEvent(event: Event?) {
        super.onEvent(event)
        if (event == null) return

        when (event.type) {
            EventType.RequestCustomSnackBar -> {
                SnackbarBuilder(view).run {
                    // The `CustomSnackBarText` parameter holds a string resource id, which is
                    // resolved here.
                    setText(getString(event.params.getInt(ParamKey.CustomSnackBarText)))
                    build()
                }.show()
            }
            EventType.ProtectClipboardStarted -> {
                // 클립보드 기록 삭제 완료 표출
                ToastUtils.showSnackBarToast(
                    context,
                    getString(R.string.clipboard_history_clean_finish),
                    R.drawable.check_checked_circle_transparent_24
                )

                // Redraws the clipboard card after the cleaned notice so it reflects the new issue
                // status.
                updateClipboardStatus()
            }
            EventType.WifiConnectionChanged -> {
                updateWifiCard()
            }
            else -> {}
        }
    }

    /**
     * Starts the three tasks whose results feed the observers set up in `onCreateView`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.processInternet(requireContext())
        viewModel.processStorageInfo(requireContext())
        viewModel.processAppManagement(requireContext())

        ProductAdapter(productClickListener).notifyDataSetChanged()

        // The user-mode list uses updater code 0, separate from the task-result codes 1 to 3.
        UserModeManager.myUserModeList.observe(
            viewLifecycleOwner,
            FunctionObserver(SecurityPageUpdater(this, 0))
        )
    }

    override fun onResume() {
        super.onResume()

        // Posts dispatcher code 26 on the main thread one second after each resume.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 26), 1000L)

        binding?.customBarMain?.setAlarmNewMark(NewBadgeChecker.canShowNewBadge(context!!))

        // 지키기 -애플락 업데이트
        if ((!PermissionUtils.isOverQAndCanNotDrawOverlay(requireContext())) && AppLockManager.INSTANCE.lockTargetSize > 0) {
            binding?.cvFSecurityPageApplocker?.run {
                setIconImage(ResourceUtils.getDrawable(requireContext(), R.drawable.ico_lock_green_40))
                // The lock target count is passed as the format argument of the protection string.
                setDescription(String.format(getString(R.string.security_card_applocker_sub_protection, AppLockManager.INSTANCE.lockTargetSize)))
                setStatus(getString(R.string.security_card_applocker_level_safe), R.color.status_wifi_safe_text, true, false)
            }
        } else {
            binding?.cvFSecurityPageApplocker?.run {
                setIconImage(ResourceUtils.getDrawable(requireContext(), R.drawable.ico_lock_gray_40))
                setDescription(R.string.security_card_applocker_sub_no_protection)
                setStatus(
                    getString(R.string.security_card_applocker_status_go_permission),
                    R.color.status_wifi_normal_text,
                    false,
                    true
                )
            }
        }

        // 지키기 -네트워크 업데이트
        updateWifiCard()

        // Base 설치 정보
        binding?.customBarMain?.setOnClickProtection(
            CommonPreferences.packInstallInfo,
            { DefaultProvider(1).invoke() }
        )

        // 푸쉬스토리 업데이트
        val updatedTargetAppsCount = QuaneViaAppManager.getTargetAppsCount()

        // The branches are checked in order, so a disabled feature shows the disabled text
        // whatever the count. For example, 0 gives the empty text, 99 the normal count text, and
        // 100 or 150 the "over 100" text.
        binding?.tvFSecurityPageQuaneViaNew?.text = when {
            !QuaneViaPref.quaneViaEnable -> {
                getString(R.string.security_card_push_story_description_disabled)
            }
            updatedTargetAppsCount == 0 -> {
                getString(R.string.security_card_push_story_description_app_count_empty)
            }
            updatedTargetAppsCount > 99 -> {
                getString(R.string.security_card_push_story_description_app_count_over_100, updatedTargetAppsCount)
            }
            else -> {
                getString(R.string.security_card_push_story_description_app_count, updatedTargetAppsCount)
            }
        }

        binding?.layoutAlyacAdFreeBanner?.root?.run {
            // While the entry should show, every resume makes the banner visible, wires code 13
            // and logs another viewed event.
            if (PurchaseHelper.shouldShowAlyacAdFreeEntry()) {
                visibility = View.VISIBLE
                setOnClickListener(ActionClickListener(this@SecurityPageFragment, 13))
                startSecurityAction(AnalyticsEvents.INSTANCE.getParam("Secu_AlyacAdFree_Viewed"))
            } else {
                visibility = View.GONE
            }
        }

        // Refreshes the main card with `false` after the cards above have been updated.
        binding?.cvFSecurityPageMain?.refreshLayout(false)

        // 광고 로딩
        binding?.displayAdLayout?.let {
            // A purchased ad-free state destroys the ad view. Otherwise the placement is assigned
            // before `load()`, which needs it to know what to load.
            if (InAppPurchasePrefs.inAppAdFreePurchase) {
                it.destroy()
            } else {
                it.obriVex = MediationAdPlacement(AdvertisementPlacementId.SecurityBottom)
                it.load()
            }
        }

        // Stores the wall-clock time of each resume in app settings.
        AppSettings.securityTabResumeTime = System.currentTimeMillis()
    }

    /**
     * Cancels the internet task once the view that observes its result is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.cancelInternet()
    }

    /**
     * Registration here and unregistration in `onDestroy` keep the fragment on the event bus for
     * its whole lifetime, not just while its view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTaxiHub.registerTaxiDestination(PageFragmentType.SecurityPageFragment, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.SecurityPageFragment, this)
    }

    /**
     * A property initializer, so it is set during construction, before `init` passes it to the
     * adapter.
     */
    private val productClickListener = ActionClickListener(this, 12)

    /**
     * Adapter over a fixed, in-memory list of products; the list never changes after construction.
     */
    class ProductAdapter(
        val listener: View.OnClickListener,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // List order is display order: `Product2` first, then `Product3`.
        private val products = arrayListOf(
            SecurityProduct.Product2,
            SecurityProduct.Product3,
        )

        // Inflates without attaching to the parent, because `RecyclerView` attaches item views
        // itself.
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return ProductViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_security_product,
                        parent,
                        false
                    )
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // Any holder that is not a `ProductViewHolder` is left unbound.
            when (holder) {
                is ProductViewHolder -> {
                    holder.updateBind(products[position])
                }
            }
        }

        override fun getItemCount(): Int = products.size

        // An inner class, so it can pass its enclosing adapter to the click listener.
        inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val context = itemView.context

            private val containerView: ConstraintLayout = itemView.findViewById(R.id.cl_v_security_product)
            private val titleTextView: TextView = itemView.findViewById(R.id.tv_v_security_product_title)
            private val descriptionTextView: TextView = itemView.findViewById(R.id.tv_v_security_product_description)
            private val imageView: ImageView = itemView.findViewById(R.id.iv_v_security_product)

            /**
             * Each bind overwrites the text, image, tag and listener, so a recycled holder keeps
             * nothing from its previous product. The item is also stored as the view tag.
             */
            fun updateBind(item: SecurityProduct) {
                titleTextView.text = itemView.context.getString(item.title)
                descriptionTextView.text = itemView.context.getString(item.description)
                imageView.setImageResource(item.image)

                itemView.tag = item
                itemView.setOnClickListener(
                    DispatchClickListener(
                        this,
                        10,
                        item,
                        this@ProductAdapter
                    )
                )
            }
        }

        // Holds resource ids only; `url` is a string resource, resolved wherever it is used.
        enum class SecurityProduct(
            @StringRes val title: Int,
            @StringRes val description: Int,
            @DrawableRes val image: Int,
            @StringRes val url: Int,
        ) {
            Product2(
                R.string.security_card_product2_title,
                R.string.security_card_product2_description,
                R.drawable.img_security_product_2,
                R.string.security_card_product2_go_url,
            ),
            Product3(
                R.string.security_card_product3_title,
                R.string.security_card_product3_description,
                R.drawable.img_security_product_3,
                R.string.security_card_product3_go_url,
            ),
        }
    }

    /**
     * Adds horizontal space between product cards, but none before the first card.
     */
    class ProductSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // The base implementation clears the rect, so `+=` below starts from zero.
            super.getItemOffsets(outRect, view, parent, state)

            // For example, the card at position 0 gets no offset and the card at position 1 gets
            // the divider on its left. A view with no adapter position (-1) also counts as "not 0"
            // and gets the divider.
            val position = parent.getChildAdapterPosition(view)
            if (position != 0) {
                val divider = view.resources.getDimensionPixelOffset(R.dimen.security_product_card_divider)
                outRect.left += divider
            }
        }
    }
}
