/*
 * Binding for PreferenceAppInstallAlarmBinder: the constructor finds the button in the card's root
 * view, stores it in the target and attaches a click listener, and unbind undoes each of these
 * steps so the card and its view can be released.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;

public class PreferenceAppInstallAlarmBinder_ViewBinding implements Unbinder {
  public PreferenceAppInstallAlarmBinder target;

  public View updateButtonView;

  @UiThread
  public PreferenceAppInstallAlarmBinder_ViewBinding(final PreferenceAppInstallAlarmBinder target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and the handler, and ButterKnife puts it in the error it
    // raises when the layout has no such button.
    view = Utils.findRequiredView(source, R.id.button, "field 'mUpdateButton' and method 'onUpdateButton'");
    target.mUpdateButton = Utils.castView(view, R.id.button, "field 'mUpdateButton'", ButtonTypefaceTextView.class);
    updateButtonView = view;
    view.setOnClickListener(new InstallAlarmClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PreferenceAppInstallAlarmBinder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUpdateButton = null;

    updateButtonView.setOnClickListener(null);
    updateButtonView = null;
  }
}
