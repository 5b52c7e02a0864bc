/*
 * Forwards VAST events to the UI element manager of a parent AdViewGroup, once one has been set.
 * If there is no parent, or the parent returns no manager, the event is silently dropped.
 */
package ads.vast;

import com.naver.ads.video.player.VastEventProvider;

import ads.video.AdViewGroup;
import ads.video.UiElement;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ParentAwareEventDispatcher implements UiElement {

    @Nullable
    public AdViewGroup parentUiElementViewGroup;

    @Override
    public void dispatchEvent(@NotNull VastEventProvider eventProvider) {
        UiElementManager uiElementViewManager;
        // Throws on a null eventProvider before any parent lookup happens.
        Intrinsics.checkNotNullParameter(eventProvider, "eventProvider");
        AdViewGroup parentUiElementViewGroup = getParentUiElementViewGroup();
        if (parentUiElementViewGroup != null) {
            uiElementViewManager = parentUiElementViewGroup.getUiElementViewManager();
        } else {
            uiElementViewManager = null;
        }
        if (uiElementViewManager != null) {
            uiElementViewManager.dispatchEvent(eventProvider);
        }
    }

    @Override
    @Nullable
    public AdViewGroup getParentUiElementViewGroup() {
        return this.parentUiElementViewGroup;
    }

    @Override
    public void setParentUiElementViewGroup(@Nullable AdViewGroup adViewGroup) {
        this.parentUiElementViewGroup = adViewGroup;
    }
}
