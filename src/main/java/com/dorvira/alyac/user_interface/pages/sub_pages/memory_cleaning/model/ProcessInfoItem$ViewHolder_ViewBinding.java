/*
 * Wires a ProcessInfoItem.ViewHolder to its row layout. The constructor looks up the icon, label,
 * memory, suggestion and checkbox views by id and stores them in the holder. It also routes clicks
 * on the checkbox view through a debouncing listener to the holder's onClickItem. unbind reverses
 * this by nulling those fields and detaching the click listener, so the holder no longer
 * references the layout views.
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
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public final class ProcessInfoItem$ViewHolder_ViewBinding implements Unbinder {
  public ProcessInfoItem.ViewHolder target;

  public View clickableView;

  @UiThread
  public ProcessInfoItem$ViewHolder_ViewBinding(final ProcessInfoItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'name'", TextView.class);
    target.memory = Utils.findRequiredViewAsType(source, R.id.text_view_memory, "field 'memory'", TextView.class);
    target.suggest = Utils.findRequiredViewAsType(source, R.id.text_view_suggest, "field 'suggest'", TextView.class);
    // A single lookup serves as both the checkbox field and the click target, so the listener is
    // attached to exactly the view stored in checkbox.
    view = Utils.findRequiredView(source, R.id.checkable_image_view, "field 'checkbox' and method 'onClickItem'");
    target.checkbox = Utils.castView(view, R.id.checkable_image_view, "field 'checkbox'", CheckableImageView.class);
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
    ProcessInfoItem.ViewHolder target = this.target;
    // The target reference doubles as the bound flag, so a second unbind fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.memory = null;
    target.suggest = null;
    target.checkbox = null;

    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
