/*
 * Runnable that calls FlipView.resetLayoutAnimationDelay with false and 500L.
 */
package app.ui.flip;

import eu.davidea.flipview.FlipView;

public final class ResetLayoutDelayTask implements Runnable {
   @Override
   public void run() {
      FlipView.resetLayoutAnimationDelay(false, 500L);
   }
}
