package ui.floating;

import android.view.View;

/**
 * Forwards taps on the close button to FirstScanFloating.onCloseClick. The clicked view is
 * ignored.
 */
public final class FirstScanCloseListener implements View.OnClickListener {

    /**
     * The owner of this OnClickListener.
     */
    public final FirstScanFloating owner;

    /**
     * Constructs a new {@code FirstScanCloseListener} instance.
     *
     * @param owner the owner of the {@code OnClickListener}
     */
    public FirstScanCloseListener(FirstScanFloating owner) {
        this.owner = owner;
    }

    // Method of View.OnClickListener
    @Override
    public void onClick(View view) {
        owner.onCloseClick();
    }
}
