/*
 * A DefaultCardViewHolder whose button, bound again here as mSwitch, flips its selected state and
 * toggles an ExpandableLinearLayout instead of starting the item's action. On the first bind, a
 * view from CardViewRegistry for the item type is added to the expandable area and kept for later
 * binds.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ExpandableLinearLayout;

import app.resource.ResourceUtils;

import app.actions.SuggestionItem;
import app.card.CardViewRegistry;

/*
* 버튼을 누를 경우 하위의 area가 펼쳐지거나 접힌다.
*
* */
public class ExpandableCardViewHolder extends DefaultCardViewHolder {
    @BindView(R.id.button)
    ImageView mSwitch;
    @BindView(R.id.layout_expandable_area)
    ViewGroup mExpandableArea;

    public View expandedView;

    @BindView(R.id.layout_expandable_layout)
    ExpandableLinearLayout mExpandableLayout;

    public enum ExpandDirection {
        Up,
        Down
    }

    public ExpandableCardViewHolder(View itemView, ExpandDirection direction) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.button)
    @Override
    public void onButtonClicked() {
        mSwitch.setSelected(!mSwitch.isSelected());
        mExpandableLayout.toggle();
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);
        // Runs after super.onBind, so this selector replaces the icon set there. The button's
        // visibility still comes from super.onBind.
        mSwitch.setImageDrawable(ResourceUtils.getDrawable(mSwitch.getContext(), R.drawable.expand_button_selector));
        if (expandedView == null) {
            // mExpandableLayout supplies the context and parent for inflation, while the view is
            // added to mExpandableArea. A null result leaves expandedView null, so the next bind
            // tries again.
            expandedView = CardViewRegistry.INSTANCE.inflateCustomView(mExpandableLayout.getContext(), mExpandableLayout, item.getItemType());
            if (expandedView != null) {
                mExpandableArea.addView(expandedView);
            }
        }
    }
}
