/*
 * Runnable that switches a FlipView to the child at childIndex and reports the new flipped state
 * through a.onFlipped.
 */
package app.ui.flip;

import android.os.Handler;

import eu.davidea.flipview.FlipView;

public final class FlipDisplayTask implements Runnable {
   public final int childIndex;
   public final FlipView flipView;

   public FlipDisplayTask(FlipView flipView, int childIndex) {
      this.flipView = flipView;
      this.childIndex = childIndex;
   }

   @Override
   public void run() {
      FlipView flipView = this.flipView;
      flipView.setDisplayedChild(this.childIndex);
      // FlipFadeInTask uses e and i_2 without checking them, so both null checks must stay. The
      // no-argument Handler binds to the calling thread's Looper, so run needs a Looper thread.
      if (flipView.isFlipped() && flipView.e != null && flipView.i_2 != null) {
         // Hide the rear image and fade it in after the configured delay
         flipView.e.setAlpha(0.0F);
         (new Handler()).postDelayed(new FlipFadeInTask(flipView), (long)flipView.m);
      }

      // This runs after setDisplayedChild, so the callback sees the updated isFlipped().
      flipView.a.onFlipped(flipView, flipView.isFlipped());
   }
}
