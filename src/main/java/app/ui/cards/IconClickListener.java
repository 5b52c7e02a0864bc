package app.ui.cards;

import android.view.View;

/**
 * Click listener for the button icon. It calls onButtonClicked, so the icon and the button text
 * behave alike.
 */
public final class IconClickListener implements View.OnClickListener {
    public final CardHolder holder;

    public IconClickListener(CardHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onButtonClicked();
    }
}
