/*
 * Wires a ButtonFloatingItem to its inflated view. It assigns the title and content text views and
 * the button, and attaches listeners that call onClick on the button and onCloseClick on the close
 * view. The button view serves as both a field and a click source, so it is fetched once and cast
 * for the field. unbind clears all three fields and both listeners and may run only once.
 */
package com.dorvira.alyac.user_interface.popups.notification.floating.items;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class ButtonFloatingItem_ViewBinding implements Unbinder {
  public ButtonFloatingItem target;

  public View buttonView;

  public View closeView;

  @UiThread
  public ButtonFloatingItem_ViewBinding(ButtonFloatingItem target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TextView.class);
    target.mContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'mContentTextView'", TextView.class);
    // One lookup serves both the mButton field and the onClick listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onClick'");
    // castView throws IllegalStateException if the view at button is not a TextView.
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", TextView.class);
    buttonView = view;
    view.setOnClickListener(new ButtonFloatingItemClickListener(target));
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeView = view;
    view.setOnClickListener(new ButtonFloatingItemCloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ButtonFloatingItem target = this.target;
    // Throws on a second unbind, once the first has nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mContentTextView = null;
    // mButton is cleared here as well, since it refers to the same view as buttonView.
    target.mButton = null;

    buttonView.setOnClickListener(null);
    buttonView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
