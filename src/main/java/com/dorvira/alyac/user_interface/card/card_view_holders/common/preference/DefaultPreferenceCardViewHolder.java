/*
 * Binds a generic preference card from a SuggestionItem. The title, summary, button text, icon and
 * enabled state all come from the item's type and its UI state. Text and icon parts with no
 * content are hidden with GONE. The button text, the icon and the body all end in onButtonClicked,
 * which sends one OnBtnClicked event to the stored item, so every click depends on onBind having
 * run first.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

import holder.AdItemHolder;

import app.event.ParamMap;
import app.event.EventType;

import app.menu.icons.SettingDrawableProvider;

import app.cleaner.item.PageRegistry;
import app.cleaner.item.DisplayItem;

import app.actions.SuggestionItem;
import app.actions.HasUiState;
import app.actions.UiState;


public class DefaultPreferenceCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {

    @BindView(R.id.text_view_title)
    protected TextView mTitle;

    @BindView(R.id.text_view_summary)
    protected TextView mSummary;


    @BindView(R.id.button_text_view)
    protected ButtonTypefaceTextView mButtonTextView;
    @BindView(R.id.button)
    protected ImageView mButton;

    @BindView(R.id.layout_body)
    protected LinearLayout mCardViewBody;

    /**
     * This is the last bound item. Click handlers call startAction on it, so it is null until the
     * first onBind.
     */
    public SuggestionItem item;

    public DefaultPreferenceCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        this.item = item;
        final Context context = mCardViewBody.getContext();

        final DisplayItem cardInfo = new PageRegistry().get(context, item.getItemType());

        // Bind Title
        mTitle.setText(cardInfo.getTitleText(context));

        // Bind Summary
        final CharSequence summary = cardInfo.getSummary(context);

        // A null or empty summary hides the view so it takes no space. Text that HtmlUtils.isHtml
        // reports as HTML is shown through fromHtml; plain text is set unchanged.
        if (summary != null && summary.length() > 0) {
            mSummary.setText(HtmlUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);
            mSummary.setVisibility(View.VISIBLE);
        } else {
            mSummary.setVisibility(View.GONE);
        }

        // Bind Button
        final CharSequence buttonText = cardInfo.getButtonText(context);

        // The button text follows the summary's rule. An item type with no button text shows only
        // the icon, or nothing.
        if (buttonText != null && buttonText.length() > 0) {
            mButtonTextView.setText(HtmlUtils.isHtml(buttonText.toString()) ? HtmlUtils.fromHtml(buttonText.toString()) : buttonText);
            mButtonTextView.setVisibility(View.VISIBLE);
        } else {
            mButtonTextView.setVisibility(View.GONE);
        }

        // The icon is looked up by item type. A null icon hides the image button rather than
        // leaving an old drawable from a recycled bind.
        final Drawable icon = new SettingDrawableProvider().get(context, item.getItemType());
        if (icon != null) {
            mButton.setImageDrawable(icon);
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setVisibility(View.GONE);
        }

        // Items without UI state stay enabled. Items with UI state are disabled only when their
        // state set contains Disabled.
        boolean enable = true;
        if (this.item instanceof HasUiState) {
            HasUiState statefulCardItem2 = (HasUiState) this.item;
            enable = !statefulCardItem2.getUiState().contains(UiState.Disabled);
        }
        // All five views get the same flag, so the text, icon and body never disagree on whether
        // the card is enabled.
        mButtonTextView.setEnabled(enable);
        mTitle.setEnabled(enable);
        mSummary.setEnabled(enable);
        mButton.setEnabled(enable);
        mCardViewBody.setEnabled(enable);
    }

    @OnClick({R.id.button_text_view, R.id.button})
    public void onButtonClicked() {
        // Generate an event
        final ParamMap params = new ParamMap(this.itemView == null ? null : this.itemView.getClass());
        this.item.startAction(new Event(EventType.OnBtnClicked, params));
    }

    @OnClick(R.id.layout_body)
    public void onBodyClicked() {
        // A body click reuses the button handler, so it sends the same event.
        onButtonClicked();
    }
}
