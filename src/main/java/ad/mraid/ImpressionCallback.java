/*
 * Receives visibility and impression events; ImpressionRunnable calls impression once its
 * conditions hold.
 */
package ad.mraid;

public interface ImpressionCallback {
   void visible(int percent);

   void hide();

   void impression();
}
