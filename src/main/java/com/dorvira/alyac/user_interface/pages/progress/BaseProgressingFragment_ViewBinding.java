/*
 * Connects a BaseProgressingFragment to the views of its progress screen: header bar, content and
 * middle areas, titles, progress info texts, progress bar, percent text, cancel text and ad
 * layout. The cancel view also gets a click listener built from the fragment, and that view is
 * kept in a field so unbind can remove the listener. unbind nulls every fragment field and may run
 * only once per binding.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

public class BaseProgressingFragment_ViewBinding implements Unbinder {
  public BaseProgressingFragment target;

  /**
   * Held only so unbind can detach the click listener; null after unbind.
   */
  public View viewTextCancel;

  public BaseProgressingFragment_ViewBinding(final BaseProgressingFragment target, View source) {
    this.target = target;

    target.layoutCustomHeaderBar = Utils.findRequiredViewAsType(source, R.id.layout_custom_header_bar, "field 'layoutCustomHeaderBar'", CustomHeaderBarLayout.class);
    target.contentArea = Utils.findRequiredViewAsType(source, R.id.relative_layout_content_area, "field 'contentArea'", ViewGroup.class);
    target.middleArea = Utils.findRequiredViewAsType(source, R.id.linear_middle_container, "field 'middleArea'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubTitle'", TextView.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.linear_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    target.tvProgressInfoGroup = Utils.findRequiredViewAsType(source, R.id.text_progress_info_group, "field 'tvProgressInfoGroup'", TextView.class);
    target.tvProgressInfoLabel = Utils.findRequiredViewAsType(source, R.id.text_progress_info_label, "field 'tvProgressInfoLabel'", TextView.class);
    target.tvProgressInfoDetail = Utils.findRequiredViewAsType(source, R.id.text_progress_info_detail, "field 'tvProgressInfoDetail'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.percentView = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'percentView'", TextView.class);
    // Found as a plain View so it can be kept for listener removal; castView then checks that it
    // is a TextView before it goes into textCancel.
    viewTextCancel = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onClickedCancelButton'");
    target.textCancel = Utils.castView(viewTextCancel, R.id.text_cancel, "field 'textCancel'", TextView.class);
    // The listener is built with the fragment and stays attached until unbind clears it.
    viewTextCancel.setOnClickListener(new CancelButtonClickListener(target));
    target.displayAdLayout = Utils.findRequiredViewAsType(source, R.id.display_ad_layout, "field 'displayAdLayout'", DisplayAdLayout.class);
  }

  @Override
  public void unbind() {
    BaseProgressingFragment target = this.target;
    // Throws on a second unbind, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCustomHeaderBar = null;
    target.contentArea = null;
    target.middleArea = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.rlBottomLayout = null;
    target.tvProgressInfoGroup = null;
    target.tvProgressInfoLabel = null;
    target.tvProgressInfoDetail = null;
    target.progressBar = null;
    target.percentView = null;
    target.textCancel = null;
    target.displayAdLayout = null;

    // The listener was built with the fragment, so it is detached before the view reference is
    // dropped.
    viewTextCancel.setOnClickListener(null);
    viewTextCancel = null;
  }
}
