package sr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DangerAppDialog;

/**
 * Click listener that DangerAppDialog_ViewBinding attaches; it calls DangerAppDialog.onClickMore.
 */
public final class MoreButtonClickListener extends DebouncingOnClickListener {
  public final DangerAppDialog target;

  public MoreButtonClickListener(DangerAppDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickMore();
  }
}
