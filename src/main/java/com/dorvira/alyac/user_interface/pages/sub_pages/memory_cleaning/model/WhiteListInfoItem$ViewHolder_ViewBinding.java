/*
 * Connects a WhiteListInfoItem.ViewHolder to its row layout. The constructor finds the icon,
 * label, type and flip toggle views by id, assigns them to the holder, and forwards clicks on the
 * toggle through a debouncing listener to the holder's onClickItem. unbind nulls those fields,
 * detaches the listener and refuses to run twice.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

import eu.davidea.flipview.FlipView;

public final class WhiteListInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public WhiteListInfoItem.ViewHolder target;

  public View clickableView;

  @UiThread
  public WhiteListInfoItem$ViewHolder_ViewBinding(final WhiteListInfoItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.text_view_type, "field 'type'", TextView.class);
    // The same view is also kept as clickableView, so unbind can still remove the listener after
    // the holder's toggle field has been cleared.
    view = Utils.findRequiredView(source, R.id.flip_view_toggle, "field 'toggle' and method 'onClickItem'");
    target.toggle = Utils.castView(view, R.id.flip_view_toggle, "field 'toggle'", FlipView.class);
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WhiteListInfoItem.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.type = null;
    target.toggle = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
