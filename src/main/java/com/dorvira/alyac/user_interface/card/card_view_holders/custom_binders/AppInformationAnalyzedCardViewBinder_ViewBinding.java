/*
 * Binds AppInformationAnalyzedCardViewBinder's chart and date fields to views found under a source
 * view, and sends clicks on the title view to onClickTitle. The title view is kept in a field so
 * unbind can remove its listener later. unbind clears the fields and the target, and throws if it
 * is called a second time.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppInformationAnalyzedCardViewBinder_ViewBinding implements Unbinder {
  public AppInformationAnalyzedCardViewBinder target;

  public View titleView;

  public AppInformationAnalyzedCardViewBinder_ViewBinding(AppInformationAnalyzedCardViewBinder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.mChartReliability = Utils.findRequiredViewAsType(source, R.id.chart_reliability, "field 'mChartReliability'", AppInfoAnalyzedGraph.class);
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_title, "method 'onClickTitle'");
    // Kept so unbind can detach the listener.
    titleView = view;
    // DebouncingOnClickListener ignores further clicks until it resets, so a quick double tap does
    // not call onClickTitle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTitle(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AppInformationAnalyzedCardViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChartReliability = null;
    target.mTextViewDate = null;

    // Removing the listener releases the reference to target that the anonymous listener holds.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
