/*
 * Runnable that starts flipping on a FlipView.
 */
package app.ui.flip;

import eu.davidea.flipview.FlipView;

public final class FlipStartTask implements Runnable {
   public final FlipView flipView;

   public FlipStartTask(FlipView flipView) {
      this.flipView = flipView;
   }

   @Override
   public void run() {
      // The enabled check happens at run time, so a view disabled after posting is skipped.
      if (this.flipView.isEnabled()) {
         this.flipView.startFlipping();
      }

   }
}
