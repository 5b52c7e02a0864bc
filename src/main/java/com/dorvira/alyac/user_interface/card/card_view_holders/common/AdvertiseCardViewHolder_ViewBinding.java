/*
 * Connects an AdvertiseCardViewHolder to its item view by finding the required advertisement
 * layout by id and casting it. unbind clears that field and its own target, so a second unbind
 * throws.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.advertisement.view.AdvertisementLayout;

public class AdvertiseCardViewHolder_ViewBinding implements Unbinder {
  public AdvertiseCardViewHolder target;

  public AdvertiseCardViewHolder_ViewBinding(AdvertiseCardViewHolder target, View source) {
    this.target = target;

    target.mAdvertiseLayout = Utils.findRequiredViewAsType(source, R.id.advertisement_layout_card, "field 'mAdvertiseLayout'", AdvertisementLayout.class);
  }

  @Override
  public void unbind() {
    AdvertiseCardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's field, so any repeat call fails at the null check above.
    this.target = null;

    target.mAdvertiseLayout = null;
  }
}
