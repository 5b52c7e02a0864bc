/*
 * Forwards a switch click to its card holder's onSwitchClicked and ignores the clicked view.
 */
package app.cards;

import android.view.View;

public final class SwitchClickListener implements View.OnClickListener {
    public final SwitchCardViewHolder holder;

    public SwitchClickListener(SwitchCardViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onSwitchClicked();
    }
}
