/*
 * Binds a ShowStorageInfoPageCardViewBinder to its card view. The constructor fills the chart,
 * title and summary fields, each required and type-checked, and routes debounced taps on
 * R.id.layout_body to onButtonClicked. unbind clears those fields and the click listener, and
 * throws if it is called again.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;

public class ShowStorageInfoPageCardViewBinder_ViewBinding implements Unbinder {
  public ShowStorageInfoPageCardViewBinder target;

  public View layoutBodyView;

  public ShowStorageInfoPageCardViewBinder_ViewBinding(
      final ShowStorageInfoPageCardViewBinder target, View source) {
    this.target = target;

    View view;
    target.mDecoView = Utils.findRequiredViewAsType(source, R.id.deco_view_circle_chart, "field 'mDecoView'", DecoView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TypefaceTextView.class);
    target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TypefaceTextView.class);
    // The body layout only feeds the click handler, so the card keeps no field for it. The view is
    // held here so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_body, "method 'onButtonClicked'");
    layoutBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowStorageInfoPageCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDecoView = null;
    target.mTitle = null;
    target.mSummary = null;

    layoutBodyView.setOnClickListener(null);
    layoutBodyView = null;
  }
}
