/*
 * Hosts the home tab: a card list in a lazily created HomeCardAdapter, a header that changes by
 * weekday, and page analytics. The adapter is hooked to the event bus in init and unhooked in
 * onDestroyView. Card and unread-count data arrive through observers registered once in onCreate.
 * Each onResume inserts the recommended card at the top when it is missing, or requests its
 * removal when its data is no longer valid, then refreshes the list.
 */
package app.home2

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ad.list.Markable
import app.card.EventBusStop
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.navigation.BasePageFragment.TabPlacement
import app.navigation.TabBindingFragment
import app.notify.DashboardScore
import app.snackbar.SnackbarBuilder
import app.toast.ToastUtils
import app.util4.DateUtils2
import com.dorvira.alyac.R
import app.databinding.HomePageCardBinding as FragmentHomePageCardLayoutBinding
import com.dorvira.alyac.event.Event
import app.home.recommended.HomeRecommended
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType
import intents.SettingCategory
import java.util.Calendar
import gallavio.QuaneViaViewModel

@FirebaseEvent
class HomeFragment : TabBindingFragment<FragmentHomePageCardLayoutBinding>(), Markable {
    private val viewModel: HomeViewModel by viewModels()
    /**
     * Starts empty and is filled by the observers and onResume.
     */
    val adapter by lazy { HomeCardAdapter(ArrayList(), emptyMap()) }

    override fun getAdPlacement(): TabPlacement {
        return TabPlacement.HOME
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV00_2_Gnb"
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_page_card_layout;
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Home")
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_home;
    }

    override fun getViewBind() : (View) -> FragmentHomePageCardLayoutBinding {
        return FragmentHomePageCardLayoutBinding::bind;
    }

    override fun getCardAdapter(): EventBusStop {
        return adapter
    }

    override fun init() {
        // Paired with unregisterBusStop in onDestroyView, so each created view subscribes the
        // adapter once.
        adapter.registerBusStop()
        binding?.recyclerView?.setHasFixedSize(false)

        binding?.customBarMain?.apply {

            // The title rotates by weekday: Monday and Thursday show the safe message, Tuesday and
            // Saturday the protect message, and Wednesday, Friday and Sunday the security message.
            // For example, a Thursday yields main_header_msg_safe.
            setTitle(
                when (DateUtils2.getDayOfWeek()) {
                    Calendar.MONDAY -> {
                        getString(R.string.main_header_msg_safe)
                    }
                    Calendar.TUESDAY -> {
                        getString(R.string.main_header_msg_protect)
                    }
                    Calendar.WEDNESDAY -> {
                        getString(R.string.main_header_msg_security)
                    }
                    Calendar.THURSDAY -> {
                        getString(R.string.main_header_msg_safe)
                    }
                    Calendar.FRIDAY -> {
                        getString(R.string.main_header_msg_security)
                    }
                    Calendar.SATURDAY -> {
                        getString(R.string.main_header_msg_protect)
                    }
                    Calendar.SUNDAY -> {
                        getString(R.string.main_header_msg_security)
                    }
                    else -> getString(0)
                }
            )

            // The tap is logged through HomeQrTracker before the ShowQShingPage action starts, and
            // both receive an OnBtnClicked event.
            this.setOnClickQrCode {
                HomeQrTracker().startAction(Event(EventType.OnBtnClicked))
                ActionType.ShowQShingPage.item.startAction(Event(EventType.OnBtnClicked))
            }
        }
    }

    override fun isMarked(): Boolean {
        // Returns false while no context is attached; otherwise the result comes from the Bad
        // dashboard status check.
        return context?.let { DashboardScore.DashboardStatus.Bad.checkStatus(it) } ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Once per fragment instance: the loaded home cards are appended to the adapter's list.
        viewModel.homeCardItems.observe(this, Observer { items -> CardUpdateHandler(this, 1).invoke(items) })
        // Set up only if a context exists at creation.
        context?.let {
            QuaneViaViewModel(it).unReadAllCount.observe(
                this, Observer { count -> CardUpdateHandler(this, 0).invoke(count) }
            )
        }
    }

    override fun onDestroyView() {
        // Stops bus events from reaching the adapter before teardown, and empties the recycled
        // pool so holders from the old view are not reused.
        adapter.unregisterBusStop()
        binding?.recyclerView?.recycledViewPool?.clear()
        super.onDestroyView()
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        when(event.type) {
            EventType.RequestCustomSnackBar -> {
                SnackbarBuilder(view?.rootView).apply {
                    // The text is a string resource id carried in the event params under
                    // CustomSnackBarText.
                    setText(getString(event.params.getInt(ParamKey.CustomSnackBarText)))
                    setMarginBottom(134)
                }.build().show()
            }

            EventType.ProtectClipboardStarted -> {
                ToastUtils.showSnackBarToast(
                    context, getString(R.string.clipboard_history_clean_finish), R.drawable.check_checked_circle_transparent_24
                )
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Checked first so that repeated resumes never insert a second recommended card.
        val existingItem = adapter.items.find {
            it.itemType == SettingCategory.HomeTopRecommendedCard
        }

        if (existingItem == null) {
            val homeRecommendedItem = HomeRecommended.getItem()
            if (homeRecommendedItem != null) {
                val params = ParamMap()
                params.put(ParamKey.HomeRecommendedData, homeRecommendedItem)
                // The recommended data travels inside the card's click event, which is where the
                // else branch reads it back on later resumes.
                val card = SettingCategory.HomeTopRecommendedCard.getItem().apply {
                    additionalEvent = Event(EventType.OnBtnClicked, params)
                }

                if (card.itemType == SettingCategory.HomeTopRecommendedCard) {
                    // Index 0 keeps the recommended card above every loaded card.
                    adapter.items.add(0, card)
                }
            }
        } else {

            existingItem.additionalEvent?.let { event ->

                val params = event.params
                val data = params[ParamKey.HomeRecommendedData] as HomeRecommended

                // Drop the recommended card once its data is no longer valid
                if (data != null && !HomeRecommended.checkValidData(data)) {
                    val map = ParamMap(HomeFragment::class.java)
                    map.put(ParamKey.ItemAction, existingItem)
                    // Removal is requested through the event bus to the card views instead of by
                    // editing adapter.items directly.
                    EventBuses.postTo(EventType.NotifyItemRemoved, map, EventTarget.toCardViews)
                }
            }
        }

        // Runs on every resume, changed or not, rebinding the whole list.
        adapter.notifyDataSetChanged()

    }

    override fun tabIconResId() : Int {
        return R.drawable.tab_home_selector
    }
}
