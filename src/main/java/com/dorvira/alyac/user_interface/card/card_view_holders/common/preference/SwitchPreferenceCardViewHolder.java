/*
 * Adds a switch to the default preference card through SwitchBindingHelper. Each bind sets the
 * default fields first and then the switch. Body and switch clicks both go to onButtonClicked,
 * which sends the usual button event.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.preference;

import android.view.View;

import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.card.card_view_holders.common.SwitchBindingHelper;

import app.actions.SuggestionItem;
public class SwitchPreferenceCardViewHolder extends DefaultPreferenceCardViewHolder {

    public final SwitchBindingHelper switchHelper;

    public SwitchPreferenceCardViewHolder(View itemView) {
        super(itemView);

        this.switchHelper = new SwitchBindingHelper(this, itemView);
    }

    @Override
    public void onBind(SuggestionItem item) {
        super.onBind(item);
        this.switchHelper.bindSwitch(item);
    }

    @Override
    @OnClick({R.id.layout_body, R.id.switch_button})
    public void onBodyClicked() {
        super.onButtonClicked();
    }
}
