/*
 * Connects the detection-history details fragment to its layout: eight display views, an app icon
 * and name, and three buttons for report, share and exclude. Each button is stored both in a
 * fragment field and in a binding field, and gets its own click listener. The constructor reuses
 * one local view variable for the three buttons, so each button's lookup, cast, store and listener
 * steps finish before that variable is reassigned. unbind nulls every fragment field, then removes
 * the three listeners through the binding's own references and drops them; a second call throws.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;

public final class NotiSelvezaDetectedHistoryDetailsPageFragment_ViewBinding implements Unbinder {
  public NotiSelvezaDetectedHistoryDetailsPageFragment target;

  /**
   * Binding-held references to the button views, kept so unbind can still reach them after the
   * matching fragment fields are nulled.
   */
  public View reportButtonView;

  public View shareButtonView;

  public View excludeButtonView;

  public NotiSelvezaDetectedHistoryDetailsPageFragment_ViewBinding(
        final NotiSelvezaDetectedHistoryDetailsPageFragment target, View source) {
    this.target = target;
    target.mTopIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mTopIcon'",
          ShapedBackgroundIconView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'",
          TextView.class);
    target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'mTextViewTime'",
          TextView.class);
    target.mTextViewContent = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'mTextViewContent'",
          TextView.class);
    target.mTextViewDangerWarning = Utils.findRequiredViewAsType(source, R.id.text_view_danger,
          "field 'mTextViewDangerWarning'", TextView.class);
    target.mTextViewDoubtURLWarning = Utils.findRequiredViewAsType(source, R.id.text_view_doubt_url,
          "field 'mTextViewDoubtURLWarning'", TextView.class);
    target.mTextViewDoubtWordWarning = Utils.findRequiredViewAsType(source, R.id.text_view_doubt_keyword,
          "field 'mTextViewDoubtWordWarning'", TextView.class);
    target.mTextViewDoubtAPKWarning = Utils.findRequiredViewAsType(source, R.id.text_view_doubt_install_apk,
          "field 'mTextViewDoubtAPKWarning'", TextView.class);
    // findRequiredView returns a plain View. castView then checks that it is a
    // ButtonTypefaceTextView and throws with the given description if it is not.
    View view = Utils.findRequiredView(source, R.id.button_report, "field 'mButtonReport' and method 'onReport'");
    target.mButtonReport = Utils.castView(view, R.id.button_report, "field 'mButtonReport'",
          ButtonTypefaceTextView.class);
    this.reportButtonView = view;
    view.setOnClickListener(new ReportClickListener(target));
    // Reassigning the shared local is harmless here, because the report button is already kept in
    // reportButtonView.
    view = Utils.findRequiredView(source, R.id.button_share, "field 'mButtonShare' and method 'onShare'");
    target.mButtonShare = Utils.castView(view, R.id.button_share, "field 'mButtonShare'",
          ButtonTypefaceTextView.class);
    this.shareButtonView = view;
    view.setOnClickListener(new ShareClickListener(target));
    target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_app_icon, "field 'mAppIcon'", ImageView.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'mAppName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_exclude, "field 'mExclude' and method 'updateSelvezaApp'");
    target.mExclude = Utils.castView(view, R.id.button_exclude, "field 'mExclude'", ButtonTypefaceTextView.class);
    this.excludeButtonView = view;
    view.setOnClickListener(new ExcludeClickListener(target));
  }

  @Override
  public void unbind() {
    NotiSelvezaDetectedHistoryDetailsPageFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mTopIcon = null;
    target.mTextViewTitle = null;
    target.mTextViewTime = null;
    target.mTextViewContent = null;
    target.mTextViewDangerWarning = null;
    target.mTextViewDoubtURLWarning = null;
    target.mTextViewDoubtWordWarning = null;
    target.mTextViewDoubtAPKWarning = null;
    target.mButtonReport = null;
    target.mButtonShare = null;
    target.mAppIcon = null;
    target.mAppName = null;
    target.mExclude = null;
    // Listeners are removed through the binding's fields, because the fragment's button fields
    // were nulled just above.
    this.reportButtonView.setOnClickListener(null);
    this.reportButtonView = null;
    this.shareButtonView.setOnClickListener(null);
    this.shareButtonView = null;
    this.excludeButtonView.setOnClickListener(null);
    this.excludeButtonView = null;
  }
}
