/*
 * Card for the app locker setting. onBind fills the title and summary from the DisplayItem looked
 * up for the setting's item type, mirrors the item's Selected state on the switch and registers
 * getInfoAsyncTask as the item's state-change callback. Taps on the card body or the switch both
 * start the setting's action. initRootView must run first, because it binds the views and stores
 * the context that onBind reads.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.welratia.HomeCardView;

import app.event.ParamMap;
import app.event.EventType;

import app.settings.ActionRegistry;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiState;


public class PreferenceAppLockerEnableBinder implements HomeCardView {
    @BindView(R.id.layout_card_expanded_root) ViewGroup mExpandedRoot;
    @BindView(R.id.text_view_custom_title) TypefaceTextView mTitle;
    @BindView(R.id.text_view_custom_summary) TypefaceTextView mSummary;
    @BindView(R.id.switch_custom_button) SwitchCompatEx mSwitch;

    public Context context;
    /**
     * Fixed when the binder is created, so every bind and every click works on this same item.
     */
    public final SuggestionItem item = ActionRegistry.AppLockerOnGoingSetting.getItem();
    public final AppInfoAsyncTask getInfoAsyncTask = new AppInfoAsyncTask(this);

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
        this.context = rootView.getContext();
    }

    // Always shows the app locker setting item, not the bound one
    @Override
    public void onBind(SuggestionItem cardItem) {
        if (VersionChecks.isOverO()) {
            // Nothing in this class makes the expanded area visible again, so once it is hidden
            // here it stays hidden.
            mExpandedRoot.setVisibility(View.GONE);
        }

        final PageRegistry cardInfoFactory = new PageRegistry();
        final DisplayItem info = cardInfoFactory.get(context, item.getItemType());
        mTitle.setText(info.getTitleText(context));

        CharSequence html = info.getSummary(context);
        // Summary text that looks like HTML goes through fromHtml; any other text is shown
        // unchanged.
        mSummary.setText(HtmlUtils.isHtml(html.toString()) ? HtmlUtils.fromHtml(html.toString()) : html);

        // For an item that is not a StatefulItem, the switch keeps whatever checked state it
        // already had and no callback is registered.
        if (item instanceof StatefulItem) {
            StatefulItem stateful = (StatefulItem) item;
            mSwitch.setChecked(stateful.getUiState().contains(UiState.Selected));
            stateful.setStateChangedCallback(getInfoAsyncTask);
        }
    }

    @OnClick({R.id.layout_custom_body, R.id.switch_custom_button})
    public void onBodyClicked() {
        item.startAction(new Event(EventType.OnBtnClicked, new ParamMap(item.getClass())));
    }
}
