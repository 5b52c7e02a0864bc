package app.welratia;

import android.view.View;

/**
 * The switch takes the same path as a body tap. The item's action decides the new state, and the
 * state callback updates the switch.
 */
public final class CustomPreferenceSwitchClickListener implements View.OnClickListener {
    public final CustomPreferenceViewHolder owner;

    public CustomPreferenceSwitchClickListener(CustomPreferenceViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onBodyClicked();
    }
}
