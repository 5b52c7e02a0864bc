/*
 * Callback receiving a new horizontal and vertical offset pair as floats.
 */
package ads.util;

public interface OffsetListener {
    void onOffsetChanged(float horizontalOffset, float verticalOffset);
}
