/*
 * Base for a start screen fragment: subclasses supply the summary text, button title, optional
 * Lottie animation name, analytics screen and action listener, and this class inflates a shared
 * layout, binds its views and fills them in. Pressing the start button, or creating the fragment
 * while shouldFinishActivity returns true, runs launchStartAction, which reports the analytics
 * screen and sends an OnBtnClicked event to the listener. Screen start and end are reported on
 * resume and pause.
 */
package com.dorvira.alyac.user_interface.pages.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout

import analytics.AnalyticsEventSource as AnalyticsScreen
import analytics.FirebaseTracker.INSTANCE as FirebaseEventSender
import analytics.ScreenTarget as ScreenEventProvider


import app.actions.SuggestionItem as ActableItem

import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType

abstract class BaseStartFragment : Fragment(), ScreenEventProvider, AnalyticsScreen {

    @BindView(R.id.diaplay_ad_layout) lateinit var displayAdLayout: DisplayAdLayout

    @BindView(R.id.layout_custom_header_bar) lateinit var layoutCustomHeaderBar: CustomHeaderBarLayout

    @BindView(R.id.start_button) lateinit var startButtonView: PrimaryProcessButton

    @BindView(R.id.start_lottie_view) lateinit var startLottieView: LottieAnimationView

    @BindView(R.id.start_summary) lateinit var summaryTextView: TextView

    @JvmField
    var bodyLayout: ViewGroup? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // When true, the start action fires and the host activity finishes during onCreate, before
        // any view exists; with no action listener only the finish happens.
        if (shouldFinishActivity()) {
            launchStartAction()
            activity?.finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val innerView = inflater.inflate(R.layout.fragment_start_progress_layout, container, /* attachToRoot= */ false)
        ButterKnife.bind(this, innerView)

        // Looked up on the host activity, not on the inflated view, so it stays null when the
        // activity has no layout_body.
        bodyLayout = activity?.findViewById(R.id.layout_body)

        summaryTextView.text = getSummaryText()
        startButtonView.setTitle(getButtonTitle())

        // An empty name skips the animation and leaves the Lottie view unset.
        if (getAnimationName().isNotEmpty()) {
            startLottieView.setAnimation(getAnimationName())
            startLottieView.playAnimation()
        }

        // Runs after binding and the default texts, so subclasses can use the bound views and
        // replace those values.
        setupViews()

        return innerView
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        FirebaseEventSender.sendEndScreen(this)
    }

    override fun onResume() {
        super.onResume()
        if (activity != null) {
            activity?.invalidateOptionsMenu()
        }

        // The fragment is passed both as the screen target and as the analytics source it
        // implements.
        FirebaseEventSender.sendStartScreen(activity, this, this)
    }

    @OnClick(R.id.start_button)
    open fun onStartButtonClick() {
        launchStartAction()
    }

    /**
     * Returns early when getActionListener gives null, so no analytics event is sent either.
     */
    fun launchStartAction() {
        if (getActionListener() == null) {
            return
        }

        if (getAnalyticsScreen() != null) {
            FirebaseEventSender.sendEventAnalytics(getAnalyticsScreen()!!, null)
        }

        // Parameters are tied to the concrete subclass's class and mark IsMain as true.
        val eventParams = EventParams(javaClass)
        eventParams.put(EventParamKey.IsMain, true)
        getActionListener()?.startAction(Event(EventType.OnBtnClicked, eventParams))
    }

    abstract override fun getCustomLabel(event: Event, annotation: Annotation): String

    abstract override fun getParameter(event: Event, annotation: Annotation): Bundle

    abstract fun getAnalyticsScreen(): AnalyticsScreen?

    abstract fun setupViews()

    /**
     * Called from onCreate before views are bound, so implementations must not touch the bound
     * views.
     */
    abstract fun shouldFinishActivity(): Boolean

    abstract fun getSummaryText(): String

    abstract fun getButtonTitle(): String

    abstract fun getAnimationName(): String

    abstract fun getActionListener(): ActableItem?

}
