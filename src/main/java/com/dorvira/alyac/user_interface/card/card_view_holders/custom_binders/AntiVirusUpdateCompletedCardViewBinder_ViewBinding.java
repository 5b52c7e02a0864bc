/*
 * Butter Knife binding for the completed-update card, built the same way as the live update card's
 * binding. The constructor assigns the progress bar and text view, and unbind clears them once.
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

public class AntiVirusUpdateCompletedCardViewBinder_ViewBinding implements Unbinder {
  public AntiVirusUpdateCompletedCardViewBinder binder;

  @UiThread
  public AntiVirusUpdateCompletedCardViewBinder_ViewBinding(
      AntiVirusUpdateCompletedCardViewBinder binder, View source) {
    this.binder = binder;

    // This throws if the id is absent or the view has another class, and the quoted field name
    // goes into that message.
    binder.mUpdatingProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_updating_content, "field 'mUpdatingProgressBar'", ProgressBar.class);
    binder.mUpdatingContent = Utils.findRequiredViewAsType(source, R.id.text_view_updating_content, "field 'mUpdatingContent'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AntiVirusUpdateCompletedCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference before clearing the fields makes a second unbind throw instead of
    // running again.
    this.binder = null;

    binder.mUpdatingProgressBar = null;
    binder.mUpdatingContent = null;
  }
}
