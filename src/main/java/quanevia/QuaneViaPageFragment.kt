package quanevia

import android.app.Dialog
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actions.SuggestionItem
import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.items.IFlexible
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import board.BoardKey
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.event.event_bus.EventTaxiHub
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout
import com.google.android.material.tabs.TabLayout
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.flexible.ExpandableViewHolderBase
import app.notification4.QuaneViaHistory
import app.notification4.QuaneViaHistoryWithUnread
import app.glide.AppIconLoader
import intents.ActionType
import app.list.item.BaseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ad.mediation.MediationAdPlacement
import app.navigation.PermissionGatedFragment
import app.scan3.EventType as NotificationType
import app.notification3.PromotedIssueNotifier
import event.bus.PageFragmentType
import permissions.PermissionCheckItem
import app.prefs.QuaneViaPref
import app.notify.GuidePromptHelper as RecommendationManager
import safety.issue.IssueStatus
import app.util4.PackageUtils
import gallavio.QuaneViaViewModel
import quanevia.refreshAppCache

@FirebaseEvent
class QuaneViaPageFragment : PermissionGatedFragment() {

    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout
    lateinit var layoutEmpty: ConstraintLayout
    lateinit var tabLayout: TabLayout
    lateinit var autoDeleteArea: LinearLayout
    lateinit var packageAddArea: LinearLayout
    lateinit var btnTabAdd: TextView
    lateinit var layoutMain: NestedScrollView
    lateinit var autoDeleteDays: TextView
    lateinit var mRecyclerView: RecyclerView
    lateinit var displayAdvertisementLayout: DisplayAdLayout
    lateinit var layoutLoading: FrameLayout

    private var viewModel: QuaneViaViewModel? = null
    private var adapter: DataSetUpdater? = null
    @JvmField var tabIndex = 0
    private var coachMarkDialog: Dialog? = null
    private var pendingItems: List<BaseItem<*>> = arrayListOf()
    private var coachMarkPending = true

