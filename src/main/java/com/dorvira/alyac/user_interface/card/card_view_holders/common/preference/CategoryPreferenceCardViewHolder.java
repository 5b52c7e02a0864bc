/*
 * Shows a category heading card. Each bind looks up the item type's DisplayItem through a new
 * PageRegistry and sets the title from it. The body is painted white only when that info reports a
 * sub-category; otherwise the background captured at construction is put back, so a holder
 * recycled from a sub-category card does not stay white.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import holder.AdItemHolder;

import app.cleaner.item.PageRegistry;
import app.cleaner.item.DisplayItem;

import app.actions.SuggestionItem;
public class CategoryPreferenceCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {

    @BindView(R.id.text_view_title)
    TextView mTitle;

    @BindView(R.id.relative_layout_body)
    RelativeLayout mBody;

    private final Drawable mDefaultBodyBackground;

    public CategoryPreferenceCardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // This must run after ButterKnife.bind has filled mBody. It is read once, so it holds the
        // layout's own background and never the white paint applied later.
        mDefaultBodyBackground = mBody.getBackground();
    }

    @Override
    public void onBind(SuggestionItem item) {
        final PageRegistry cardInfoFactory = new PageRegistry();
        // The result is used without a null check, so every item type that reaches this holder
        // must resolve to a DisplayItem.
        DisplayItem cardInfo = cardInfoFactory.get(mTitle.getContext(), item.getItemType());
        if (cardInfo.isCategorySub(mBody.getContext())) {
            // Only sub-category cards are painted. Other cards get back the body's original
            // background.
            mBody.setBackgroundColor(0xFFFFFFFF);
        } else {
            mBody.setBackground(mDefaultBodyBackground);
        }
        mTitle.setText(cardInfo.getTitleText(mTitle.getContext()));
    }
}
