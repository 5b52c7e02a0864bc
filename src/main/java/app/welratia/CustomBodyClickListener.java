/*
 * Sends a click on the custom setting card's body to the card's onBodyClicked, which starts the
 * card's item action.
 */
package app.welratia;

import android.view.View;

public final class CustomBodyClickListener implements View.OnClickListener
{
    public final CustomSettingCard owner;


    public CustomBodyClickListener(final CustomSettingCard owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(View view) {
        owner.onBodyClicked();
    }
}
