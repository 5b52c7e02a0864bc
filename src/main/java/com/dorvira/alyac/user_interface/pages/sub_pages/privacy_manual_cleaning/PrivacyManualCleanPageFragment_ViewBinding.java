/*
 * Connects the fragment's eight @BindView fields to views inside the given source view, and nulls
 * all of them in unbind. Construction needs the inflated fragment layout, because every lookup is
 * required. unbind works only once per instance, since it clears target before nulling the fields.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.privacy_manual_cleaning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class PrivacyManualCleanPageFragment_ViewBinding implements Unbinder {
  public PrivacyManualCleanPageFragment target;

  @UiThread
  public PrivacyManualCleanPageFragment_ViewBinding(PrivacyManualCleanPageFragment target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if its id is missing or its view has a different
    // type. So a layout lacking any of these eight views stops binding at that field.
    target.mRecyclerAppList = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerAppList'", RecyclerView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.mCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'mCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.text_view_loading, "field 'mLoadingText'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", TypefaceTextView.class);
    target.textViewSuggest = Utils.findRequiredViewAsType(source, R.id.text_view_suggest, "field 'textViewSuggest'", TypefaceTextView.class);
    target.mDisplayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_advertisement_layout, "field 'mDisplayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyManualCleanPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // again.
    this.target = null;

    // Nulling every bound field drops the fragment's references to the view tree. After this, each
    // of these fields reads null until the fragment is bound again.
    target.mRecyclerAppList = null;
    target.layoutEmpty = null;
    target.mCustomHeaderBar = null;
    target.mProgressBar = null;
    target.mLoadingText = null;
    target.textViewTitle = null;
    target.textViewSuggest = null;
    target.mDisplayAdLayout = null;
  }
}
