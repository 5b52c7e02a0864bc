/*
 * Wires an AppInstalledFloatingItem to its inflated view tree. It assigns the icon and text fields
 * and attaches one listener each to the button, info and close views, and those listeners call
 * onClick, onInfoClick and onCloseClick. The three views are kept in fields so that unbind can
 * detach the listeners and clear the target's fields. A binding can be unbound only once.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppInstalledFloatingItem_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null target is how a second unbind is detected.
   */
  public AppInstalledFloatingItem target;

  public View buttonView;

  public View infoView;

  public View closeView;

  @UiThread
  public AppInstalledFloatingItem_ViewBinding(AppInstalledFloatingItem target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw IllegalStateException if the id is missing from the
    // layout or has the wrong type, so construction fails early.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mIcon'", ImageView.class);
    target.mTypefaceTextView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'mTypefaceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    view.setOnClickListener(new AppInstalledClickListener(target));
    view = Utils.findRequiredView(source, R.id.info, "method 'onInfoClick'");
    infoView = view;
    view.setOnClickListener(new AppInstalledInfoClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new AppInstalledCloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    AppInstalledFloatingItem target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTypefaceTextView = null;

    // Detaching the listeners means the views no longer reference the target through them.
    buttonView.setOnClickListener(null);
    buttonView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
