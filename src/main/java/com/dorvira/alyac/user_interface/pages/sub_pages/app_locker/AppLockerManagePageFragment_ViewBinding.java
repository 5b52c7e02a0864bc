/*
 * A ButterKnife view binding for AppLockerManagePageFragment. The constructor looks up five
 * required views under the source view and assigns each to the fragment's matching field. unbind
 * sets those fields back to null and can succeed only once per binding.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class AppLockerManagePageFragment_ViewBinding implements Unbinder {
  public AppLockerManagePageFragment target;

  @UiThread
  public AppLockerManagePageFragment_ViewBinding(AppLockerManagePageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has a different class. The
    // quoted field description is put into that error message.
    target.mHeaderBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mHeaderBarLayout'", CustomHeaderBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_app_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mLoadingProgress = Utils.findRequiredView(source, R.id.progress_bar_loading, "field 'mLoadingProgress'");
    target.mEditTextKeyword = Utils.findRequiredViewAsType(source, R.id.edit_text_keyword, "field 'mEditTextKeyword'", SearchView.class);
    target.mDisplayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'mDisplayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppLockerManagePageFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeaderBarLayout = null;
    target.mRecyclerView = null;
    target.mLoadingProgress = null;
    target.mEditTextKeyword = null;
    target.mDisplayAdLayout = null;
  }
}
