/*
 * Binds a suggestion item to a card that shows an icon, a title, an optional summary and a
 * clickable body. onBind stores the item, which the body click listener reads later. It then looks
 * up the icon and display texts by the item's type, renders texts as HTML only when they look like
 * HTML, and enables the body unless the item's UI state holds Disabled.
 */
package app.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.actions.HasUiState;
import app.actions.SuggestionItem;
import app.actions.UiState;
import holder.AdItemHolder;
import app.menu.icons.MenuDrawableProvider;
import app.model.HtmlUtils;
import app.util4.StringUtils;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

public class ContentViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {
    /**
     * Set only by onBind and read by BodyClickListener; it is null until the first bind.
     */
    public SuggestionItem item;
    public final ImageView iconView;
    public final TypefaceTextView titleView;
    public final TypefaceTextView summaryView;
    public final ViewGroup bodyLayout;

    public ContentViewHolder(View itemView) {
        super(itemView);

        iconView = itemView.findViewById(R.id.image_view_inner_button_icon);
        titleView = itemView.findViewById(R.id.text_view_title);
        summaryView = itemView.findViewById(R.id.text_view_summary);
        bodyLayout = itemView.findViewById(R.id.layout_body);

        // The listener holds this holder, not an item, so a click always acts on whichever item
        // was bound last.
        bodyLayout.setOnClickListener(new BodyClickListener(this));
    }

    @Override
    public void onBind(SuggestionItem item) {
        this.item = item;

        Context context = bodyLayout.getContext();

        // A new provider is made on each bind. A null drawable hides the icon with GONE, so the
        // icon takes no space.
        Drawable icon = new MenuDrawableProvider().get(context, item.getItemType());

        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }

        PageRegistry registry = new PageRegistry();
        // displayItem is used without a null check, so the registry must return an entry for every
        // item type bound here.
        DisplayItem displayItem = registry.get(context, item.getItemType());

        CharSequence titleText = displayItem.getTitleText(context);

        // An empty title clears the view's text. Text is parsed as HTML only when it looks like
        // HTML.
        if (!TextUtils.isEmpty(titleText)) {
            CharSequence text = StringUtils.isHtml(titleText.toString()) ? HtmlUtils.fromHtml(titleText.toString()) : titleText;
            titleView.setText(text);
        } else {
            // Clearing the text keeps a recycled view from showing the previous item's title.
            titleView.setText(null);
        }

        CharSequence sequence = displayItem.getSummary(context);

        if (!TextUtils.isEmpty(sequence)) {
            CharSequence text = StringUtils.isHtml(sequence.toString()) ? HtmlUtils.fromHtml(sequence.toString()) : sequence;
            summaryView.setText(text);
            summaryView.setVisibility(View.VISIBLE);
        } else {
            // Unlike the title, the summary is hidden rather than cleared, and its old text stays
            // in the view while hidden. The VISIBLE call above is what undoes an earlier GONE on a
            // recycled view.
            summaryView.setVisibility(View.GONE);
        }

        // A Disabled state blocks body clicks. Items without UI state are enabled.
        if (this.item instanceof HasUiState) {
            UiState uiState = UiState.Disabled;
            HasUiState suggestionItem = (HasUiState) this.item;
            bodyLayout.setEnabled(!suggestionItem.getUiState().contains(uiState));
        } else {
            bodyLayout.setEnabled(true);
        }
    }
}