    override fun isPermissionRequired(): Boolean =
        PermissionCheckItem.NotiSelvezaPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning)

    override fun getPermissionItem(): SuggestionItem =
        ActionType.RequestQuaneViaPermission.getItem()

    override fun getLayoutResId(): Int = R.layout.fragment_page_push_story

    override fun getTitleStringId(): Int = R.string.page_title_push_story

    override fun getCustomLabel(feature: Event?, fragment: Annotation?): String = "Notification"

    override fun getParameter(feature: Event?, fragment: Annotation?): Bundle = AnalyticsEvents.INSTANCE.getParam("Notification_App_Listed_Viewed")

    private fun convertHistoryPackageItem(items: List<QuaneViaHistoryWithUnread>): ArrayList<BaseItem<*>> {
        val pendingItems = arrayListOf<BaseItem<*>>()
        val installedAppsList = mutableListOf<String>()

        if (tabIndex - 1 >= (viewModel?.quaneViaGroup?.run { size } ?: 0)) {
            tabIndex = 0
            tabLayout.getTabAt(0)?.select()
        }

        if (tabIndex > -1) {
            // 전체 탭
            if (tabIndex == 0) {
                autoDeleteArea.visibility = View.VISIBLE
                packageAddArea.visibility = View.GONE

                for (item in items) {
                    pendingItems.add(QuaneViaPackageItem(item))
                }

                val quaneViaTargetList = QuaneViaPref.quaneViaTargetList
                if (quaneViaTargetList.isNotEmpty()) {
                    installedAppsList.addAll(quaneViaTargetList.split(",".toRegex()).toTypedArray().toCollection(ArrayList()))
                    items.forEach{
                        installedAppsList.remove(it.history.packageName)
                    }
                }
            }
            // 상세 탭
            else {
                autoDeleteArea.visibility = View.GONE
                packageAddArea.visibility = View.VISIBLE

                // 선택한 그룹의 패키지 목록
                installedAppsList.addAll(viewModel?.quaneViaGroup?.getOrNull(tabIndex - 1)?.packageList ?: listOf())

                // 푸시스토리 알림 목록에서 그룹 패키지 목록에 있는 항목만 추가
                items.forEach { item ->
                    if (installedAppsList.contains(item.history.packageName)
                        && QuaneViaAppManager.isQuaneViaTarget(item.history.packageName)) {
                        pendingItems.add(QuaneViaPackageItem(item))
                        installedAppsList.remove(item.history.packageName)
                    }
                }
            }

            // setting에 설치된 앱 중 푸시스토리 알림이 없는 앱을 목록에 추가
            if (installedAppsList.isNotEmpty()) {
                installedAppsList.forEach { packageName ->
                    if (PackageUtils.isInstalledActivities(context, packageName)
                        && QuaneViaAppManager.isQuaneViaTarget(packageName)
                    ) {
                        val appName = PackageUtils.getAppName(context, packageName)
                        val quaneViaHistory = QuaneViaHistory(packageName, appName, "", "", 0L, false, "")

                        pendingItems.add(
                            QuaneViaPackageItem(
                                QuaneViaHistoryWithUnread(history = quaneViaHistory, unreadCount = 0)
                            )
                        )
                    }
                }
            }
        }

        layoutMain.visibility = View.VISIBLE
        if (pendingItems.size > 0) {
            layoutEmpty.visibility = View.GONE
            mRecyclerView.visibility = View.VISIBLE
        }
        else {
            layoutEmpty.visibility = View.VISIBLE
            mRecyclerView.visibility = View.GONE
        }

        return pendingItems
    }

    inner class QuaneViaPackageItem(private val model: QuaneViaHistoryWithUnread) : BaseItem<QuaneViaPageFragment.QuaneViaPackageItem.PackageViewHolder>(model.history.notiID.toString()) {
        private val history = model.history

        override fun getLayoutRes(): Int = R.layout.list_item_quanevia_package

        override fun createViewHolder(itemView: View, parentAdapter: DataSetUpdater): PackageViewHolder
                = PackageViewHolder(itemView, parentAdapter)

        override fun bindViewHolder(parentAdapter: DataSetUpdater?, holder: PackageViewHolder?, position: Int, payloads: MutableList<Any>?) {
            holder?.let { viewHolder ->
                when(PackageUtils.isInstalledActivities(context, history.packageName)){
                    true -> {
                        AppIconLoader.loadAppIconDrawable(context, history.packageName, viewHolder.icon)
                    }
                    false -> {
                        viewHolder.icon.setImageResource(R.drawable.img_deleted_app_thumbnail)
                    }
                }

                viewHolder.historyAppName.text = history.appName

                val unreadCount = model.unreadCount
                if (unreadCount > 0) {
                    val formatedText = with(viewHolder.historyNewMsgCount) {
                        when (unreadCount > 999) {
                            true -> {
                                context.getString(R.string.home_device_care_card_push_story_status_un_count_2)
                            }

                            false -> {
                                val strFormat = context.getString(R.string.quanevia_item_unread_count_format)
                                String.format(strFormat, unreadCount)
                            }
                        }
                    }

                    viewHolder.historyNewMsgCount.text = formatedText

                    viewHolder.historyNewMsgCount.setTextColor(viewHolder.historyNewMsgCount.context.getColor(R.color.black0))

                    viewHolder.historyIssueMaker.visibility = View.VISIBLE
                    viewHolder.alarmImage.visibility = View.GONE

                    val lottie = viewHolder.alarmLottie
                    lottie.visibility = View.VISIBLE
                    lottie.setAnimation("lottie/notification_degree.json")
                    fun playAlarmAnimation(){
                        lottie.playAnimation()
                    }

                    Handler(Looper.getMainLooper()).postDelayed({
                        playAlarmAnimation()
                    }, 300L)
                }
                else {
                    // unreadCount == 0 인 경우
                    with(viewHolder.historyNewMsgCount){

                        when(isNotFakeData()){
                            // 실제 데이터인 경우
                            true -> {
                                text = context.getString(R.string.quanevia_item_sub_msg_all_read)
                                setTextColor(context.getColor(R.color.black0))
                            }
                            // 더미 데이터인 경우
                            false -> {
                                text = context.getString(R.string.quanevia_item_sub_msg_empty)
                                setTextColor(context.getColor(R.color.black3))
                            }
                        }
                    }

                    viewHolder.historyIssueMaker.visibility = View.INVISIBLE
                    viewHolder.alarmImage.visibility = View.VISIBLE
                    viewHolder.alarmLottie.visibility = View.GONE

                }

                with(viewHolder.itemView) {
                    setOnClickListener { onItemClick(it) }
                }
            }
        }

        fun onItemClick(view: View) {
            if (isNotFakeData()) {
                val bundle = Bundle()
                bundle.putString("sender_packageName", history.packageName)
                bundle.putString("sender_appName", history.appName)
                bundle.putString("sender_title", history.title)
                val param = ParamMap(QuaneViaPackageItem::class.java)
                param.put(ParamKey.IntentExtra, bundle)
                ActionType.ShowQuaneViaSenderPage.getItem().startAction(Event(EventType.OnBtnClicked, param))
            }
        }

        private fun isNotFakeData(): Boolean {
            return history.title.isNotEmpty() && history.contents.isNotEmpty()
        }

        inner class PackageViewHolder(itemView: View, parentAdapter: DataSetUpdater) : ExpandableViewHolderBase(itemView, parentAdapter) {
            val icon: ImageView = itemView.findViewById(R.id.image_view_app_icon)
            val historyAppName: TextView = itemView.findViewById(R.id.history_app_name)
            val historyIssueMaker: ImageView = itemView.findViewById(R.id.history_issue_marker)
            val historyNewMsgCount: TextView = itemView.findViewById(R.id.history_new_msg_count)
            val alarmImage: ImageView = itemView.findViewById(R.id.alarm_image)
            val alarmLottie: LottieAnimationView = itemView.findViewById(R.id.alarm_lottie)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(!isPermissionRequired) {
            if (QuaneViaPref.quaneViaEnable && QuaneViaPref.quaneViaTargetList.isEmpty()) {
                val item = ActionType.ShowQuaneViaAppListPage.getItem()
                item.startAction(Event(EventType.OnBtnClicked))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = requireNotNull(super.onCreateView(inflater, container, savedInstanceState))
        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar)
        layoutEmpty = view.findViewById(R.id.layout_empty_quanevia)
        tabLayout = view.findViewById(R.id.tab_layout)
        autoDeleteArea = view.findViewById(R.id.auto_delete_area)
        packageAddArea = view.findViewById(R.id.package_add_area)
        btnTabAdd = view.findViewById(R.id.btn_tab_add)
        layoutMain = view.findViewById(R.id.layout_main)
        autoDeleteDays = view.findViewById(R.id.auto_delete_days_txt)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        displayAdvertisementLayout = view.findViewById(R.id.display_advertisement_layout)
        layoutLoading = view.findViewById(R.id.layout_loading)

        layoutCustomHeaderBar.run {
            //뒤로가기 클릭
            setOnClickClose {
                activity?.finish()
            }
            //타이틀 설정
            setTitle(context.getString(R.string.page_title_push_story))
            //setting 클릭
            setOnClickSetting {
                ActionType.ShowQuaneViaSettingPage.getItem().startAction(Event(EventType.OnBtnClicked))
            }
        }

        btnTabAdd.setOnClickListener {
            ActionType.ShowQuaneViaAppListPage.getItem().startAction(Event(EventType.OnBtnClicked))
        }
        autoDeleteDays.apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener {
                ActionType.ShowQuaneViaSettingPage.getItem().startAction(Event(EventType.OnBtnClicked))
            }
        }
        packageAddArea.setOnClickListener {
            ActionType.ShowQuaneViaAppListPage.getItem().startAction(Event(EventType.OnBtnClicked))
        }

        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        adapter = DataSetUpdater(pendingItems)
        mRecyclerView.adapter = adapter

        if (viewModel == null) {
            viewModel = context?.let{ context ->
                QuaneViaViewModel(context)
            }
        }

        // 백그라운드 스레드에서 수행
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            refreshAppCache()
        }

        // 로딩 표시
        layoutLoading.visibility = View.VISIBLE

        viewModel?.quaneViaGroupLive?.observe(viewLifecycleOwner){ quaneViaGroupList ->
            tabLayout.apply {
                removeAllTabs()
            }
            tabIndex = 0
            tabLayout.clearOnTabSelectedListeners()
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tabIndex = tab?.customView?.tag as Int
                    adapter?.updateDataSet(convertHistoryPackageItem(viewModel?.pushPackageList?.value ?: listOf()) as List<IFlexible<*>>)
                    adapter?.notifyDataSetChanged()
                }
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
            tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_item).apply {
                val tabText = (customView as LinearLayout).findViewById<TextView>(R.id.tab_text)
                tabText.text = context?.getString(R.string.quanevia_adapter_item) //전체
                customView!!.tag = 0
            })

            if(quaneViaGroupList.isEmpty()){
                autoDeleteArea.visibility = View.VISIBLE
                packageAddArea.visibility = View.GONE
            }
            else {
                for (i in quaneViaGroupList.indices){
                    tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.tab_item).apply {
                        val tabText = (customView as LinearLayout).findViewById<TextView>(R.id.tab_text)
                        tabText.text = quaneViaGroupList[i].groupingName
                        customView!!.tag = i + 1
                    })
                }
                autoDeleteArea.visibility = View.GONE
                packageAddArea.visibility = View.VISIBLE
            }
        }

        viewModel?.pushPackageList?.observe(viewLifecycleOwner) { quaneViaPackageList ->
            adapter?.updateDataSet(convertHistoryPackageItem(quaneViaPackageList) as List<IFlexible<*>>)
            adapter?.notifyDataSetChanged()
        }

        displayAdvertisementLayout.obriVex =
            MediationAdPlacement(
                AdvertisementPlacementId.AlarmCokMain
            )

        return view
    }

    override fun onDestroy() {
        coachMarkDialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.QuaneViaPageFragment, this)
    }

    override fun onResume() {
        super.onResume()
        EventTaxiHub.registerTaxiDestination(PageFragmentType.QuaneViaPageFragment, this)

        if (autoDeleteDays.context != null) {
            autoDeleteDays.text =
                String.format(autoDeleteDays.context.getString(R.string.date_format_days), QuaneViaPref.autoDeleteDays)
        }


        if(!isPermissionRequired && !QuaneViaPref.quaneViaEnable && coachMarkPending){
            coachMarkPending = false
            coachMarkDialog = RecommendationManager.showCoachMark(BoardKey.QuaneViaCoachMarkShown, context, R.layout.coachmark_push_story, null)
        }

        PromotedIssueNotifier.requestCancelNotification(NotificationType.QUANEVIA_NEW_MSG)
    }

}
