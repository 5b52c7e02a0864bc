package ui.floating;

import android.view.View;

/**
 * Forwards taps on the scan button to FirstScanFloating.onButtonClick. The clicked view is
 * ignored.
 */
public final class FirstScanButtonListener implements View.OnClickListener {

    /**
     * The owner of this OnClickListener.
     */
    public final FirstScanFloating owner;

    /**
     * Constructs a new {@code FirstScanButtonListener} instance.
     *
     * @param owner The owner of this {@code OnClickListener}.
     */
    public FirstScanButtonListener(FirstScanFloating owner) {
        this.owner = owner;
    }

    // Method of View.OnClickListener
    @Override
    public void onClick(View view) {
        owner.onButtonClick();
    }
}
