/*
 * Connects an antivirus page binder to its layout. The constructor first lets the base binding
 * resolve the shared page views. It then looks up the progress percentage text and the circle
 * content, and gives the start button a long-click listener built around the target. unbind
 * reverses this by clearing the target's fields and the listener before handing off to the base
 * unbind, and it can succeed only once per binding.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.anti_virus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder_ViewBinding;

public final class AntivirusPageViewBinder_ViewBinding extends BasePrimaryPageViewBinder_ViewBinding {
  public AntivirusPageViewBinder target;

  public View startButtonView;

  public AntivirusPageViewBinder_ViewBinding(final AntivirusPageViewBinder target, View source) {
    super(target, source);

    this.target = target;

    target.mTextViewProgressingPercent = Utils.findRequiredViewAsType(source, R.id.text_view_progressing_percent, "field 'mTextViewProgressingPercent'", TypefaceTextView.class);
    target.mCircleContentView = Utils.findRequiredViewAsType(source, R.id.button_item_action_start_content, "field 'mCircleContentView'", ConstraintLayout.class);
    // The description string only feeds the error thrown when the button id is missing from
    // source.
    View view = Utils.findRequiredView(source, R.id.button_item_action_start, "method 'onStartButtonLongClicked'");
    startButtonView = view;
    view.setOnLongClickListener(new AntivirusStartLongClickListener(target));
  }

  @Override
  public void unbind() {
    AntivirusPageViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewProgressingPercent = null;
    target.mCircleContentView = null;

    // Detaching the listener means the button no longer holds an object built from the target
    // after unbinding.
    startButtonView.setOnLongClickListener(null);
    startButtonView = null;

    super.unbind();
  }
}
