/*
 * Click listener that forwards a tap on the card body to the holder's onBodyClicked.
 */
package app.ui.cards;

import android.view.View;

public final class BodyClickListener implements View.OnClickListener {
    public final CardHolder holder;

    public BodyClickListener(CardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onBodyClicked();
    }
}
