/*
 * Shows the verdict for a link read from a QR code. onCreate takes the link from the RESULT_URL
 * argument and onCreateView inflates the binding, so both must run before onViewCreated.
 * onViewCreated wires the buttons, and for http(s) links it starts a background check. Its integer
 * result selects the texts, colors, icon and analytics names, which are applied on the main
 * thread. Text that is not a web link goes straight to the empty view. The click handlers and
 * OpenUrlDialog read the shared targetUrl and result fields, and onDestroyView cancels the pending
 * check.
 */
package app.qrscan

import ad.mediation.MediationAdPlacement
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.databinding.QshingListBinding
import app.dialog.action.BaseRequestDialog
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.navigation.BasePageFragment
import app.pages.migration.PageSettings
import app.prefs.AppSettings
import quarorex.SelvezaEngine
import app.resource.ResourceUtils
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import intents.ActionType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The screen's own analytics values come from getParameter and getCustomLabel further down.
 */
@FirebaseEvent
class QshingListFragment : BasePageFragment() {
    /**
     * Groups the analytics names for one result level and is built by getEventParams.
     */
    inner class SelvezaEventParams(
        val retryEvent: String,
        val browserOpenEvent: String,
        val detectedUrlEvent: String,
        val widgetEvent: String,
    )

    /**
     * Holds the headline and explanatory text shown for one result level.
     */
    inner class ResultMessage(
        val description: String,
        val subDescription: String,
    )

    companion object {
        /**
         * Argument key whose string value becomes targetUrl in onCreate.
         */
        const val RESULT_URL = "RESULT_URL"
    }

    private fun isHttpUrl(text: String): Boolean {
        return text.startsWith("http://", ignoreCase = true) || text.startsWith("https://", ignoreCase = true)
    }

    /**
     * Routes through QshingListEventAction, so eventName becomes the custom label and parameters
     * become the bundle, triggered as a button-click event.
     */
    fun sendFirebaseEvent(parameters: Bundle, eventName: String) {
        QshingListEventAction(eventName, parameters).startAction(Event(EventType.OnBtnClicked))
    }

