/*
 * FlipCallback implementation whose onFlipped does nothing, so every flip notification is ignored.
 */
package app.ui.flip;

import eu.davidea.flipview.FlipView;

public final class NoOpFlipCallback implements FlipCallback {
   public NoOpFlipCallback() {
   }

   @Override
   public void onFlipped(FlipView flipView, boolean flipped) {
   }
}
