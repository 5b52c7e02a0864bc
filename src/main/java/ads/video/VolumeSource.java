/*
 * Single-method source of volume as an int, unlike BasePlayer's 0-to-1 float.
 */
package ads.video;

public interface VolumeSource {

    int getVolume();
}
