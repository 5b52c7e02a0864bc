package app.welratia;

import android.view.View;

/**
 * Routes a tap on the custom body to the holder.
 */
public final class CustomPreferenceBodyClickListener implements View.OnClickListener {
    public final CustomPreferenceViewHolder owner;

    public CustomPreferenceBodyClickListener(CustomPreferenceViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onBodyClicked();
    }
}
