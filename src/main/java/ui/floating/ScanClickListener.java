package ui.floating;

import android.view.View;

/**
 * Forwards taps on the scan button to ScanPromptFloating.onScanClick. The clicked view is ignored.
 */
public final class ScanClickListener implements View.OnClickListener {

    /**
     * The owner of this OnClickListener.
     */
    public final ScanPromptFloating owner;

    /**
     * Constructs a new {@code ScanClickListener} instance.
     *
     * @param owner the owner of the {@code OnClickListener}
     */
    public ScanClickListener(ScanPromptFloating owner) {
        this.owner = owner;
    }

    // Method of View.OnClickListener
    @Override
    public void onClick(final View view) {
        owner.onScanClick();
    }
}
