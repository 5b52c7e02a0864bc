/*
 * Connects TermsOfServicePageFragment's views and click handlers. The constructor finds each id in
 * the inflated layout, casts the view into the fragment's field, and gives each clickable view a
 * listener that calls the matching fragment method. It keeps the clickable views in its own fields
 * so that unbind can detach their listeners. unbind reverses this and may run only once per
 * binding; after it, the fragment's view fields are null and no listener from here points at the
 * fragment.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class TermsOfServicePageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  public TermsOfServicePageFragment target;

  /**
   * Each of these view fields exists only so unbind can remove that view's click listener.
   */
  public View checkBoxUsageView;

  public View checkBoxUsageOutBoxView;

  public View usageMoreView;

  public View checkInformationNoticeView;

  public View informationNoticeLayoutView;

  public View nextButtonView;

  public View privacyUrlView;

  public TermsOfServicePageFragment_ViewBinding(final TermsOfServicePageFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, so
    // every id used here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.checkbox_usage, "field 'mCheckBoxUsage' and method 'onCheckedChanged'");
    target.mCheckBoxUsage = Utils.castView(view, R.id.checkbox_usage, "field 'mCheckBoxUsage'", CheckableImageView.class);
    checkBoxUsageView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckedChanged();
      }
    });
    // The outer usage row has its own listener, so a tap anywhere in it toggles the box through
    // onUsageOutBoxChanged.
    view = Utils.findRequiredView(source, R.id.checkbox_usage_outbox, "field 'mCheckBoxUsageOutBox' and method 'onUsageOutBoxChanged'");
    target.mCheckBoxUsageOutBox = Utils.castView(view, R.id.checkbox_usage_outbox, "field 'mCheckBoxUsageOutBox'", ViewGroup.class);
    checkBoxUsageOutBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUsageOutBoxChanged();
      }
    });
    // A view with no click handler is found and cast in one step, and no reference to it is kept.
    target.mTextViewUsage = Utils.findRequiredViewAsType(source, R.id.text_view_usage, "field 'mTextViewUsage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_usage_more, "field 'mImageViewUsage' and method 'onUsageMoreClicked'");
    target.mImageViewUsage = Utils.castView(view, R.id.btn_usage_more, "field 'mImageViewUsage'", ImageView.class);
    usageMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUsageMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_information_notice, "field 'mCheckInformationNotice' and method 'onClickInformationNotice'");
    target.mCheckInformationNotice = Utils.castView(view, R.id.checkbox_information_notice, "field 'mCheckInformationNotice'", CheckableImageView.class);
    checkInformationNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInformationNotice();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_checkbox_information_notice, "field 'mCheckBoxInformationNotice' and method 'onClickInformationNoticeLayout'");
    target.mCheckBoxInformationNotice = Utils.castView(view, R.id.layout_checkbox_information_notice, "field 'mCheckBoxInformationNotice'", ViewGroup.class);
    informationNoticeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInformationNoticeLayout();
      }
    });
    target.mTextViewInfoNoticeTitle = Utils.findRequiredViewAsType(source, R.id.text_view_information_notice_title, "field 'mTextViewInfoNoticeTitle'", TextView.class);
    target.mTextViewInfoNoticeSumaary = Utils.findRequiredViewAsType(source, R.id.text_view_information_notice_summary, "field 'mTextViewInfoNoticeSumaary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_next, "field 'mNextButton' and method 'onNextButtonClicked'");
    target.mNextButton = Utils.castView(view, R.id.button_next, "field 'mNextButton'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextButtonClicked();
      }
    });
    target.mPrivacyURL = Utils.findRequiredViewAsType(source, R.id.text_view_privacy, "field 'mPrivacyURL'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TextView.class);
    // This id fills no field; only its click listener is bound, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_privacy_url, "method 'onPrivacyUrlClicked'");
    privacyUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPrivacyUrlClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's view fields can still be
    // nulled below.
    TermsOfServicePageFragment target = this.target;
    // A second call throws instead of repeating the cleanup on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the fragment drop its references to the views once they
    // are gone.
    target.mCheckBoxUsage = null;
    target.mCheckBoxUsageOutBox = null;
    target.mTextViewUsage = null;
    target.mImageViewUsage = null;
    target.mCheckInformationNotice = null;
    target.mCheckBoxInformationNotice = null;
    target.mTextViewInfoNoticeTitle = null;
    target.mTextViewInfoNoticeSumaary = null;
    target.mNextButton = null;
    target.mPrivacyURL = null;
    target.mTitle = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from calling back
    // into the fragment after unbind.
    checkBoxUsageView.setOnClickListener(null);
    checkBoxUsageView = null;
    checkBoxUsageOutBoxView.setOnClickListener(null);
    checkBoxUsageOutBoxView = null;
    usageMoreView.setOnClickListener(null);
    usageMoreView = null;
    checkInformationNoticeView.setOnClickListener(null);
    checkInformationNoticeView = null;
    informationNoticeLayoutView.setOnClickListener(null);
    informationNoticeLayoutView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    privacyUrlView.setOnClickListener(null);
    privacyUrlView = null;
  }
}
