/*
 * View element that accepts VAST events and keeps a nullable link to the AdViewGroup holding it.
 */
package ads.video;

import com.naver.ads.video.player.VastEventProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiElement {
    void dispatchEvent(@NotNull VastEventProvider event);

    /**
     * Null clears the link to the parent group.
     */
    void setParentUiElementViewGroup(@Nullable AdViewGroup group);

    @Nullable
    AdViewGroup getParentUiElementViewGroup();
}
