/*
 * Wires a FirstScanFloatingItem to its inflated view. It assigns the title and message text views
 * and attaches listeners that call onClick on the button and onCloseClick on the close view. The
 * two views are kept so unbind can detach their listeners, and unbind may run only once.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class FirstScanFloatingItem_ViewBinding implements Unbinder {
  public FirstScanFloatingItem target;

  public View buttonView;

  public View closeView;

  @UiThread
  public FirstScanFloatingItem_ViewBinding(FirstScanFloatingItem target, View source) {
    this.target = target;

    View view;
    // The title and the message must both be TextViews, otherwise the typed lookup throws
    // IllegalStateException.
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mMessageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onClick'");
    buttonView = view;
    // A missing button or close view makes findRequiredView throw before the listener is attached.
    view.setOnClickListener(new FirstScanClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new FirstScanCloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstScanFloatingItem target = this.target;
    // Throws on a second unbind, once the first has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mMessageTextView = null;

    // Each listener is removed before its field is cleared, because after that the view is no
    // longer reachable from this binding.
    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
