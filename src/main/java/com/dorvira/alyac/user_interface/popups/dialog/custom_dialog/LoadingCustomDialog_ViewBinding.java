/*
 * Binds the three views of the loading dialog (progress bar, title and message) and clears them
 * again on unbind.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class LoadingCustomDialog_ViewBinding implements Unbinder {
  public LoadingCustomDialog target;

  @UiThread
  public LoadingCustomDialog_ViewBinding(LoadingCustomDialog target) {
    // Without a source view, the dialog window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingCustomDialog_ViewBinding(LoadingCustomDialog target, View source) {
    this.target = target;

    target.mLoadingProgress = Utils.findRequiredViewAsType(source, R.id.progress_bar_loading, "field 'mLoadingProgress'", ProgressBar.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mMessageTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingCustomDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingProgress = null;
    target.mTitleTextView = null;
    target.mMessageTextView = null;
  }
}
