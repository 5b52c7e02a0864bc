/*
 * Holds typed references to the sixteen views of the first terms-of-service page, each found by id
 * under one ConstraintLayout root. inflate builds the tree from its layout and passes the root to
 * bind. bind searches for the views one after another and breaks out of a labeled block at the
 * first one it cannot find, keeping that view's id. If all sixteen are found, bind passes them and
 * the cast root to the constructor. The object only holds these references and has no behaviour or
 * state of its own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public final class FirstTermsOfServiceBinding implements ViewBinding {
  /**
   * The cast in bind requires the layout's top element to be a ConstraintLayout; this is the view
   * getRoot returns.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final PrimaryProcessButton buttonNext;

  @NonNull
  public final LinearLayout checkBoxInformationNoticeOutbox;

  @NonNull
  public final LinearLayout checkBoxUsageOutbox;

  @NonNull
  public final CheckableImageView checkboxAllAgree;

  @NonNull
  public final LinearLayout checkboxAllAgreeOutbox;

  @NonNull
  public final CheckableImageView checkboxInformationNotice;

  @NonNull
  public final CheckableImageView checkboxUsage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageViewInformationNotice;

  @NonNull
  public final ImageView imageViewUsage;

  @NonNull
  public final LinearLayout layoutAgree;

  /**
   * Kept as a plain View, like textViewInformationNoticeTitle and textViewUsageTitle, so any view
   * type under these ids is accepted and callers must cast before using text methods.
   */
  @NonNull
  public final View textViewAllAgree;

  @NonNull
  public final View textViewInformationNoticeTitle;

  @NonNull
  public final TypefaceTextView textViewPrivacy;

  @NonNull
  public final TypefaceTextView textViewTitle;

  @NonNull
  public final View textViewUsageTitle;

  /**
   * Stores the seventeen references exactly as given and checks nothing. bind is the path that
   * confirms each view exists before it calls this constructor.
   */
  public FirstTermsOfServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryProcessButton buttonNext,
      @NonNull LinearLayout checkBoxInformationNoticeOutbox,
      @NonNull LinearLayout checkBoxUsageOutbox, @NonNull CheckableImageView checkboxAllAgree,
      @NonNull LinearLayout checkboxAllAgreeOutbox,
      @NonNull CheckableImageView checkboxInformationNotice,
      @NonNull CheckableImageView checkboxUsage, @NonNull View divider,
      @NonNull ImageView imageViewInformationNotice, @NonNull ImageView imageViewUsage,
      @NonNull LinearLayout layoutAgree, @NonNull View textViewAllAgree,
      @NonNull View textViewInformationNoticeTitle, @NonNull TypefaceTextView textViewPrivacy,
      @NonNull TypefaceTextView textViewTitle, @NonNull View textViewUsageTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.checkBoxInformationNoticeOutbox = checkBoxInformationNoticeOutbox;
    this.checkBoxUsageOutbox = checkBoxUsageOutbox;
    this.checkboxAllAgree = checkboxAllAgree;
    this.checkboxAllAgreeOutbox = checkboxAllAgreeOutbox;
    this.checkboxInformationNotice = checkboxInformationNotice;
    this.checkboxUsage = checkboxUsage;
    this.divider = divider;
    this.imageViewInformationNotice = imageViewInformationNotice;
    this.imageViewUsage = imageViewUsage;
    this.layoutAgree = layoutAgree;
    this.textViewAllAgree = textViewAllAgree;
    this.textViewInformationNoticeTitle = textViewInformationNoticeTitle;
    this.textViewPrivacy = textViewPrivacy;
    this.textViewTitle = textViewTitle;
    this.textViewUsageTitle = textViewUsageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the root has no layout parameters until a caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built from it; the false flag keeps
    // the inflater from attaching the root, which leaves the single optional addView below.
    View root = inflater.inflate(R.layout.fragment_page_first_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTermsOfServiceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The sixteen checks run in this order, and only the first failure is reported. If both
    // divider (eighth) and layout_agree (eleventh) are missing, id is left at divider and
    // layout_agree is never searched.
    missingId: {
      id = R.id.button_next;
      // findChildViewById looks under the root's children and returns null for an unknown id. Its
      // result is cast to the declared type here, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      PrimaryProcessButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.check_box_information_notice_outbox;
      LinearLayout checkBoxInformationNoticeOutbox = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxInformationNoticeOutbox == null) {
        break missingId;
      }

      id = R.id.check_box_usage_outbox;
      LinearLayout checkBoxUsageOutbox = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxUsageOutbox == null) {
        break missingId;
      }

      id = R.id.checkbox_all_agree;
      // The checkbox and its surrounding outbox container are two separate ids, and both are
      // required. Missing either one makes bind fail.
      CheckableImageView checkboxAllAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllAgree == null) {
        break missingId;
      }

      id = R.id.checkbox_all_agree_outbox;
      LinearLayout checkboxAllAgreeOutbox = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAllAgreeOutbox == null) {
        break missingId;
      }

      id = R.id.checkbox_information_notice;
      CheckableImageView checkboxInformationNotice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxInformationNotice == null) {
        break missingId;
      }

      id = R.id.checkbox_usage;
      CheckableImageView checkboxUsage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUsage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image_view_information_notice;
      ImageView imageViewInformationNotice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewInformationNotice == null) {
        break missingId;
      }

      id = R.id.image_view_usage;
      ImageView imageViewUsage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUsage == null) {
        break missingId;
      }

      id = R.id.layout_agree;
      LinearLayout layoutAgree = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgree == null) {
        break missingId;
      }

      id = R.id.text_view_all_agree;
      // Stored as View, so this lookup succeeds for any view class under the id. Only a missing id
      // breaks out.
      View textViewAllAgree = ViewBindings.findChildViewById(rootView, id);
      if (textViewAllAgree == null) {
        break missingId;
      }

      id = R.id.text_view_information_notice_title;
      View textViewInformationNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewInformationNoticeTitle == null) {
        break missingId;
      }

      id = R.id.text_view_privacy;
      TypefaceTextView textViewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrivacy == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      TypefaceTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.text_view_usage_title;
      View textViewUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUsageTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast here, not earlier, so a
      // wrong root type fails only after every child has been found.
      return new FirstTermsOfServiceBinding((ConstraintLayout) rootView, buttonNext,
          checkBoxInformationNoticeOutbox, checkBoxUsageOutbox, checkboxAllAgree,
          checkboxAllAgreeOutbox, checkboxInformationNotice, checkboxUsage, divider,
          imageViewInformationNotice, imageViewUsage, layoutAgree, textViewAllAgree,
          textViewInformationNoticeTitle, textViewPrivacy, textViewTitle, textViewUsageTitle);
    }
    // getResourceName expands the numeric id into its package:id/name form, and the exception text
    // carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
