/*
 * Forwards a click on its view to the owning SleepModeItem's onClickRestoreTime, which asks for
 * the end-time dialog tab.
 */
package app.battery2;

import android.view.View;

public final class RestoreTimeClickListener implements View.OnClickListener
{
  public final SleepModeItem owner;

  public RestoreTimeClickListener(SleepModeItem owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View paramView)
  {
    owner.onClickRestoreTime();
  }
}
