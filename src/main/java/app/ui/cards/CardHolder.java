/*
 * RecyclerView holder for a suggestion card. The constructor finds the icon, title, summary,
 * status, button text, button icon and body views and attaches three click listeners. onBind fills
 * those views for one SuggestionItem by looking up the item's type in the drawable providers and
 * in PageRegistry. Every click ends in onButtonClicked, which sends an OnBtnClicked event to the
 * bound item. onBind must therefore run before any click, since item is only set there.
 */
package app.ui.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;
import app.event.EventType;
import app.event.ParamMap;
import app.menu.icons.MenuDrawableProvider;
import app.menu.icons.SettingDrawableProvider;
import app.model.HtmlUtils;
import app.util4.StringUtils;

import holder.AdItemHolder;

public class CardHolder extends RecyclerView.ViewHolder implements AdItemHolder {

    public final ImageView icon;
    public final TypefaceTextView titleView;
    public final TypefaceTextView summaryView;
    public final TypefaceTextView statusView;
    public final ButtonTypefaceTextView buttonTextView;
    public final ImageView buttonIconView;
    public final RelativeLayout bodyLayout;
    /**
     * Replaced on each onBind and read by onButtonClicked, so a recycled holder always acts on the
     * item it was last bound to.
     */
    public SuggestionItem item;

    public CardHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.image_view_inner_button_icon);
        titleView = itemView.findViewById(R.id.text_view_title);
        summaryView = itemView.findViewById(R.id.text_view_summary);
        statusView = itemView.findViewById(R.id.text_view_status);
        buttonTextView = itemView.findViewById(R.id.button_text_view);
        buttonIconView = itemView.findViewById(R.id.button);
        bodyLayout = itemView.findViewById(R.id.layout_body);

        // Taps on the icon and on the button text both go to onButtonClicked. Taps on the body go
        // to onBodyClicked, which does the same thing.
        buttonIconView.setOnClickListener(new IconClickListener(this));
        buttonTextView.setOnClickListener(new ButtonClickListener(this));
        bodyLayout.setOnClickListener(new BodyClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        this.item = item;
        Context context = bodyLayout.getContext();

        // A null drawable means this type has no icon. The view is then hidden, so a reused holder
        // does not keep showing the icon of an earlier item.
        Drawable iconDrawable = new MenuDrawableProvider().get(context, item.getItemType());
        if (iconDrawable != null) {
            icon.setVisibility(View.VISIBLE);
            icon.setImageDrawable(iconDrawable);
        } else {
            icon.setVisibility(View.GONE);
        }

        PageRegistry registry = new PageRegistry();
        // The DisplayItem is used without a null check, so the registry has to return one for
        // every item type bound here.
        DisplayItem menuItem = registry.get(context, item.getItemType());

        // An empty title hides the title view, so a reused holder shows no earlier item's title.
        CharSequence title = menuItem.getTitleText(context);
        if (!TextUtils.isEmpty(title)) {
            // Only text that StringUtils.isHtml accepts is turned into styled text. Plain text is
            // set as it is.
            if (StringUtils.isHtml(title.toString())) {
                title = HtmlUtils.fromHtml(title.toString());
            }
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }

        // Summary, status and button text follow the same steps as the title: convert the text if
        // it is HTML, show it if it is non-empty, and otherwise hide the view.
        CharSequence summary = menuItem.getSummary(context);
        if (!TextUtils.isEmpty(summary)) {
            if (StringUtils.isHtml(summary.toString())) {
                summary = HtmlUtils.fromHtml(summary.toString());
            }
            summaryView.setText(summary);
            summaryView.setVisibility(View.VISIBLE);
        } else {
            summaryView.setVisibility(View.GONE);
        }

        CharSequence status = menuItem.getStatusText(context);
        if (!TextUtils.isEmpty(status)) {
            if (StringUtils.isHtml(status.toString())) {
                status = HtmlUtils.fromHtml(status.toString());
            }
            statusView.setText(status);
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }

        CharSequence buttonText = menuItem.getButtonText(context);
        if (!TextUtils.isEmpty(buttonText)) {
            if (StringUtils.isHtml(buttonText.toString())) {
                buttonText = HtmlUtils.fromHtml(buttonText.toString());
            }
            buttonTextView.setText(buttonText);
            buttonTextView.setVisibility(View.VISIBLE);
        } else {
            buttonTextView.setVisibility(View.GONE);
        }

        // The button icon is looked up by the same item type from a separate provider. A null
        // result hides the icon button.
        Drawable buttonIcon = new SettingDrawableProvider().get(context, item.getItemType());
        if (buttonIcon != null) {
            buttonIconView.setImageDrawable(buttonIcon);
            buttonIconView.setVisibility(View.VISIBLE);
        } else {
            buttonIconView.setVisibility(View.GONE);
        }

        // Enabled state follows the UI state for items that expose it. Other items are always
        // enabled.
        if (this.item instanceof HasUiState) {
            HasUiState result = (HasUiState) this.item;
            boolean enabled = !result.getUiState().contains(UiState.Disabled);
            buttonTextView.setEnabled(enabled);
            buttonIconView.setEnabled(enabled);
            bodyLayout.setEnabled(enabled);
        } else {
            // Both branches set all three views explicitly, because a recycled holder may still
            // carry the disabled state of an earlier item.
            buttonTextView.setEnabled(true);
            buttonIconView.setEnabled(true);
            bodyLayout.setEnabled(true);
        }
    }

    public void onButtonClicked() {
        View view = itemView;
        // The event carries a ParamMap built from the class of the holder's root view.
        ParamMap paramMap = new ParamMap(view == null ? null : view.getClass());
        Event event = new Event(EventType.OnBtnClicked, paramMap);
        // The bound item decides what the event does. The holder only reports that a click
        // happened.
        item.startAction(event);
    }

    public void onBodyClicked() {
        // Body taps are handled exactly like button taps.
        onButtonClicked();
    }
}
