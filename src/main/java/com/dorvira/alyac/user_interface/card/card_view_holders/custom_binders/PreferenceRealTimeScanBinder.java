/*
 * Shows a settings-style card with a title, a summary and a switch for the item held by
 * ActionRegistry.DownloadFolderScan. initRootView must run before onBind, because it binds the
 * views through ButterKnife and stores the Context that onBind needs for its text lookups. onBind
 * fills the title and summary from the DisplayItem that PageRegistry returns for the item's type.
 * It also sets the switch from the item's Selected state and registers stateChangedListener with
 * the item. A click on the switch or the card body does not change any state here; it only sends
 * an OnBtnClicked event to the item.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.welratia.HomeCardView;

import app.event.ParamMap;
import app.event.EventType;

import app.model.HtmlUtils;

import app.settings.ActionRegistry;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiState;

public class PreferenceRealTimeScanBinder implements HomeCardView {
    @BindView(R.id.text_view_custom_title)
    TypefaceTextView mTitle;
    @BindView(R.id.text_view_custom_summary)
    TypefaceTextView mSummary;
    @BindView(R.id.switch_custom_button)
    SwitchCompatEx mSwitch;
    public Context context;

    /**
     * Built with a reference to this card, so the item can reach the card once onBind registers
     * this listener as its state callback.
     */
    public final RealTimeScanStateListener stateChangedListener = new RealTimeScanStateListener(this);

    /**
     * The card always drives this item, taken from ActionRegistry.DownloadFolderScan, never the
     * item passed to onBind.
     */
    public final SuggestionItem item = ActionRegistry.DownloadFolderScan.getItem();

    @Override
    public void initRootView(View view) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
    }

    @Override
    public void onBind(SuggestionItem item) {
        PageRegistry cardInfoFactory = new PageRegistry();
        DisplayItem cardInfo = cardInfoFactory.get(context, this.item.getItemType());
        mTitle.setText(cardInfo.getTitleText(context));
        CharSequence summary = cardInfo.getSummary(context);
        // A summary that HtmlUtils detects as HTML is passed through fromHtml so its markup
        // renders; any other text is set unchanged.
        if(HtmlUtils.isHtml(summary.toString())){
            mSummary.setText(HtmlUtils.fromHtml(summary.toString()));
        } else{
            mSummary.setText(summary);
        }

        // Only a StatefulItem has a UI state. For any other item, the switch keeps whatever
        // checked state it had, and no callback is registered.
        if (this.item instanceof StatefulItem) {
            boolean isRealtimeServiceOn = ((StatefulItem) this.item).getUiState().contains(UiState.Selected);
            mSwitch.setChecked(isRealtimeServiceOn);
            ((StatefulItem) this.item).setStateChangedCallback(stateChangedListener);
        }
    }

    @OnClick({R.id.switch_custom_button, R.id.layout_custom_body})
    public void onBodyClicked() {
        // The event parameters are keyed by the item's class, and the item's own startAction
        // decides what the click does.
        ParamMap eventParams = new ParamMap(this.item.getClass());
        item.startAction(new Event(EventType.OnBtnClicked, eventParams));
    }
}
