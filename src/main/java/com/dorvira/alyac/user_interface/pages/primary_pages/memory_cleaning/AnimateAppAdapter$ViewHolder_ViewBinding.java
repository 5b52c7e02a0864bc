/*
 * Connects the single app icon view of an AnimateAppAdapter.ViewHolder in the constructor and
 * fails if the view is missing or of another type. unbind() clears the icon field. Calling unbind
 * twice throws, because the stored target is nulled on the first call. Any subclass that overrides
 * unbind must call this version.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.memory_cleaning;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AnimateAppAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AnimateAppAdapter.ViewHolder target;

  @UiThread
  public AnimateAppAdapter$ViewHolder_ViewBinding(AnimateAppAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.appIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'appIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnimateAppAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcon = null;
  }
}
