package ui.floating;

import android.view.View;

/**
 * Forwards taps on the action button to AppInstalledFloating.onButtonClick. The clicked view is
 * ignored.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * The owner of this OnClickListener.
     */
    public final AppInstalledFloating owner;

    /**
     * Constructs a new {@code ButtonClickListener} instance.
     *
     * @param owner The owner of this {@code OnClickListener}.
     */
    public ButtonClickListener(AppInstalledFloating owner) {
        this.owner = owner;
    }

    // Method of View.OnClickListener
    @Override
    public void onClick(View view) {
        owner.onButtonClick();
    }
}
