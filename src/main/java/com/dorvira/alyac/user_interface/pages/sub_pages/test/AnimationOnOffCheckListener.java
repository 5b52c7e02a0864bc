package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.widget.CompoundButton;

/**
 * Checked-change listener that TestCurrentInfoFragment_ViewBinding attaches; it calls TestCurrentInfoFragment.onAnimationOnOff.
 */
public final class AnimationOnOffCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final TestCurrentInfoFragment target;

  public AnimationOnOffCheckListener(TestCurrentInfoFragment target) {
    this.target = target;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    target.onAnimationOnOff(isChecked);
  }
}
