package cardbinder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders.BatteryModeCardViewBinder;

/**
 * Click listener that BatteryModeCardViewBinder_ViewBinding attaches; it calls BatteryModeCardViewBinder.onClickBody.
 */
public final class BodyClickListener extends DebouncingOnClickListener {
  public final BatteryModeCardViewBinder target;

  public BodyClickListener(BatteryModeCardViewBinder target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickBody();
  }
}
