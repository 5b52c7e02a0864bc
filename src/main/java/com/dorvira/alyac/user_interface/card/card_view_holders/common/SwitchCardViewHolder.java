/*
 * A DefaultCardViewHolder that adds a switch through a SwitchBindingHelper built on the same item
 * view. Binding the switch after the default bind lets the helper hide the button views. A body or
 * switch click starts the item's action through DefaultCardViewHolder.onButtonClicked.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import butterknife.OnClick;

import com.dorvira.alyac.R;

import app.actions.SuggestionItem;
public class SwitchCardViewHolder extends DefaultCardViewHolder {
    public final SwitchBindingHelper bindingHelper;

    public SwitchCardViewHolder(View itemView) {
        super(itemView);

        bindingHelper = new SwitchBindingHelper(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);
        bindingHelper.bindSwitch(item);
    }

    @OnClick({R.id.layout_body, R.id.switch_button})
    @Override
    public void onBodyClicked() {
        super.onButtonClicked();
    }
}
