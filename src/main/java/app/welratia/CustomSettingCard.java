/*
 * Home card for one fixed setting item, taken from ActionRegistry.DownloadFolderScan when the card
 * is built. initRootView caches the views and routes both the body and the switch to
 * onBodyClicked. onBind fills the title and summary from the DisplayItem that PageRegistry returns
 * for the item's type. For a StatefulItem it also mirrors the Selected state into the switch and
 * registers SelectionStateListener, which rebinds the card when that state changes. initRootView
 * must run first, since onBind reads the context and the views it stores.
 */
package app.welratia;

import android.content.Context;
import android.view.View;

import app.actions.StatefulItem;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.event.EventType;
import app.event.ParamMap;
import app.model.HtmlUtils;
import app.settings.ActionRegistry;
import app.util4.StringUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class CustomSettingCard implements HomeCardView
{
    /**
     * onBind ignores its argument and always binds this item.
     */
    public final SuggestionItem item;
    /**
     * Created once, so each bind registers the same listener instance.
     */
    public final SelectionStateListener stateCallback = new SelectionStateListener(this);
    public Context context;
    public TypefaceTextView titleView;
    public TypefaceTextView summaryView;
    public SwitchCompatEx switchView;

    public CustomSettingCard()
    {
        item = ActionRegistry.DownloadFolderScan.getItem();
    }

    @Override
    public void onBind(SuggestionItem item)
    {
        PageRegistry pageRegistry = new PageRegistry();
        SuggestionItem suggestionItem = this.item;
        DisplayItem registry = pageRegistry.get(context, suggestionItem.getItemType());
        titleView.setText(registry.getTitleText(context));
        CharSequence summary = registry.getSummary(context);
        // Parsed as HTML only when StringUtils.isHtml accepts the text; plain summaries are set
        // unchanged.
        summaryView.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
        if (suggestionItem instanceof StatefulItem) {
            StatefulItem statefulItem = (StatefulItem) suggestionItem;
            switchView.setChecked(statefulItem.getUiState().contains(UiState.Selected));
            statefulItem.setStateChangedCallback(stateCallback);
        }
    }

    @Override
    public void initRootView(View rootView)
    {
        context = rootView.getContext();
        titleView = (TypefaceTextView) rootView.findViewById(R.id.text_view_custom_title);
        summaryView = (TypefaceTextView) rootView.findViewById(R.id.text_view_custom_summary);
        switchView = (SwitchCompatEx) rootView.findViewById(R.id.switch_custom_button);
        rootView.findViewById(R.id.layout_custom_body).setOnClickListener(new CustomBodyClickListener(this));
        switchView.setOnClickListener(new CustomSwitchClickListener(this));
    }

    public void onBodyClicked()
    {
        SuggestionItem suggestionItem = item;
        // The event carries a ParamMap keyed by the item's class.
        item.startAction(new Event(EventType.OnBtnClicked, new ParamMap(suggestionItem.getClass())));
    }

}
