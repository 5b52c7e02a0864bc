/*
 * Sends a tap on the custom setting card's switch to onBodyClicked, the same action that a body
 * click starts.
 */
package app.welratia;

import android.view.View;

public final class CustomSwitchClickListener implements View.OnClickListener
{
    public final CustomSettingCard owner;


    public CustomSwitchClickListener(final CustomSettingCard owner)
    {
        this.owner = owner;
    }


    @Override
    public void onClick(View view)
    {
        owner.onBodyClicked();
    }
}
