/*
 * Shows a start screen with a summary text, an optional Lottie animation, an optional ad guide
 * bubble and a start button, while subclasses supply the content, ads and action handler.
 * onCreateView binds the lateinit view fields, fills them from the abstract getters and then calls
 * initAds. A start tap sends the optional analytics event and passes an OnBtnClicked event to the
 * handler. When shouldFinishOnCreate is true, onCreate runs that action at once and finishes the
 * activity.
 */
package app.progress

import analytics.AnalyticsEventSource
import analytics.FirebaseTracker
import analytics.ScreenTarget
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.actions.SuggestionItem
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomBubbleView
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

abstract class StartProgressFragment: Fragment(), ScreenTarget, AnalyticsEventSource {
    // region abstract members
    abstract fun getAnimationName(): String
    abstract fun getButtonTitle(): String
    abstract fun getSummaryText(): String
    /**
     * Called last in onCreateView, after every view field is bound, so implementations can use
     * displayAdLayout.
     */
    abstract fun initAds()
    abstract fun isAdGuideVisible(): Boolean

    /**
     * Returning null only skips the analytics send in handleStartClick; the button action still
     * runs.
     */
    abstract fun getAnalyticsInfo(): AnalyticsEventSource?

    abstract fun getEventHandler(): SuggestionItem?

    // when this flag is false, show progress fragment before start.
    abstract fun shouldFinishOnCreate(): Boolean

    // endregion
    lateinit var summaryTextView: TextView
    lateinit var startLottieView: LottieAnimationView
    lateinit var startButtonView: PrimaryProcessButton
    /**
     * Taken from the host activity rather than the inflated view, so it stays null when the
     * activity has no layout_body view.
     */
    @JvmField
    var layoutBody: ViewGroup? = null

    lateinit var productArea: LinearLayout
    lateinit var productImage: ImageView
    lateinit var productTitle: TextView
    lateinit var productPrice: TextView
    lateinit var adGuideArea: CustomBubbleView

    // display ad
    lateinit var displayAdLayout: DisplayAdLayout
    lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout

    /**
     * With a null handler nothing happens, not even analytics; the handler getter is called twice
     * per tap.
     */
    fun handleStartClick() {
        if (getEventHandler() != null) {
            getAnalyticsInfo()?.let {
                FirebaseTracker.INSTANCE.sendEventAnalytics(it, null)
            }
            // The ParamMap is keyed by the concrete subclass and always carries IsMain set to
            // true.
            val dat = ParamMap(javaClass).apply {
                put(ParamKey.IsMain, true)
            }
            getEventHandler()?.startAction(Event(EventType.OnBtnClicked, dat))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the start action here cannot rely on the lateinit view
        // fields.
        if (shouldFinishOnCreate()) {
            handleStartClick()
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_start_progress_layout, container, false)!!
        layoutCustomHeaderBar = view.findViewById(R.id.layout_custom_header_bar)
        summaryTextView = view.findViewById(R.id.start_summary)
        startLottieView = view.findViewById(R.id.start_lottie_view)
        productArea = view.findViewById(R.id.product_area)
        productImage = view.findViewById(R.id.product_image)
        productTitle = view.findViewById(R.id.product_title)
        productPrice = view.findViewById(R.id.product_price)
        adGuideArea = view.findViewById(R.id.ad_guide_area)
        startButtonView = view.findViewById(R.id.start_button)
        displayAdLayout = view.findViewById(R.id.diaplay_ad_layout)

        startButtonView.setOnClickListener { handleStartClick() }
        layoutBody = activity?.findViewById(R.id.layout_body)
        summaryTextView.text = getSummaryText()
        adGuideArea.visibility = if (isAdGuideVisible()) View.VISIBLE else View.GONE
        startButtonView.setTitle(getButtonTitle())
        // An empty name skips both setAnimation and playAnimation.
        if (getAnimationName().isNotEmpty()) {
            startLottieView.setAnimation(getAnimationName())
            startLottieView.playAnimation()
        }

        initAds()
        return view
    }

    fun finishPage() {
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the options menu on every return to the front, then reports the screen with
        // this fragment as both target and event source.
        activity?.invalidateOptionsMenu()
        FirebaseTracker.INSTANCE.sendStartScreen(activity, this, this)
    }
}
