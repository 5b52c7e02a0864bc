/*
 * Connects a BatteryProgressingItem.ViewHolder to its row layout. The constructor looks up the
 * progress bar, completed image, title and summary views by id under the source view and stores
 * them in the holder's fields, failing if any view is missing or has another type. unbind() nulls
 * those same four fields and may run only once.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery.progress;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public final class BatteryProgressingItem$ViewHolder_ViewBinding implements Unbinder {
  public BatteryProgressingItem.ViewHolder target;

  @UiThread
  public BatteryProgressingItem$ViewHolder_ViewBinding(BatteryProgressingItem.ViewHolder target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.completedImageView = Utils.findRequiredViewAsType(source, R.id.image_view_completed, "field 'completedImageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'title'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'summary'", TextView.class);
  }

  @Override
  public void unbind() {
    BatteryProgressingItem.ViewHolder target = this.target;
    // The first unbind sets target to null, so any later call stops here with an exception instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.completedImageView = null;
    target.title = null;
    target.summary = null;
  }
}
