/*
 * Binds the record row's views into the holder's fields and attaches click listeners, each built
 * with the holder, to the analysis area, the delete icon and the detail button. unbind clears the
 * fields, detaches those three listeners, and may run only once per binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public class SelvezaDetectedHistoryFragment$SelvezaDetectedItem$ViewHolder_ViewBinding implements Unbinder {
  public SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder target;

  /**
   * Views that got listeners are kept so unbind can detach them.
   */
  public View analysisView;

  public View deleteView;

  public View detailView;

  @UiThread
  public SelvezaDetectedHistoryFragment$SelvezaDetectedItem$ViewHolder_ViewBinding(final SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the row layout or the view has the wrong type;
    // the quoted text names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'icon'", ShapedBackgroundIconView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.text_view_phone_number, "field 'number'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'content'", TextView.class);
    target.vertical = Utils.findRequiredViewAsType(source, R.id.text_view_vertical_bar, "field 'vertical'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'time'", TextView.class);
    // The analysis area is both a bound field and a click target, so it is found once, cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.linear_layout_analysis, "field 'analysisContainer' and method 'onClickAnalysisButton'");
    target.analysisContainer = Utils.castView(view, R.id.linear_layout_analysis, "field 'analysisContainer'", LinearLayout.class);
    analysisView = view;
    view.setOnClickListener(new SolvingActionLauncher(target));
    target.analysis = Utils.findRequiredViewAsType(source, R.id.button_analysis, "field 'analysis'", ButtonTypefaceTextView.class);
    target.doneIcon = Utils.findRequiredViewAsType(source, R.id.image_view_done, "field 'doneIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_view_delete, "field 'delete' and method 'onClickDeleteButton'");
    target.delete = Utils.castView(view, R.id.image_view_delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DeleteClickListener(target));
    // The detail button gets a listener but has no field in the holder.
    view = Utils.findRequiredView(source, R.id.button_detail, "method 'onClickDetailButton'");
    detailView = view;
    view.setOnClickListener(new AppInfoAsyncTask(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelvezaDetectedHistoryFragment.SelvezaDetectedItem.ViewHolder target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.number = null;
    target.content = null;
    target.vertical = null;
    target.time = null;
    target.analysisContainer = null;
    target.analysis = null;
    target.doneIcon = null;
    target.delete = null;

    // Listeners are removed so the row views no longer reference the holder.
    analysisView.setOnClickListener(null);
    analysisView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    detailView.setOnClickListener(null);
    detailView = null;
  }
}
