package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvira.alyac.user_interface.popups.bottomsheet_center.SpinnerBottomSheetDialog;

/**
 * Click listener that SpinnerBottomSheetDialog_ViewBinding attaches; it calls
 * SpinnerBottomSheetDialog.onClickClose.
 */
public final class CloseClickListener extends DebouncingOnClickListener {
  public final SpinnerBottomSheetDialog target;

  public CloseClickListener(SpinnerBottomSheetDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickClose();
  }
}
