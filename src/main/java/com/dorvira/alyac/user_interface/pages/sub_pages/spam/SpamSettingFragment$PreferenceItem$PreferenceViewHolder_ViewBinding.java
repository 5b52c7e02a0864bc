/*
 * Fills a PreferenceViewHolder's icon, title and switch fields with views from the row layout, and
 * gives the switch a SwitchClickListener built around that holder. unbind clears the fields and
 * the switch's listener once; a second call throws because target is already null.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

public class SpamSettingFragment$PreferenceItem$PreferenceViewHolder_ViewBinding implements Unbinder {
  public SpamSettingFragment.PreferenceItem.PreferenceViewHolder target;

  public View rightSwitchView;

  @UiThread
  public SpamSettingFragment$PreferenceItem$PreferenceViewHolder_ViewBinding(final SpamSettingFragment.PreferenceItem.PreferenceViewHolder target,
      View source) {
    this.target = target;

    target.iconView = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'iconView'", ShapedBackgroundIconView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view_text_and_right_switch_title, "field 'textView'", TextView.class);
    // One lookup serves both the switchView field and the click listener, so the same view is kept
    // in rightSwitchView for unbind to detach.
    View view = Utils.findRequiredView(source, R.id.right_switch, "field 'switchView' and method 'onSwitchClick'");
    target.switchView = Utils.castView(view, R.id.right_switch, "field 'switchView'", SwitchCompatEx.class);
    rightSwitchView = view;
    view.setOnClickListener(new SwitchClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SpamSettingFragment.PreferenceItem.PreferenceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.textView = null;
    target.switchView = null;

    rightSwitchView.setOnClickListener(null);
    rightSwitchView = null;
  }
}
