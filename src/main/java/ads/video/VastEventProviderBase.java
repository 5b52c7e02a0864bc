/*
 * Marker interface that adds nothing to VastEventProvider; the INSTANCE-holding event classes
 * implement it.
 */
package ads.video;

import com.naver.ads.video.player.VastEventProvider;

public interface VastEventProviderBase extends VastEventProvider {

}
