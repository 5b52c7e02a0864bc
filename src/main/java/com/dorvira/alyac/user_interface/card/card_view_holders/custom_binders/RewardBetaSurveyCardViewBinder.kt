/*
 * Binds a survey banner card whose bind step does nothing beyond ButterKnife wiring the click
 * handler in initRootView. A tap on the body first sends an analytics event through the nested
 * action, then opens the survey address held in a string resource with an ACTION_VIEW intent. The
 * nested action returns its analytics bundle from a fixed key, while its class annotation carries
 * the label.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import butterknife.ButterKnife
import butterknife.OnClick

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams

import app.event.EventType


import app.actions.ActionItem as ActionWithParameter
import app.actions.SuggestionItem as ActableItem

import app.welratia.HomeCardView as CardViewBinder

import intents.IntentLauncher as LaunchBrowser

class RewardBetaSurveyCardViewBinder: CardViewBinder {

    override fun initRootView(rootView: View) {
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(item: ActableItem) { }

    @OnClick(R.id.layout_reward_beta_survey_body)
    fun onClickBody(view: View) {
        BannerClickAnalytics().startAction(Event(EventType.SendAnalytics))

        // ACTION_VIEW with a parsed URI lets the system choose an app that handles that address.
        val browserIntent = Intent(Intent.ACTION_VIEW)
        browserIntent.data = Uri.parse(view.context.getString(R.string.reward_beta_survey))

        LaunchBrowser(browserIntent).startAction(null)
    }

    @AnalyticsLabel(label = "AD01_Scan_In_AD_Click")
    class BannerClickAnalytics : ActionWithParameter() {
        override fun getParameter(event: Event?, annotation: Annotation?): Bundle {
            return AnalyticsParams.INSTANCE.getParam("GR33_Main_Banner_05")
        }
    }
}
