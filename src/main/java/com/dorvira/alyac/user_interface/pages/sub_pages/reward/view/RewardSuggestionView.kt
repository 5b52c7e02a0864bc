/*
 * A card view that asks RewardRepository for a suggested reward action and shows its icon, title
 * and point text, or hides its body for the two web-banner actions. Calling refreshSuggest clears
 * the stored action, then fills the views on the owner's lifecycle scope and passes the result to
 * the refresh listener. A click turns the stored action into an item action, starts it with a
 * button-click event, and then passes the action to the click listener. The two nested parameter
 * classes read a RewardAction from an event's params, map it to a label string and build an
 * analytics Bundle from that label.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.reward.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams

import fi.RewardRepository

import hd.RewardAction

import app.actions.ActionItem as ActionWithParameter

import app.event.ParamKey as EventParamKey
import app.event.EventType

class RewardSuggestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    lateinit var itemBody: ViewGroup
    lateinit var iconImageView: ImageView
    lateinit var messageTextView: TextView
    lateinit var pointTextView: TextView

    /**
     * Null before the first refresh, while a refresh is loading, after a web-banner result and
     * after destroy; onClick does nothing while it is null.
     */
    private var rewardAction: RewardAction? = null
    private var clickListener: ((RewardAction?) -> Unit)? = null
    private var refreshListener: ((RewardAction?) -> Unit)? = null

    init {
        // The layout is inflated without a parent and then added as this frame's only child; the
        // frame itself, not the inflated body, is registered as the click target.
        inflate(context, R.layout.reward_suggestion_layout, null).let {
            addView(it)
            setOnClickListener(this)

            itemBody = it.findViewById(R.id.reward_suggestion_body)
            iconImageView = it.findViewById(R.id.reward_suggestion_icon)
            messageTextView = it.findViewById(R.id.reward_suggestion_message)
            pointTextView = it.findViewById(R.id.reward_suggestion_point)
        }
    }

    override fun onClick(view: View) {
        if(rewardAction != null) {
            // rewardActionToItemAction may return null, and then nothing is started, but the click
            // listener below is still called with the stored action.
            val action = RewardRepository.rewardActionToItemAction(rewardAction!!)
            action?.startAction(Event(EventType.OnBtnClicked))

            clickListener?.invoke(rewardAction)
        }
    }

    fun refreshSuggest(lifecycleOwner: LifecycleOwner) {
        // Cleared before the coroutine starts, so a click that arrives while the suggestion is
        // loading is ignored.
        rewardAction = null
        lifecycleOwner.lifecycleScope.launch {
            val suggest = RewardRepository.getSuggestion()
            // A web-banner action leaves rewardAction null, so the refresh listener gets null and
            // later clicks do nothing. Any other action fills the three views and becomes the
            // stored action.
            when(suggest.action) {
                RewardAction.NormalWebBanner, RewardAction.ScanWebBanner -> {
                    itemBody.setVisibility(View.GONE)
                }
                else -> {
                    itemBody.setVisibility(View.VISIBLE)
                    iconImageView.setImageResource(suggest.action.iconResId)
                    messageTextView.text = suggest.title
                    pointTextView.text = suggest.pointText
                    rewardAction = suggest.action
                }
            }
            // Called after either branch, so the listener hears about every refresh result, null
            // included.
            refreshListener?.invoke(rewardAction)
        }
    }

    fun setClickListener(listener: (RewardAction?) -> Unit) {
        clickListener = listener
    }

    fun setRefreshListener(listener: (RewardAction?) -> Unit) {
        refreshListener = listener
    }

    /**
     * Drops the stored action and both listener references; a refresh still running afterwards
     * will set rewardAction but has no listener left to call.
     */
    fun destroy() {
        rewardAction = null
        clickListener = null
        refreshListener = null
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    class RewardGrmsParameter : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            // The cast requires the event params to hold a RewardAction under AnalyticsParameter;
            // a missing entry or a value of another type makes it throw.
            val rewardAction = event.params[EventParamKey.AnalyticsParameter] as RewardAction

            // Each listed action gets its own GRMS label, and actions that are not listed, such as
            // the two web-banner kinds, fall to the else branch.
            val labelId = when(rewardAction) {
                RewardAction.AntivirusScan -> "GRMS03_Scan"
                RewardAction.Battery -> "GRMS04_Battery"
                RewardAction.Memory -> "GRMS05_Memory"
                RewardAction.FileClean -> "GRMS06_Clean"
                RewardAction.App -> "GRMS07_App"
                RewardAction.AppLock -> "GRMS08_Lock"
                RewardAction.Wifi -> "GRMS09_Wifi"
                RewardAction.Selveza -> "GRMS10_Sm"
                RewardAction.Storage -> "GRMS11_Storage"
                RewardAction.ImageComparison -> "GRMS12_Photos"
                else -> ""
            }
            return AnalyticsParams.INSTANCE.getParam(
                labelId
            )
        }
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    class RewardGrseParameter : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            val rewardAction = event.params[EventParamKey.AnalyticsParameter] as RewardAction

            // Works like the GRMS mapping with GRSE labels, but ImageComparison has no entry here,
            // so it falls to the else branch.
            val labelId = when(rewardAction) {
                RewardAction.AntivirusScan -> "GRSE01_Scan"
                RewardAction.Battery -> "GRSE02_Battery"
                RewardAction.Memory -> "GRSE03_Memory"
                RewardAction.FileClean -> "GRSE04_Clean"
                RewardAction.App -> "GRSE05_App"
                RewardAction.AppLock -> "GRSE06_Lock"
                RewardAction.Wifi -> "GRSE07_Wifi"
                RewardAction.Selveza -> "GRSE08_Sm"
                RewardAction.Storage -> "GRSE09_Storage"
                else -> ""
            }
            return AnalyticsParams.INSTANCE.getParam(
                labelId
            )
        }
    }
}
