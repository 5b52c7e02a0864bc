/*
 * Wires a DefaultFloatingItem to its inflated view. It assigns the icon and a TypefaceTextView and
 * attaches one listener that calls onCloseClick. unbind clears the two fields and the listener and
 * may run only once.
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

public class DefaultFloatingItem_ViewBinding implements Unbinder {
  public DefaultFloatingItem target;

  public View closeView;

  @UiThread
  public DefaultFloatingItem_ViewBinding(DefaultFloatingItem target, View source) {
    this.target = target;

    View view;
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mIcon'", ImageView.class);
    // The text is looked up under the id text, not text_view as in the other items, and must be a
    // TypefaceTextView.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text, "field 'mTextView'", TypefaceTextView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeView = view;
    // The close view is the only click source bound for this item.
    view.setOnClickListener(new DefaultFloatingItemCloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultFloatingItem target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTextView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
