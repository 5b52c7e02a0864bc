/*
 * Linear creative contract: duration and skip offset as primitive longs, optional click,
 * media-file and parameter data, and non-null tracking-event and icon lists.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Linear {
    long getDuration();

    @Nullable VideoClicks getVideoClicks();

    @Nullable MediaFiles getMediaFiles();

    @NotNull List<? extends Tracking> getTrackingEvents();

    long getSkipOffset();

    @Nullable AdParameters getAdParameters();

    @NotNull List<? extends Icon> getIcons();
}
