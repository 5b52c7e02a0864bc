/*
 * Binds the page fragment's status text, bottom layout, menu button, beta label, and middle title
 * and arrow from a root view, and gives the menu button a click listener. The status text and
 * bottom layout are looked up as optional, so those fields stay null when the layout lacks their
 * ids, and code that reads them must allow for that. The other lookups are required and throw when
 * the view is absent. unbind clears all the fields once and detaches the listener.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class BasePrimaryViewPageFragment_ViewBinding implements Unbinder {
  public BasePrimaryViewPageFragment target;

  public View viewMenuButton;

  public BasePrimaryViewPageFragment_ViewBinding(final BasePrimaryViewPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewStatus = Utils.findOptionalViewAsType(source, R.id.text_view_status, "field 'mTextViewStatus'", TextView.class);
    target.mBottomLayout = Utils.findOptionalViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    // The menu button is looked up as a required View, cast into mImageViewMenuButton and also
    // held in viewMenuButton, so unbind can still detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.image_view_menu_btn, "method 'onMenuButtonClicked'");
    target.mImageViewMenuButton = Utils.castView(view, R.id.image_view_menu_btn, "field 'mImageViewMenuButton'", ImageView.class);
    viewMenuButton = view;
    view.setOnClickListener(new BasePrimaryMenuButtonClickListener(target));
    target.betaView = Utils.findRequiredViewAsType(source, R.id.text_view_action_beta, "field 'betaView'", TextView.class);
    target.middleText = Utils.findRequiredViewAsType(source, R.id.text_view_middle_title, "field 'middleText'", TextView.class);
    target.middleArrow = Utils.findRequiredViewAsType(source, R.id.image_view_middle_arrow, "field 'middleArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    BasePrimaryViewPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewStatus = null;
    target.mBottomLayout = null;
    target.mImageViewMenuButton = null;
    target.betaView = null;
    target.middleText = null;
    target.middleArrow = null;

    viewMenuButton.setOnClickListener(null);
    viewMenuButton = null;
  }
}
