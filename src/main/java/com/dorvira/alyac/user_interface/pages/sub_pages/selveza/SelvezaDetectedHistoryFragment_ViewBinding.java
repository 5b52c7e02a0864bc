/*
 * Binds SelvezaDetectedHistoryFragment's views and click handlers from a source view, then
 * releases them on unbind. The constructor assigns each view to the fragment's fields and puts a
 * listener built with the fragment on the total, danger and doubt checkable views and on the close
 * image. It keeps those four raw views in its own fields so unbind can detach their listeners
 * after nulling the fragment's fields.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableTextView;

public class SelvezaDetectedHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from the constructor until unbind; null means the bindings are already
   * cleared.
   */
  public SelvezaDetectedHistoryFragment target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  public View viewCheckableTotal;

  public View viewCheckableDanger;

  public View viewCheckableDoubt;

  public View viewClose;

  @UiThread
  public SelvezaDetectedHistoryFragment_ViewBinding(final SelvezaDetectedHistoryFragment target,
      View source) {
    this.target = target;

    View view;
    // A view that is missing, or of the wrong type, makes the required lookup throw, and the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_history, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeader = Utils.findRequiredView(source, R.id.linear_layout_header, "field 'mHeader'");
    target.mTextViewSummary = Utils.findRequiredViewAsType(source, R.id.text_view_total_count_info, "field 'mTextViewSummary'", TextView.class);
    // One view backs both the field and the click handler, so it is looked up once, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.checkable_text_view_total, "field 'mCheckableTextViewTotal' and method 'onCheckAbleClick'");
    target.mCheckableTextViewTotal = Utils.castView(view, R.id.checkable_text_view_total, "field 'mCheckableTextViewTotal'", CheckableTextView.class);
    viewCheckableTotal = view;
    view.setOnClickListener(new TotalCheckClickListener(target));
    view = Utils.findRequiredView(source, R.id.checkable_text_view_first, "field 'mCheckableTextViewDanger' and method 'onCheckAbleClick'");
    target.mCheckableTextViewDanger = Utils.castView(view, R.id.checkable_text_view_first, "field 'mCheckableTextViewDanger'", CheckableTextView.class);
    viewCheckableDanger = view;
    view.setOnClickListener(new DangerCheckClickListener(target));
    view = Utils.findRequiredView(source, R.id.checkable_text_view_second, "field 'mCheckableTextViewDoubt' and method 'onCheckAbleClick'");
    target.mCheckableTextViewDoubt = Utils.castView(view, R.id.checkable_text_view_second, "field 'mCheckableTextViewDoubt'", CheckableTextView.class);
    viewCheckableDoubt = view;
    view.setOnClickListener(new DoubtCheckClickListener(target));
    target.mNotifyView = Utils.findRequiredViewAsType(source, R.id.relative_layout_notify, "field 'mNotifyView'", RelativeLayout.class);
    // The close image gets only a click handler and no fragment field, so it is stored here just
    // for unbind.
    view = Utils.findRequiredView(source, R.id.image_view_close, "method 'onNotifyCardClose'");
    viewClose = view;
    view.setOnClickListener(new NotifyCloseClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    SelvezaDetectedHistoryFragment target = this.target;
    // A second unbind fails here instead of reaching the listener fields, which are already null
    // by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mHeader = null;
    target.mTextViewSummary = null;
    target.mCheckableTextViewTotal = null;
    target.mCheckableTextViewDanger = null;
    target.mCheckableTextViewDoubt = null;
    target.mNotifyView = null;

    // Removing each listener stops the views from holding a listener that was built with the
    // fragment.
    viewCheckableTotal.setOnClickListener(null);
    viewCheckableTotal = null;
    viewCheckableDanger.setOnClickListener(null);
    viewCheckableDanger = null;
    viewCheckableDoubt.setOnClickListener(null);
    viewCheckableDoubt = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
