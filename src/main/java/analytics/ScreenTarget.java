/*
 * Marker type; trackers read annotations from the implementing runtime class.
 */
package analytics;

public interface ScreenTarget {
}
