/*
 * Callback interface that reports a FlipView and its flipped state.
 */
package app.ui.flip;

import eu.davidea.flipview.FlipView;

public interface FlipCallback {
   void onFlipped(FlipView flipView, boolean flipped);
}
