/*
 * Click listener that forwards each tap to its owning DangerAppDialog's onClickMore.
 */
package antivirus.danger;

import android.view.View;

public final class MoreButtonClickListener implements View.OnClickListener {

    public final DangerAppDialog owner;

    public MoreButtonClickListener(DangerAppDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onClickMore();
    }
}
