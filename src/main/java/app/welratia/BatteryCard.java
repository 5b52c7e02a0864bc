/*
 * Home card that shows a battery suggestion's summary, with a clickable body and a close button
 * that removes the card. initRootView looks up the views and attaches both listeners, and must run
 * before onBind, which reads the summary view's context. onBind stores the item and fills the
 * summary from the page registry. Closing posts a NotifyItemRemoved event carrying the bound item
 * to the card views.
 */
package app.welratia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.model.HtmlUtils;
import app.util4.StringUtils;
import analytics.FirebaseEvent;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import event.bus.EventBuses;
import event.bus.EventTarget;

import java.lang.annotation.Annotation;

public class BatteryCard implements HomeCardView {
    public TypefaceTextView summaryText;
    public FrameLayout bodyLayout;
    public ImageView closeButton;
    public SuggestionItem itemData;

    /**
     * Static so the close listener can call it with the card; the item sent is whatever onBind
     * stored last, and null if the card was never bound.
     */
    public static void notifyItemRemoved(BatteryCard card) {
        ParamMap paramMap = new ParamMap(card.getClass());
        paramMap.put(ParamKey.ItemAction, card.itemData);
        EventBuses.postTo(EventType.NotifyItemRemoved, paramMap, EventTarget.toCardViews);
    }

    @Override
    public void initRootView(View rootView) {
        summaryText = rootView.findViewById(R.id.text_view_summary);
        bodyLayout = rootView.findViewById(R.id.frame_layout_button);
        closeButton = rootView.findViewById(R.id.image_button_close);

        bodyLayout.setOnClickListener(new BatteryClickListener(this));
        closeButton.setOnClickListener(new BatteryCardCloseListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        itemData = item;

        Context context = summaryText.getContext();

        PageRegistry pageRegistry = new PageRegistry();
        DisplayItem displayItem = pageRegistry.get(context, item.getItemType());

        CharSequence summary = displayItem.getSummary(context);
        // The HTML test runs on the plain string form; a summary that does not pass it is set as
        // its original CharSequence, keeping any spans it carries.
        summaryText.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
    }

    /**
     * Inner rather than static, so each instance needs an enclosing BatteryCard; its parameters
     * always hold Category ETC_Battery and a Name copied from the event's AnalyticsName param.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class BatteryAnalyticsDecorator extends ActionItem {

        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            Bundle params = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("Category", "ETC_Battery"));
            params.putString("Name", event.params.getString(ParamKey.AnalyticsName));

            return params;
        }
    }
}
