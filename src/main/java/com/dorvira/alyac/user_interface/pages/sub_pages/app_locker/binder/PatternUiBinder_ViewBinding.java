/*
 * Adds the pattern-lock view on top of the shared app-locker bindings and clears it before handing
 * unbind to the base class.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import android.view.View;

import butterknife.internal.Utils;

import com.andrognito.patternlockview.PatternLockView;
import com.dorvira.alyac.R;

public final class PatternUiBinder_ViewBinding extends BaseAppLockerUiBinder_ViewBinding {
  public PatternUiBinder target;

  public PatternUiBinder_ViewBinding(PatternUiBinder target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: if the layout has no such view, the field is left null instead of failing.
    target.mPatternLockView = Utils.findOptionalViewAsType(source, R.id.pattern_lock_view, "field 'mPatternLockView'", PatternLockView.class);
  }

  @Override
  public void unbind() {
    PatternUiBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatternLockView = null;

    super.unbind();
  }
}
