/*
 * Empty marker type, passed as the ad data to AdUiElementHost.initialize.
 */
package ads.video;

public interface AdMarker {
}
