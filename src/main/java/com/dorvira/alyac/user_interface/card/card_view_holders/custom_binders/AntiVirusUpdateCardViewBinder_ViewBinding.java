/*
 * Butter Knife binding for the update card. The constructor assigns its progress bar and text view
 * from the source view, and unbind nulls them. There are no click listeners, so nothing else needs
 * releasing.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class AntiVirusUpdateCardViewBinder_ViewBinding implements Unbinder {
  public AntiVirusUpdateCardViewBinder binder;

  @UiThread
  public AntiVirusUpdateCardViewBinder_ViewBinding(AntiVirusUpdateCardViewBinder binder, View source) {
    this.binder = binder;

    // This throws if either id is missing or the view has another class, with the quoted field
    // name in the message.
    binder.mUpdatingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_updating_content, "field 'mUpdatingProgressBar'", ProgressBar.class);
    binder.mUpdatingContent = Utils.findRequiredViewAsType(source, R.id.text_view_updating_content, "field 'mUpdatingContent'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AntiVirusUpdateCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes a repeated unbind throw.
    this.binder = null;

    binder.mUpdatingProgressBar = null;
    binder.mUpdatingContent = null;
  }
}
