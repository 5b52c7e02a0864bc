/*
 * Home card that shows a title, a summary and a ring chart of storage usage, and starts the item's
 * action when its body is tapped. initRootView keeps the root view and context, binds the views
 * and registers this card on the toCardViews bus. onBind fills in the texts, adds a grey full ring
 * and an orange usage arc, and records the arc's series index. onAnimation later moves that arc to
 * a freshly read usage percent. An UnregisterBusStop event whose sender class matches the item
 * takes the card off the bus.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import event.bus.EventTarget;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import app.event.ParamMap;

import event.bus.EventBuses;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import org.greenrobot.eventbus.Subscribe;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import app.util4.StorageUtils;

import ve.CardAnimatable;

import app.actions.ActionItem;
import app.actions.SuggestionItem;

import app.welratia.HomeCardView;

public class ShowStorageInfoPageCardViewBinder implements HomeCardView, CardAnimatable {

    @BindView(R.id.deco_view_circle_chart)
    public DecoView mDecoView;

    @BindView(R.id.text_view_title)
    public TypefaceTextView mTitle;

    @BindView(R.id.text_view_summary)
    public TypefaceTextView mSummary;

    /**
     * Holds the index that addSeries returned for the usage arc in onBind. onAnimation targets
     * this index, so onBind must run first.
     */
    public int seriesIndex;

    public SuggestionItem item;
    public Context context;
    public View rootView;

    @Override
    public void cancelAnimation() {
        mDecoView.executeReset();
    }

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        ButterKnife.bind(this, rootView);
        EventBuses.registerBusStop(EventTarget.toCardViews, this);
    }

    @Override
    public void onAnimation(ActionItem actionItem) {
        // mDecoView is null before binding and after unbind, and in that case nothing is animated.
        if (mDecoView != null) {
            final int percentFull = StorageUtils.getUsingPercent(context);
            // Queues a move of the usage arc to the current percent after a 1000 ms delay. For
            // example, a reading of 63 brings the arc to 63 of 100.
            mDecoView.addEvent(new DecoEvent.Builder(percentFull)
                    .setIndex(seriesIndex)
                    .setDelay(1000)
                    .build());
        }
    }

    @Override
    public void onBind(SuggestionItem actionItem) {
        this.item = actionItem;

        // A new PageRegistry is built on every bind to look up the title and summary for the
        // item's type.
        DisplayItem info = new PageRegistry().get(context, actionItem.getItemType());

        mTitle.setText(info.getTitleText(context));
        mSummary.setText(info.getSummary(context));

        // Full grey ring behind the usage arc
        SeriesItem bgSeriesItem = new SeriesItem.Builder(Color.argb(0xFF, 0xda, 0xda, 0xda))
                .setRange(0, 100, 100)
                .setInitialVisibility(true)
                .setLineWidth(8)
                .build();
        mDecoView.addSeries(bgSeriesItem);

        // The range runs from 0 to 100 and starts at the current usage, so the value reads as a
        // percentage. For example, 42 fills 42% of the ring.
        SeriesItem seriesItem = new SeriesItem.Builder(Color.argb(0xFF, 0xff, 0x90, 0x00))
                .setRange(0, 100, StorageUtils.getUsingPercent(context))
                .setLineWidth(8)
                .build();
        seriesIndex = mDecoView.addSeries(seriesItem);
    }

    @OnClick(R.id.layout_body)
    public void onButtonClicked() {
        // Needs item to be set by onBind. The event's sender is the root view's class, or null
        // when initRootView never ran.
        item.startAction(new Event(
                EventType.OnBtnClicked,
                new ParamMap((null == rootView ? null : rootView.getClass()))
        ));
    }

    @Subscribe
    public void onEvent(final Event e) {
        // Only events whose sender class matches this card's item are handled. Of those, only
        // UnregisterBusStop acts, and it removes the card from the toCardViews bus it joined in
        // initRootView.
        if (e.hasSender()) {
            if (e.getSender().isInstance(item)) {
                if (e.type == EventType.UnregisterBusStop) {
                    EventBuses.unregisterBusStop(EventTarget.toCardViews, this);
                }
            }
        }
    }
}
