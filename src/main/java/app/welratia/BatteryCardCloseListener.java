/*
 * Close button handler that removes its battery card by having BatteryCard.notifyItemRemoved post
 * the card's bound item.
 */
package app.welratia;

import android.view.View;

public final class BatteryCardCloseListener implements View.OnClickListener {
    public final BatteryCard card;

    public BatteryCardCloseListener(BatteryCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        BatteryCard.notifyItemRemoved(this.card);
    }
}
