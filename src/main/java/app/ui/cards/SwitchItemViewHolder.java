/*
 * Holds the image button, button text and switch views of one card row, and binds a suggestion
 * item to them. For stateful items, the switch's checked state comes from Selected and its
 * visibility from HideSwitch, and the item receives this holder's UiStateListener. The image
 * button and its text are hidden for every item. Items that expose a UI state get an enabled
 * switch unless Disabled is present.
 */
package app.ui.cards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import app.actions.HasUiState;
import app.actions.StatefulItem;
import app.actions.SuggestionItem;
import app.actions.UiState;
import holder.AdItemHolder;

public class SwitchItemViewHolder {
    public final ImageView imageButton;
    public final TextView buttonTextView;
    public final SwitchCompatEx switchButton;
    public final AdItemHolder presenter;
    /**
     * A single listener is created with the holder and handed to each stateful item bound to it,
     * so a rebound holder passes the same listener to the new item.
     */
    public final UiStateListener stateChangedCallback = new UiStateListener(this);
    public boolean hideSwitchWhenSelected;

    public SwitchItemViewHolder(AdItemHolder presenter, View itemLayout) {
        imageButton = itemLayout.findViewById(R.id.button);
        buttonTextView = itemLayout.findViewById(R.id.button_text_view);
        switchButton = itemLayout.findViewById(R.id.switch_button);
        this.presenter = presenter;
    }

    public void bindSwitch(SuggestionItem item) {
        if (item instanceof StatefulItem) {
            StatefulItem statefulItem = (StatefulItem) item;

            switchButton.setCheckedEx(statefulItem.getUiState().contains(UiState.Selected));
            switchButton.setVisibility(statefulItem.getUiState().contains(UiState.HideSwitch) ? View.GONE : View.VISIBLE);

            statefulItem.setStateChangedCallback(stateChangedCallback);
        }
        imageButton.setVisibility(View.GONE);
        buttonTextView.setVisibility(View.GONE);

        if (item instanceof HasUiState) {
            switchButton.setEnabled(!((HasUiState) item).getUiState().contains(UiState.Disabled));
        }
    }

    public void setHideSwitchWhenSelected(boolean value) {
        hideSwitchWhenSelected = value;
    }
}
