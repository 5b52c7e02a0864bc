/*
 * Groups non-linear ads with their tracking events; both lists are declared non-null.
 */
package ads.vast.model;

import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NonLinearAds {
    @NotNull List<? extends NonLinear> getNonLinears();

    @NotNull List<Tracking> getTrackingEvents();
}
