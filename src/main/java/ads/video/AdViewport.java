/*
 * Describes a companion ad slot: its container view, width and height, whether it is filled, its
 * rendering type, and its click listeners. Instances come from the CompanionAdSlotFactory
 * instance.
 */
package ads.video;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

public interface AdViewport {
    /**
     * Marks a fluid dimension; -2 matches ViewGroup.LayoutParams.WRAP_CONTENT.
     */
    int FLUID_SIZE = -2;

    @NotNull
    ViewGroup getContainer();

    int getWidth();

    int getHeight();

    boolean isFilled();

    @NotNull
    AdRenderingType getRenderingType();

    void addClickListener(@NotNull CompanionClickListener companionClickListener);

    void removeClickListener(@NotNull CompanionClickListener companionClickListener);

    @NotNull
    CompanionAdSlotFactory Companion = CompanionAdSlotFactory.INSTANCE;

    @NotNull
    static AdViewport create(int width, int height, @NotNull ViewGroup container, @NotNull AdRenderingType renderingType) {
        return Companion.create(width, height, container, renderingType);
    }
}
