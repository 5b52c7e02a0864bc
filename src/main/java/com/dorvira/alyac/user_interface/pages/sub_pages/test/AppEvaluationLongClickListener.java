package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

/**
 * Long-click listener that TestFloatingFragment_ViewBinding attaches; it calls TestFloatingFragment.onLongClickAppEvaluation.
 */
public final class AppEvaluationLongClickListener implements View.OnLongClickListener {
  public final TestFloatingFragment target;

  public AppEvaluationLongClickListener(TestFloatingFragment target) {
    this.target = target;
  }

  @Override
  public boolean onLongClick(View p0) {
    return target.onLongClickAppEvaluation(p0);
  }
}
