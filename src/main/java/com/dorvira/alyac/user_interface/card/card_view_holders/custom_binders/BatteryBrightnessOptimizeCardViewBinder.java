/*
 * Shows a battery brightness suggestion card on the home list. onBind resolves the item's display
 * info to fill the summary, the body button runs the item's action, and the close button asks card
 * views to drop the card. initRootView must run before onBind, because onBind takes its context
 * from the bound summary view. onBind must run before any click, since both handlers use the
 * stored cardItem. A button press logs an analytics event whose name shows whether a permission
 * issue is at Warning or worse, and in that case the card is not removed.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;


import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.lang.annotation.Annotation;

import app.welratia.HomeCardView;


import event.bus.EventTarget;
import event.bus.EventBuses;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import safety.issue.IssueStatus;

import analytics.FirebaseEvent;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.actions.PermissionAware;

public class BatteryBrightnessOptimizeCardViewBinder implements HomeCardView {

    /**
     * Set by onBind; read by both click handlers, so a click before onBind finds null.
     */
    public SuggestionItem cardItem;

    @BindView(R.id.text_view_summary)
    TypefaceTextView mSummaryTextView;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem cardItem) {

        this.cardItem = cardItem;

        Context context = mSummaryTextView.getContext();

        DisplayItem cardInfo = new PageRegistry().get(context, cardItem.getItemType());

        CharSequence summary = cardInfo.getSummary(context);

        // The summary may be plain text or markup. Only markup is parsed; plain text is set
        // unchanged.
        mSummaryTextView.setText(HtmlUtils.isHtml(summary.toString())
                ? HtmlUtils.fromHtml(summary.toString())
                : summary);
    }

    // View event
    @OnClick(R.id.frame_layout_button)
    public void onClickButton() {
        cardItem.startAction(new Event(EventType.OnBtnClicked));

        // case of permission conditions
        boolean hasNoticeCatchedByPermission = false;
        SuggestionItem cardItem = this.cardItem;
        // Only items that implement PermissionAware can block removal; for every other item the
        // flag stays false and the card is removed.
        if (cardItem instanceof PermissionAware
                && ((PermissionAware) cardItem).getPermissionIssue().getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {
            hasNoticeCatchedByPermission = true;
        }

        Event event = new Event(EventType.OnBtnClicked);
        // The PerX label is used when a permission issue is at Warning or worse, PerO otherwise.
        // TouchActionHandler copies this value into the bundle's Name entry.
        event.params.put(ParamKey.AnalyticsName, hasNoticeCatchedByPermission ? "ETC_Battery_Touch_PerX" : "ETC_Battery_Touch_PerO");
        new TouchActionHandler().startAction(event);

        // When a permission issue is pending the method ends here, so the removal event below is
        // not posted.
        if (hasNoticeCatchedByPermission)
            return;

        // remove item
        {
            // The removal event carries this class as sender and the item under ItemAction, and it
            // goes only to card views.
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.ItemAction, this.cardItem);

            EventBuses.postTo(EventType.NotifyItemRemoved, params, EventTarget.toCardViews);
        }
    }

    @OnClick(R.id.image_button_close)
    public void onClickClose() {
        {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.ItemAction, cardItem);

            EventBuses.postTo(EventType.NotifyItemRemoved, params, EventTarget.toCardViews);
        }
    }


    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class TouchActionHandler extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            // Category is the same for every event; Name comes from the AnalyticsName param that
            // onClickButton sets before calling startAction.
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Category", "ETC_Battery"));
            bundle.putString("Name", event.params.getString(ParamKey.AnalyticsName));
            return bundle;
        }
    }
}