    /**
     * Stays empty when there are no arguments or RESULT_URL is absent. It is read at click time by
     * the browser row and OpenUrlDialog, and it is also sent in analytics.
     */
    var targetUrl: String = ""
    /**
     * Kept so that onDestroyView can cancel the background check.
     */
    private var scanJob: Job? = null
    // Scan result: 0 safe, 1 doubt, 2 danger, 3 shows the empty view
    var result: Int = 2
    /**
     * Assigned in onCreateView, and being lateinit, any access before that throws.
     */
    lateinit var binding: QshingListBinding
    /**
     * Maps levels 0, 1 and 2 to their analytics names. Any other value, including 3, throws.
     */
    fun getEventParams(result: Int): SelvezaEventParams {
        return when (result) {
            0 -> {
                SelvezaEventParams("Qr_Safe_Rescan_Clicked", "Qr_Safe_Browser_Clicked", "Qr_Safe_Url_String", "Qr_Safe_Add_Widget")
            }
            1 -> {
                SelvezaEventParams("Qr_Warning_Rescan_Clicked", "Qr_Warning_Browser_Clicked", "Qr_Warning_Url_String", "Qr_Warning_Add_Widget")
            }
            2 -> {
                SelvezaEventParams("Qr_Danger_Rescan_Clicked", "Qr_Danger_Browser_Clicked", "Qr_Danger_Url_String", "Qr_Danger_Add_Widget")
            }
            else -> throw Exception("Invalid getEventParam SelvezaScanResult!")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy is what the coroutine lambda captures below.
        val binding = binding

        binding.layoutCustomHeaderBar.apply {
            setTitle(requireContext().getString(R.string.page_title_qshing))
            setOnClickClose(BackOrFinishAction(this@QshingListFragment, 0)::invoke)
            setOnClickFinish(BackOrFinishAction(this@QshingListFragment, 1)::invoke)
        }

        binding.llFQshingListBrowser.apply {
            // Reads targetUrl when clicked, not when the listener is set.
            setOnClickListener(View.OnClickListener {
                openUrlInBrowser(targetUrl)
            })
        }

        binding.ppbFQshingMoveWidget.apply {
            setResTitle(R.string.label_move_widget)
            setColorType(PrimaryProcessButton.ColorType.Gray)
            setOnClickListener(View.OnClickListener {
                // Safe (0) and doubtful (1) results open a dialog whose positive button launches
                // the browser. Danger (2), empty (3) or a check still running finishes the hosting
                // activity instead.
                if (result == 0 || result == 1){
                    OpenUrlDialog(this@QshingListFragment).startAction(Event(EventType.OnBtnClicked))
                } else {
                    activity?.finish()
                }
            })
        }

        binding.ppbFQshingMoveRetry.apply {
            setResTitle(R.string.label_move_retry)
            setOnClickListener(View.OnClickListener {
                // Leaves this page by popping the back stack.
                popBackStackFragment()
            })
        }

        // The widget button is visible only when the target is an http(s) link.
        binding.ppbFQshingMoveWidget.visibility = if (isHttpUrl(targetUrl)) View.VISIBLE else View.GONE

        if (isHttpUrl(targetUrl)) {
            binding.progressBarQshing.visibility = View.VISIBLE
            binding.llFQshingBottomGroup.setBackgroundColor(Color.WHITE)
            // The check runs on the IO dispatcher and the views are updated on Main. The job is
            // kept so it can be cancelled.
            scanJob = CoroutineScope(Dispatchers.IO).launch {
                // This is written on an IO thread, while click handlers read it on the main
                // thread.
                result = SelvezaEngine.INSTANCE.checkNotification(targetUrl)
                withContext(Dispatchers.Main) {
                    // A value of 3 means no verdict, so the progress bar and body are hidden and
                    // the empty view is shown.
                    if (result == 3) {
                        binding.progressBarQshing.visibility = View.GONE
                        binding.llFQshingEmpty.visibility = View.VISIBLE
                        binding.llFQshingBody.visibility = View.GONE
                    } else {
                        binding.llFQshingEmpty.visibility = View.GONE
                        binding.llFQshingBody.visibility = View.VISIBLE

                        // The browser row is shown for 0, shown with its warning icon for 1, and
                        // hidden for 2.
                        when(result) {
                            0 -> {
                                binding.llFQshingResult.visibility = View.VISIBLE
                                binding.llFQshingListBrowser.visibility = View.VISIBLE
                                binding.ivFQshingListBrowserWarning.visibility = View.GONE
                            }

                            1 -> {
                                binding.llFQshingResult.visibility = View.VISIBLE
                                binding.llFQshingListBrowser.visibility = View.VISIBLE
                                binding.ivFQshingListBrowserWarning.visibility = View.VISIBLE
                            }

                            2 -> {
                                binding.llFQshingResult.visibility = View.VISIBLE
                                binding.llFQshingListBrowser.visibility = View.GONE
                            }
                        }

                        // A value outside 0–2 makes the first when throw before the progress bar
                        // is hidden. requireContext throws if the fragment is detached. Both
                        // exceptions are only printed.
                        try {
                            val message = when(result) {
                                0 -> {
                                    ResultMessage(requireContext().getString(R.string.qshing_safe_result_label), requireContext().getString(R.string.qshing_safe_result_description))
                                }

                                1 -> {
                                    ResultMessage(requireContext().getString(R.string.qshing_doubt_result_label), requireContext().getString(R.string.qshing_doubt_result_description))
                                }

                                2 -> {
                                    ResultMessage(requireContext().getString(R.string.qshing_danger_result_label), requireContext().getString(R.string.qshing_danger_result_description))
                                }

                                else -> throw Exception("Invalid getResultMessageTitle SelvezaScanResult!")
                            }

                            binding.tvFQshingListUrl.text = targetUrl
                            binding.tvFQshingDescription.text = message.description
                            binding.tvFQshingSubDescription.text = message.subDescription
                            binding.progressBarQshing.visibility = View.GONE

                            // Each level has its own background color, text color and icon, chosen
                            // by the same 0/1/2 mapping.
                            val backgroundColorRes = when(result) {
                                0 -> {
                                    R.color.qshing_safe_background
                                }

                                1 -> {
                                    R.color.qshing_doubt_background
                                }

                                2 -> {
                                    R.color.qshing_danger_background
                                }

                                else -> throw Exception("Invalid getBackgroundColorValue SelvezaScanResult!")
                            }

                            val backgroundColor = ContextCompat.getColor(requireContext(), backgroundColorRes)

                            val textColorRes = when(result) {
                                0 -> {
                                    R.color.qshing_safe_text
                                }

                                1 -> {
                                    R.color.qshing_doubt_text
                                }

                                2 -> {
                                    R.color.qshing_danger_text
                                }

                                else -> throw Exception("Invalid getColorValue SelvezaScanResult!")
                            }

                            val textColor = ContextCompat.getColor(requireContext(), textColorRes)

                            val iconRes = when(result) {
                                0 -> {
                                    R.drawable.ico_safety_green_16
                                }

                                1 -> {
                                    R.drawable.ico_safety_orange_16
                                }

                                2 -> {
                                    R.drawable.ico_safety_red_16
                                }

                                else -> throw Exception("Invalid getIconRes SelvezaScanResult!")
                            }

                            val iconDrawable = ContextCompat.getDrawable(requireContext(), iconRes)

                            // Tints the existing body background rather than replacing its
                            // drawable.
                            binding.llFQshingBody.backgroundTintList =
                                ColorStateList.valueOf(backgroundColor)

                            binding.tvFQshingTitle.setTextColor(textColor)

                            // Places the level icon at the start side of the title.
                            binding.tvFQshingTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                iconDrawable,
                                null,
                                null,
                                null
                            )

                            // For example, result 1 gives the bundle for "Qr_Warning_Url_String"
                            // plus QrUrl set to the scanned link, which is sent under the label
                            // "MF14_Qr_Scan".
                            val params = AnalyticsEvents.INSTANCE.getParam(getEventParams(result).detectedUrlEvent).apply {
                                putString("QrUrl", targetUrl)
                            }
                            sendFirebaseEvent(params, "MF14_Qr_Scan")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // Runs as soon as the check is launched, not after it completes.
            showWidgetRecommend()
        } else {
            // Non-web text skips the check entirely, so result stays at its initial 2.
            binding.llFQshingEmpty.visibility = View.VISIBLE
            binding.llFQshingBody.visibility = View.GONE
            binding.llFQshingBottomGroup.setBackgroundColor(ResourceUtils.getColor(requireContext(), R.color.gray5))
        }
    }

    /**
     * The prompt appears only when no widget exists and the counter is a multiple of 5. Otherwise
     * the counter just increments, including when a widget exists. Trace: at count 0 the prompt
     * shows, and "next time" raises it to 1. The next visits go 1→2 through 4→5 without prompting,
     * and the prompt shows again at 5. Accepting leaves the count unchanged.
     */
    fun showWidgetRecommend() {
        if (AppSettings.existWidget || (PageSettings.widgetRecommendShowCount % 5) != 0L) {
            PageSettings.widgetRecommendShowCount = PageSettings.widgetRecommendShowCount + 1
            return
        }

        // This one-off dialog reports which button was pressed and changes the counter only on the
        // negative button.
        object : BaseRequestDialog() {
            override fun onClickPositiveButton(event: Event) {
                ActionType.RegisterWidgetIcon.item.startAction(Event(EventType.OnBtnClicked))

                val params = AnalyticsEvents.INSTANCE.getParam("Qr_WidgetPopup_Add_Clicked")
                sendFirebaseEvent(params, "MF14_Qr_Scan")
            }

            override fun onClickNegativeButton(event: Event?) {
                PageSettings.widgetRecommendShowCount = PageSettings.widgetRecommendShowCount + 1

                val params = AnalyticsEvents.INSTANCE.getParam("Qr_WidgetPopup_Next_Clicked")
                sendFirebaseEvent(params, "MF14_Qr_Scan")
            }
        }.startAction(Event(EventType.OnBtnClicked, ParamMap(QshingListFragment::class.java).apply {
            put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG)
            put(ParamKey.CustomDialogTitleResID, R.string.qshing_dialog_add_widget_title)
            put(ParamKey.CustomDialogMessageResID, R.string.qshing_dialog_add_widget_message)
            put(ParamKey.CustomDialogPositiveButtonResID, R.string.label_add)
            put(ParamKey.CustomDialogNegativeButtonResID, R.string.label_next_time)
        }))

        // The "viewed" event is sent right after startAction, regardless of which button is later
        // pressed.
        val params = AnalyticsEvents.INSTANCE.getParam("Qr_WidgetPopup_Viewed")
        sendFirebaseEvent(params, "MF14_Qr_Scan")
    }

    /**
     * Holds the fragment so that the positive button opens whatever targetUrl is at click time.
     */
    class OpenUrlDialog(private val mFragment: QshingListFragment) : BaseRequestDialog () {
        override fun onClickPositiveButton(event: Event) {
            mFragment.openUrlInBrowser(mFragment.targetUrl)
        }
    }

    /**
     * Hands the link to any app that can view it. NEW_TASK is added because startActivity is
     * called on the context rather than the fragment.
     */
    fun openUrlInBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            requireContext().startActivity(intent)
        } catch (exception: Exception) {
            Toast.makeText(
                requireContext(),
                R.string.toast_no_app_to_open_link,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Screen-view analytics: the bundle comes from "SV_Qr_List" and the label is "SV14_Qshing".
     */
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return AnalyticsEvents.INSTANCE.getParam("SV_Qr_List")
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return "SV14_Qshing"
    }

    override fun onDestroyView() {
        // Cancelling before the views go away means withContext throws on entry instead of
        // touching the binding afterwards.
        scanJob?.cancel()
        scanJob = null
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_qshing_list
    }

    override fun getTitleStringId(): Int {
        return R.string.page_title_qshing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // A missing key or a null value both become "", which fails isHttpUrl.
            targetUrl = it.getString(RESULT_URL) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, which Fragment does on its own with the
        // returned root.
        binding = QshingListBinding.inflate(inflater, container, false)
        // Hidden until a result of 0 or 1 makes it visible.
        binding.llFQshingListBrowser.visibility = View.GONE

        // Assigns the QShingList mediation placement to the advertisement layout's obriVex.
        binding.displayAdvertisementLayout.obriVex = MediationAdPlacement(AdvertisementPlacementId.QShingList)

        return binding.root
    }
}
