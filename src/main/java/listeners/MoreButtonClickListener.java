package listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DangerDownloadDialog;

/**
 * Click listener that DangerDownloadDialog_ViewBinding attaches; it calls DangerDownloadDialog.onClickMore.
 */
public final class MoreButtonClickListener extends DebouncingOnClickListener {
  public final DangerDownloadDialog target;

  public MoreButtonClickListener(DangerDownloadDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClickMore();
  }
}
