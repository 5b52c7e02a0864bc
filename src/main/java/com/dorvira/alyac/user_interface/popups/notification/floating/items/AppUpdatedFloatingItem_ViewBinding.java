/*
 * Wires an AppUpdatedFloatingItem to its inflated view. It assigns the icon and the
 * TypefaceTextView, and attaches a single listener that calls onClick on the button. unbind clears
 * those fields and the listener and may run only once.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class AppUpdatedFloatingItem_ViewBinding implements Unbinder {
  public AppUpdatedFloatingItem target;

  public View buttonView;

  @UiThread
  public AppUpdatedFloatingItem_ViewBinding(AppUpdatedFloatingItem target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mIcon'", ImageView.class);
    // The layout's text_view must be a TypefaceTextView, otherwise the typed lookup throws
    // IllegalStateException.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTextView'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    // Only the button gets a listener. Any other clickable views in the shared layout stay inert
    // here.
    view.setOnClickListener(new AppUpdatedClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdatedFloatingItem target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTextView = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
