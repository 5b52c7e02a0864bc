/*
 * Holds a card's switch, button and button text, found by id under a given root, and binds a
 * SuggestionItem to them. For a StatefulItem, it copies the Selected and HideSwitch states onto
 * the switch and registers stateListener as the item's callback. The button and button text are
 * hidden on every bind. The host is the holder that created the helper.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import holder.AdItemHolder;

import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.HasUiState;
import app.actions.UiState;

/*
 * Switch 뷰
 * */
public class SwitchBindingHelper {
    @BindView(R.id.switch_button)
    SwitchCompatEx mSwitch;
    @BindView(R.id.button_text_view)
    TextView mButtonTextView;
    @BindView(R.id.button)
    ImageView mButton;

    public boolean hideSwitchWhenSelected;
    public final AdItemHolder host;

    /**
     * One listener per helper, created with the helper itself, is handed to each StatefulItem that
     * is bound.
     */
    public final SwitchStateListener stateListener = new SwitchStateListener(this);

    public SwitchBindingHelper(AdItemHolder host, View rootView) {
        ButterKnife.bind(this, rootView);
        this.host = host;
    }

    public void bindSwitch(SuggestionItem item) {
        // Only StatefulItem sets the switch's checked state and visibility and registers the
        // callback. Other items leave the switch unchanged.
        if (item instanceof StatefulItem) {
            StatefulItem x = (StatefulItem) item;
            mSwitch.setCheckedEx(x.getUiState().contains(UiState.Selected));
            mSwitch.setVisibility(x.getUiState().contains(UiState.HideSwitch) ? View.GONE : View.VISIBLE);
            x.setStateChangedCallback(stateListener);
        }
        // This runs for every item. A host that made these views visible earlier in its own bind
        // must therefore call bindSwitch afterwards.
        mButton.setVisibility(View.GONE);
        mButtonTextView.setVisibility(View.GONE);

        if (item instanceof HasUiState)
        {
            // A Disabled state on HasUiState disables the switch.
            boolean enabled = !((HasUiState) item).getUiState().contains(UiState.Disabled);
            // Items that are not HasUiState keep whatever enabled state the switch had from an
            // earlier bind.
            mSwitch.setEnabled(enabled);
        }
    }

    public void setHideSwitchWhenSelected(boolean val)
    {
        this.hideSwitchWhenSelected = val;
    }
}
