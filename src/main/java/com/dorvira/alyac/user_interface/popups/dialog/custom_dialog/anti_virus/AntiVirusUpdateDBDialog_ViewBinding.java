/*
 * Connects the four view fields of AntiVirusUpdateDBDialog to their layout views and clears them
 * again. The one-argument constructor searches the dialog window's decor view. The two-argument
 * one lets the superclass bind first, then looks up each id and throws if a view is absent or of
 * another type. unbind clears these fields before delegating to the superclass.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class AntiVirusUpdateDBDialog_ViewBinding extends CustomDialog_ViewBinding {
  public AntiVirusUpdateDBDialog target;

  @UiThread
  public AntiVirusUpdateDBDialog_ViewBinding(AntiVirusUpdateDBDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AntiVirusUpdateDBDialog_ViewBinding(AntiVirusUpdateDBDialog target, View source) {
    super(target, source);

    this.target = target;

    target.mTextUpdatingInfo = Utils.findRequiredViewAsType(source, R.id.text_view_updating_info, "field 'mTextUpdatingInfo'", TextView.class);
    target.mTextUpdatingSub = Utils.findRequiredViewAsType(source, R.id.text_view_updating_sub, "field 'mTextUpdatingSub'", TextView.class);
    target.mUpdatingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_updating_content, "field 'mUpdatingProgressBar'", ProgressBar.class);
    target.mUpdatingContent = Utils.findRequiredViewAsType(source, R.id.text_view_updating_content, "field 'mUpdatingContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AntiVirusUpdateDBDialog target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextUpdatingInfo = null;
    target.mTextUpdatingSub = null;
    target.mUpdatingProgressBar = null;
    target.mUpdatingContent = null;

    super.unbind();
  }
}
