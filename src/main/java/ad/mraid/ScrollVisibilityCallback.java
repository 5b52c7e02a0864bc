/*
 * ScrollChecker sends visible and hide on state changes, and percent whenever the visible
 * percentage changes.
 */
package ad.mraid;

public interface ScrollVisibilityCallback {
   void visible(int percent);

   void hide();

   void percent(int percent);
}
