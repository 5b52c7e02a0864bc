/*
 * Shows a settings card with a title, summary and switch for one fixed action item, the one
 * registered as AntiVirusScanCloudNetworkType. onBind resolves the display text for that item,
 * mirrors its Selected state onto the switch, and registers a listener for later state changes.
 * Body and switch clicks go to separate listeners, and onBodyClicked starts the item's action.
 */
package app.welratia;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.settings.ActionRegistry;
import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiState;
import app.cleaner.item.PageRegistry;
import app.cleaner.item.DisplayItem;
import app.util4.StringUtils;
import app.model.HtmlUtils;
import app.event.ParamMap;
import app.event.EventType;

public class CustomPreferenceViewHolder implements HomeCardView {
    public Context context;
    public TypefaceTextView titleView;
    public TypefaceTextView summaryView;
    public SwitchCompatEx checkSwitch;

    public final CustomPreferenceSelectionStateListener selectionListener = new CustomPreferenceSelectionStateListener(this);
    /**
     * The card always binds this item; the item passed to onBind is not read.
     */
    public final SuggestionItem item = ActionRegistry.AntiVirusScanCloudNetworkType.getItem();

    @Override
    public void initRootView(View rootView) {
        // The context is captured here and used by onBind, so initRootView must come first.
        this.context = rootView.getContext();
        titleView = rootView.findViewById(R.id.text_view_custom_title);
        summaryView = rootView.findViewById(R.id.text_view_custom_summary);
        checkSwitch = rootView.findViewById(R.id.switch_custom_button);

        final View customLayout = rootView.findViewById(R.id.layout_custom_body);
        customLayout.setOnClickListener(new CustomPreferenceBodyClickListener(this));
        checkSwitch.setOnClickListener(new CustomPreferenceSwitchClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        PageRegistry registry = new PageRegistry();
        DisplayItem displayItem = registry.get(this.context, this.item.getItemType());

        titleView.setText(displayItem.getTitleText(this.context));
        CharSequence summary = displayItem.getSummary(this.context);
        // Summaries detected as HTML are converted to styled text; plain summaries are shown
        // unchanged.
        if (StringUtils.isHtml(summary.toString())) {
            summary = HtmlUtils.fromHtml(summary.toString());
        }
        summaryView.setText(summary);

        // Only stateful items drive the switch; for any other item it keeps its previous checked
        // state.
        if (this.item instanceof StatefulItem) {
            StatefulItem statefulItem = (StatefulItem) this.item;
            final boolean selected = statefulItem.getUiState().contains(UiState.Selected);

            checkSwitch.setChecked(selected);
            // Registers the holder's single listener so that later state changes reach this card;
            // rebinding sets the same instance again.
            statefulItem.setStateChangedCallback(selectionListener);
        }
    }

    public void onBodyClicked() {
        // The parameters name the item's class as the sender of the click event.
        ParamMap paramMap = new ParamMap(this.item.getClass());
        this.item.startAction(new Event(EventType.OnBtnClicked, paramMap));
    }
}
