/*
 * A card holder, outside the default card chain, that fills an icon, title and summary from
 * lookups keyed by the item's type and starts the item's action when its body is tapped. onBind
 * stores the item in cardItem, which the click handler reads, and sets the body's enabled state
 * from the Disabled flag. Title and summary text that looks like HTML is turned into styled text
 * first.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import holder.AdItemHolder;

import app.event.ParamMap;
import app.event.EventType;

import intents.CancelListener;

import app.menu.icons.MenuDrawableProvider;

import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;

public class HomeSuggestionCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {


    @BindView(R.id.image_view_inner_button_icon)
    protected ImageView mIcon;

    @BindView(R.id.text_view_title)
    protected TypefaceTextView mTitle;

    @BindView(R.id.text_view_summary)
    protected TypefaceTextView mSummary;

    @BindView(R.id.layout_body)
    ViewGroup mCardViewBody;

    /**
     * Null until the first onBind.
     */
    public SuggestionItem cardItem;

    public HomeSuggestionCardViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onBind(SuggestionItem item) {
        cardItem = item;
        Context cx = mCardViewBody.getContext();

        // No icon for the type hides the icon view with GONE.
        Drawable icon = new MenuDrawableProvider().get(cx, item.getItemType());
        if (icon != null) {
            mIcon.setVisibility(View.VISIBLE);
            mIcon.setImageDrawable(icon);
        } else {
            mIcon.setVisibility(View.GONE);
        }

        // The result is used without a null check, so PageRegistry must return an entry for every
        // type bound here.
        DisplayItem cardInfo = new PageRegistry().get(cx, item.getItemType());

        CharSequence title = cardInfo.getTitleText(cx);
        if (!TextUtils.isEmpty(title)) {
            // Only text that HtmlUtils.isHtml accepts is parsed; other text is set unchanged,
            // keeping any spans it already had.
            title = HtmlUtils.isHtml(title.toString()) ? app.model.HtmlUtils.fromHtml(title.toString()) : title;
            mTitle.setText(title);
        } else {
            // An empty title clears the text but leaves the view shown; an empty summary below
            // hides its view instead.
            mTitle.setText(null);
        }


        CharSequence summary = cardInfo.getSummary(cx);
        if (!TextUtils.isEmpty(summary)) {
            summary = HtmlUtils.isHtml(summary.toString()) ? app.model.HtmlUtils.fromHtml(summary.toString()) : summary;
            mSummary.setText(summary);
            mSummary.setVisibility(View.VISIBLE);
        } else {
            // The old summary text is left in place but hidden.
            mSummary.setVisibility(View.GONE);
        }

        if (cardItem instanceof HasUiState) {
            HasUiState statefulCardItem = (HasUiState) cardItem;
            // The enabled state is set on every bind, in both branches, so a recycled holder never
            // keeps a previous item's Disabled state.
            boolean show = !statefulCardItem.getUiState().contains(UiState.Disabled);
            mCardViewBody.setEnabled(show);
        } else {
            mCardViewBody.setEnabled(true);
        }
    }

    /**
     * Starts the item's action first, then cancels a CancelListener item. onBind must have set
     * cardItem before any click.
     */
    @OnClick(R.id.layout_body)
    public void onBodyClicked() {
        // The class of itemView, or null, goes into the event's ParamMap.
        cardItem.startAction(
                new Event(EventType.OnBtnClicked,
                        new ParamMap(itemView != null ? itemView.getClass() : null)));

        if (cardItem instanceof CancelListener) {
            ((CancelListener) cardItem).onCancel(itemView.getContext());
        }
    }
}
