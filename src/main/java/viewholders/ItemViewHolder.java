/*
 * Base card holder for a suggestion list. It binds the title, summary, button text and icon from
 * the DisplayItem registered for the item's type. It hides optional parts that are empty and
 * disables every view when the item is marked Disabled. The text button, icon and body each
 * forward clicks to onButtonClicked, which starts the bound item's action with an OnBtnClicked
 * event. onBind must therefore run before any click.
 */
package viewholders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.event.EventType;
import app.event.ParamMap;

import app.menu.icons.SettingDrawableProvider;

import app.model.HtmlUtils;

import app.util4.StringUtils;

import holder.AdItemHolder;

public class ItemViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {
    /**
     * Stored by onBind and used by the click handling. It is null until the first bind.
     */
    public SuggestionItem item;
    public final LinearLayout bodyLayout;
    public final TextView titleView;
    public final TextView summaryView;
    public final ButtonTypefaceTextView buttonTextView;
    public final ImageView iconView;

    public ItemViewHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.text_view_title);
        summaryView = (TextView) itemView.findViewById(R.id.text_view_summary);
        buttonTextView = (ButtonTypefaceTextView) itemView.findViewById(R.id.button_text_view);
        iconView = (ImageView) itemView.findViewById(R.id.button);
        bodyLayout = (LinearLayout) itemView.findViewById(R.id.layout_body);

        buttonTextView.setOnClickListener(new TextButtonClickListener(this));
        iconView.setOnClickListener(new IconButtonClickListener(this));
        // Subclasses may replace this body listener after the constructor runs.
        bodyLayout.setOnClickListener(new BodyClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        this.item = item;

        Context context = bodyLayout.getContext();
        // The texts come from the registry entry for the item's type, not from the item itself.
        DisplayItem displayItem = new PageRegistry().get(context, item.getItemType());

        CharSequence title = displayItem.getTitleText(context);
        titleView.setText(title);

        CharSequence summary = displayItem.getSummary(context);
        // Null or empty text hides the view with GONE, so it takes no space. Text that looks like
        // HTML is converted to styled text before display.
        if (summary != null && summary.length() > 0) {
            summaryView.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
            summaryView.setVisibility(View.VISIBLE);
        } else {
            // Visibility is set in both branches because a recycled holder may still show the
            // previous item's summary.
            summaryView.setVisibility(View.GONE);
        }

        CharSequence buttonText = displayItem.getButtonText(context);
        if (buttonText != null && buttonText.length() > 0) {
            buttonTextView.setText(StringUtils.isHtml(buttonText.toString()) ? HtmlUtils.fromHtml(buttonText.toString()) : buttonText);
            buttonTextView.setVisibility(View.VISIBLE);
        } else {
            buttonTextView.setVisibility(View.GONE);
        }

        Drawable icon = new SettingDrawableProvider().get(context, item.getItemType());
        // A missing drawable hides the icon, in the same way as the texts above.
        if (icon != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }

        // Enabled unless the item has a UI state that contains Disabled. Items without UI state
        // are always enabled. For example, a HasUiState item whose state is {Disabled} disables
        // all five views.
        boolean isEnabled = !(this.item instanceof HasUiState) || !((HasUiState)this.item).getUiState().contains(UiState.Disabled);
        buttonTextView.setEnabled(isEnabled);
        titleView.setEnabled(isEnabled);
        summaryView.setEnabled(isEnabled);
        iconView.setEnabled(isEnabled);
        bodyLayout.setEnabled(isEnabled);
    }

    /**
     * Body taps run exactly the button action.
     */
    public void onBodyClicked() {
        onButtonClicked();
    }

    public void onButtonClicked() {
        // The event parameter is the class of the holder's root view. It is null only when
        // itemView is null.
        item.startAction(new Event(
                EventType.OnBtnClicked,
                new ParamMap( itemView != null ? itemView.getClass() : null) ) ) ;
    }
}
