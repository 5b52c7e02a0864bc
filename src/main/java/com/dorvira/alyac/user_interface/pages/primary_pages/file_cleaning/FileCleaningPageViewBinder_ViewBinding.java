/*
 * Connects a file cleaning page binder to its views. After the base constructor resolves the
 * shared views, this constructor casts the progress percentage text and the circle content into
 * the target. It then gives the start button a long-click listener built around the target. unbind
 * nulls those target fields and removes the listener before calling the base unbind, so cleanup
 * mirrors setup in reverse.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.file_cleaning;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder_ViewBinding;

public final class FileCleaningPageViewBinder_ViewBinding extends BasePrimaryPageViewBinder_ViewBinding {
  public FileCleaningPageViewBinder target;

  public View startButtonView;

  public FileCleaningPageViewBinder_ViewBinding(final FileCleaningPageViewBinder target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view that is not of the requested class, makes this lookup throw, so the
    // layout must contain both ids with matching view types.
    target.mTextViewProgressingPercent = Utils.findRequiredViewAsType(source, R.id.text_view_progressing_percent, "field 'mTextViewProgressingPercent'", TypefaceTextView.class);
    target.mCircleContentView = Utils.findRequiredViewAsType(source, R.id.button_item_action_start_content, "field 'mCircleContentView'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source, R.id.button_item_action_start, "method 'onStartButtonLongClicked'");
    startButtonView = view;
    view.setOnLongClickListener(new FileCleaningStartLongClickListener(target));
  }

  @Override
  public void unbind() {
    FileCleaningPageViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewProgressingPercent = null;
    target.mCircleContentView = null;

    startButtonView.setOnLongClickListener(null);
    startButtonView = null;

    super.unbind();
  }
}
