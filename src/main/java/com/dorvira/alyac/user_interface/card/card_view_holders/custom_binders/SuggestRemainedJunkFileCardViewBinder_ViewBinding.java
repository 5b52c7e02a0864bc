/*
 * Connects a SuggestRemainedJunkFileCardViewBinder to its layout. It looks up the recycler view
 * and the title view by id and stores them in the binder; unbind clears both fields.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class SuggestRemainedJunkFileCardViewBinder_ViewBinding implements Unbinder {
  public SuggestRemainedJunkFileCardViewBinder binder;

  @UiThread
  public SuggestRemainedJunkFileCardViewBinder_ViewBinding(SuggestRemainedJunkFileCardViewBinder binder,
      View source) {
    this.binder = binder;

    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type.
    binder.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    binder.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitleTextView'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The first unbind sets binder to null, so calling unbind a second time throws.
    SuggestRemainedJunkFileCardViewBinder binder = this.binder;
    if (binder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.binder = null;

    binder.mRecyclerView = null;
    binder.mTitleTextView = null;
  }
}
