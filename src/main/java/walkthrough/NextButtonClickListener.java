/*
 * Click listener that forwards a next-button tap to its walkthrough page.
 */
package walkthrough;

import android.view.View;

public final class NextButtonClickListener implements View.OnClickListener {
    public final WalkThroughPage page;

    public NextButtonClickListener(WalkThroughPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Holds no state of its own; the page decides what the tap does.
        page.onNextButtonClicked();
    }
}
