/*
 * Child-measure callback tied to one progress fragment; once measuring completes, it queries
 * whether that fragment is still added.
 */
package app.progress;

import app.util4.ChildMeasureCallback;

public final class AfterMeasuredListener implements ChildMeasureCallback {
   public final BaseProgressFragment fragment;

   public AfterMeasuredListener(BaseProgressFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onAfterMeasured() {
      BaseProgressFragment fragment = this.fragment;
      fragment.isAdded();
   }
}
