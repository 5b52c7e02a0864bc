/*
 * Click listener that forwards a tap on the button text to the holder's onButtonClicked.
 */
package app.ui.cards;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final CardHolder holder;

    public ButtonClickListener(CardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onButtonClicked();
    }
}
