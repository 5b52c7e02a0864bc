/*
 * Wires AppInfoAnalyzedGraph's three child-view fields by looking each one up by id in a source
 * view, and clears them again on unbind. The one-argument constructor searches inside the graph
 * itself.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AppInfoAnalyzedGraph_ViewBinding implements Unbinder {
  public AppInfoAnalyzedGraph target;

  public AppInfoAnalyzedGraph_ViewBinding(AppInfoAnalyzedGraph target) {
    this(target, target);
  }

  public AppInfoAnalyzedGraph_ViewBinding(AppInfoAnalyzedGraph target, View source) {
    this.target = target;

    // Throws if the id is absent or the view has another type; the string names the field in that
    // error.
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    target.mChartArea = Utils.findRequiredViewAsType(source, R.id.bar_chart_area, "field 'mChartArea'", ViewGroup.class);
    target.mTextViewValue = Utils.findRequiredViewAsType(source, R.id.text_view_value, "field 'mTextViewValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AppInfoAnalyzedGraph target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewName = null;
    target.mChartArea = null;
    target.mTextViewValue = null;
  }
}
