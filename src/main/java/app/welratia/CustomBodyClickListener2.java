package app.welratia;

import android.view.View;

/**
 * Routes a tap on the custom body to the holder.
 */
public final class CustomBodyClickListener2 implements View.OnClickListener {
    public final CustomPreferenceViewHolder owner;

    public CustomBodyClickListener2(CustomPreferenceViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.onBodyClicked();
    }
}
