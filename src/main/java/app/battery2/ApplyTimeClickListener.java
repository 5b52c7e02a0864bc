/*
 * Forwards a click on its view to the owning SleepModeItem's onClickApplyTime, which asks for the
 * start-time dialog tab.
 */
package app.battery2;

import android.view.View;

public final class ApplyTimeClickListener implements View.OnClickListener
{
  public final SleepModeItem owner;

  public ApplyTimeClickListener(SleepModeItem owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    owner.onClickApplyTime();
  }
}
