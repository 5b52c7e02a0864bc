/*
 * Assigns the version TextView into the fragment's field and gives the contact button a click
 * listener built around the fragment. unbind clears both exactly once and throws on a second call.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class InformationPageFragment_ViewBinding implements Unbinder {
  public InformationPageFragment target;
  public View contactUsButton;

  @UiThread
  public InformationPageFragment_ViewBinding(InformationPageFragment target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not a TextView.
    target.mTextVersion = Utils.findRequiredViewAsType(source, R.id.text_view_version, "field 'mTextVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_contact_us, "method 'onClickContacUs'");
    contactUsButton = view;
    view.setOnClickListener(new ContactUsClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the fragment reachable so its field can be cleared after this.target is
    // nulled.
    InformationPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextVersion = null;
    this.contactUsButton.setOnClickListener(null);
    this.contactUsButton = null;
  }
}
