/*
 * Empty marker type; SessionStarter puts a new instance into the OM tracker's adTracker field.
 */
package ad.mraid2;

public final class EmptyHolder {
}
