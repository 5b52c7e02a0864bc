/*
 * Binds the fragment's list, delete button, button area and two total text views by id, failing on
 * a missing view or a wrong type. The delete button also gets a DeleteClickListener built for the
 * fragment. unbind nulls the fields and detaches that listener, and a second call throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class AbstractFileInfoDetailsPageFragment_ViewBinding implements Unbinder {
  public AbstractFileInfoDetailsPageFragment target;

  /**
   * Kept here so that unbind can detach the click listener after the fragment's own button field
   * has been cleared.
   */
  public View solveButtonView;

  @UiThread
  public AbstractFileInfoDetailsPageFragment_ViewBinding(final AbstractFileInfoDetailsPageFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // A single lookup serves both the field and the click listener, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.text_view_solve_button, "field 'mDeleteButton' and method 'onDeleteSelection'");
    target.mDeleteButton = Utils.castView(view, R.id.text_view_solve_button, "field 'mDeleteButton'", TypefaceTextView.class);
    solveButtonView = view;
    view.setOnClickListener(new DeleteClickListener(target));
    target.mSolveButtonArea = Utils.findRequiredViewAsType(source, R.id.relative_layout_solve_btn_area, "field 'mSolveButtonArea'", ViewGroup.class);
    target.mTotalSizeTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_size, "field 'mTotalSizeTextView'", TypefaceTextView.class);
    target.mTotalCountTextView = Utils.findRequiredViewAsType(source, R.id.text_view_total_count, "field 'mTotalCountTextView'", TypefaceTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractFileInfoDetailsPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mDeleteButton = null;
    target.mSolveButtonArea = null;
    target.mTotalSizeTextView = null;
    target.mTotalCountTextView = null;

    solveButtonView.setOnClickListener(null);
    solveButtonView = null;
  }
}
