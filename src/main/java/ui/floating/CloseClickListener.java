package ui.floating;

import android.view.View;

/**
 * Forwards taps on the close button to AppInstalledFloating.onCloseClick. The clicked view is
 * ignored.
 */
public final class CloseClickListener implements View.OnClickListener {

    /**
     * The owner of this OnClickListener.
     */
    public final AppInstalledFloating owner;

    /**
     * Constructs a new {@code CloseClickListener} instance.
     *
     * @param owner the owner of the {@code OnClickListener}
     */
    public CloseClickListener(AppInstalledFloating owner) {
        this.owner = owner;
    }

    // Method of View.OnClickListener
    @Override
    public void onClick(View v) {
        owner.onCloseClick();
    }
}
