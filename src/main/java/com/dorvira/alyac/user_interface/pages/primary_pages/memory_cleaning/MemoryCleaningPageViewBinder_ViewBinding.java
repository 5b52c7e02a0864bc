/*
 * Attaches a long-click listener to the memory cleaning start button after the base binding has
 * resolved the shared page views, and removes it in unbind ahead of the base cleanup.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.memory_cleaning;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder_ViewBinding;

public final class MemoryCleaningPageViewBinder_ViewBinding extends BasePrimaryPageViewBinder_ViewBinding {
  public MemoryCleaningPageViewBinder target;

  public View startButtonView;

  public MemoryCleaningPageViewBinder_ViewBinding(final MemoryCleaningPageViewBinder target,
      View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.button_item_action_start, "method 'onStartButtonLongClicked'");
    startButtonView = view;
    view.setOnLongClickListener(new MemoryCleaningStartLongClickListener(target));
  }

  @Override
  public void unbind() {
    MemoryCleaningPageViewBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared before anything else, so if a later step throws, the binding
    // still counts as released and a retry fails at the null check.
    this.target = null;

    startButtonView.setOnLongClickListener(null);
    startButtonView = null;

    super.unbind();
  }
}
