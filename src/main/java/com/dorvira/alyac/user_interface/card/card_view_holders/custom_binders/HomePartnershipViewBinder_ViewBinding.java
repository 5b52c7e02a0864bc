/*
 * Sets click listeners on the five partnership card views of a HomePartnershipViewBinder: join,
 * three items, and the total-service entry. No target fields are assigned, so the binding only
 * keeps the five views in order to detach their listeners. Unbind clears the target, removes each
 * listener and drops each view, and throws if called again.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class HomePartnershipViewBinder_ViewBinding implements Unbinder {
  public HomePartnershipViewBinder target;

  public View joinButton;

  public View item1Button;

  public View item2Button;

  public View item3Button;

  public View totalButton;

  @UiThread
  public HomePartnershipViewBinder_ViewBinding(final HomePartnershipViewBinder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout, so all five views must exist before
    // any listener is set.
    view = Utils.findRequiredView(source, R.id.card_home_partnership_item_join, "method 'onClickJoin'");
    joinButton = view;
    view.setOnClickListener(new HomePartnershipJoinClickListener(target));
    view = Utils.findRequiredView(source, R.id.card_home_partnership_item_1, "method 'onClickItem1'");
    item1Button = view;
    view.setOnClickListener(new HomePartnershipItem1ClickListener(target));
    view = Utils.findRequiredView(source, R.id.card_home_partnership_item_2, "method 'onClickItem2'");
    item2Button = view;
    view.setOnClickListener(new HomePartnershipItem2ClickListener(target));
    view = Utils.findRequiredView(source, R.id.card_home_partnership_item_3, "method 'onClickItem3'");
    item3Button = view;
    view.setOnClickListener(new HomePartnershipItem3ClickListener(target));
    view = Utils.findRequiredView(source, R.id.card_home_partnership_item_total_service, "method 'onClickTotal'");
    totalButton = view;
    view.setOnClickListener(new HomePartnershipTotalClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the other bindings, this one reads the field directly, since it has no target fields
    // to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    joinButton.setOnClickListener(null);
    joinButton = null;
    item1Button.setOnClickListener(null);
    item1Button = null;
    item2Button.setOnClickListener(null);
    item2Button = null;
    item3Button.setOnClickListener(null);
    item3Button = null;
    totalButton.setOnClickListener(null);
    totalButton = null;
  }
}
