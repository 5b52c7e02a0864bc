package ui.floating;

import android.view.View;

/**
 * Forwards taps on the info view to AppInstalledFloating.onInfoClick. The clicked view is ignored.
 */
public final class InfoClickListener implements View.OnClickListener {

    /**
     * The owner of this OnClickListener.
     */
    public final AppInstalledFloating owner;

    /**
     * Constructs a new {@code InfoClickListener} instance.
     *
     * @param owner The owner of this {@code OnClickListener}
     */
    public InfoClickListener(AppInstalledFloating owner) {
        this.owner = owner;
    }

    // Method of View.OnClickListener
    @Override
    public void onClick(View view) {
        owner.onInfoClick();
    }
}
