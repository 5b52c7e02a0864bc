package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import textutil.HtmlUtils;

import html.HtmlConverter;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.lang.annotation.Annotation;

import cardbinder.RootViewBinder;

import bundles.BundleFactory;

import eventbus.BusStop;
import eventbus.EventBus;

import events.EventParamKey;
import events.EventParams;
import events.EventType;

import status.Severity;

import analytics.AnalyticsLabel;

import cardinfo.CardInfo;
import cardinfo.CardInfoFactory;

import carditem.ActionHandler;
import carditem.CardItem;
import carditem.PermissionIssueCardItem;

/**
 * Card binder for the brightness optimisation card; its summary may be plain text or HTML.
 */
public class BatteryBrightnessOptimizeCardViewBinder implements RootViewBinder {

    public CardItem cardItem;

    @BindView(R.id.text_view_summary)
    TypefaceTextView mSummaryTextView;

    @Override
    public void initRootView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(CardItem cardItem) {

        this.cardItem = cardItem;

        Context context = mSummaryTextView.getContext();

        CardInfo cardInfo = new CardInfoFactory().get(context, cardItem.getItemType());

        CharSequence summary = cardInfo.getSummary(context);

        // The summary is parsed as HTML only when it looks like HTML; otherwise the char sequence
        // is set as is, keeping any spans it carries.
        mSummaryTextView.setText(HtmlUtils.isHtml(summary.toString())
                ? HtmlConverter.fromHtml(summary.toString())
                : summary);
    }

    // View event
    @OnClick(R.id.frame_layout_button)
    public void onClickButton() {
        // The card item's own action runs before the permission check, so it fires even when
        // removal is skipped below.
        cardItem.startAction(new Event(EventType.OnBtnClicked));

        // case of permission conditions
        boolean hasNoticeCatchedByPermission = false;
        CardItem cardItem = this.cardItem;
        // With a permission issue at Warning or worse, analytics records the "PerX" name and the
        // card stays; otherwise it records "PerO" and the card is removed.
        if (cardItem instanceof PermissionIssueCardItem
                && ((PermissionIssueCardItem) cardItem).getPermissionIssue().getStatus().equalMoreSeriousThan(Severity.Warning)) {
            hasNoticeCatchedByPermission = true;
        }

        Event event = new Event(EventType.OnBtnClicked);
        event.params.put(EventParamKey.AnalyticsName, hasNoticeCatchedByPermission ? "ETC_Battery_Touch_PerX" : "ETC_Battery_Touch_PerO");
        new TouchActionHandler().startAction(event);

        // The card stays visible while its permission issue is at Warning or worse.
        if (hasNoticeCatchedByPermission)
            return;

        // remove item
        {
            EventParams params = new EventParams(getClass());
            params.put(EventParamKey.ItemAction, this.cardItem);

            EventBus.postTo(EventType.NotifyItemRemoved, params, BusStop.toCardViews);
        }
    }

    /**
     * Close removes the card unconditionally, without running any action or analytics.
     */
    @OnClick(R.id.image_button_close)
    public void onClickClose() {
        {
            EventParams params = new EventParams(getClass());
            params.put(EventParamKey.ItemAction, cardItem);

            EventBus.postTo(EventType.NotifyItemRemoved, params, BusStop.toCardViews);
        }
    }


    /**
     * Sends Category "ETC_Battery" and the Name that onClickButton puts in the event params, so
     * that name must be set before startAction.
     */
    @AnalyticsLabel(label = "N204_GPush_Battery_B_View")
    public class TouchActionHandler extends ActionHandler {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            Bundle bundle = BundleFactory.of("Category", "ETC_Battery");
            bundle.putString("Name", event.params.getString(EventParamKey.AnalyticsName));
            return bundle;
        }
    }
}
