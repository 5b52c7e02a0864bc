/*
 * Runnable that restores alpha 1 on e and starts the animation i_2 on it, undoing the zero alpha
 * FlipDisplayTask set.
 */
package app.ui.flip;

import eu.davidea.flipview.FlipView;

public final class FlipFadeInTask implements Runnable {
   public final FlipView flipView;

   public FlipFadeInTask(FlipView flipView) {
      this.flipView = flipView;
   }

   @Override
   public void run() {
      FlipView flipView = this.flipView;
      flipView.e.setAlpha(1.0F);
      flipView.e.startAnimation(flipView.i_2);
   }
}
