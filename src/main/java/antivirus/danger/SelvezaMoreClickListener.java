package antivirus.danger;

import android.view.View;

/**
 * Forwards a tap on the more button to the dialog's onClickMore.
 */
public final class SelvezaMoreClickListener implements View.OnClickListener {
    public final SelvezaDetectedDialog owner;

    public SelvezaMoreClickListener(SelvezaDetectedDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onClickMore();
    }
}
