/*
 * Defines style B as a subclass of SlideAnimationBannerAdLayout.AnimationState with no fields or
 * behaviour of its own, reached through the shared INSTANCE field.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlideAnimationBannerAdStyleB extends SlideAnimationBannerAdLayout.AnimationState {
    @NotNull
    public static final SlideAnimationBannerAdStyleB INSTANCE = new SlideAnimationBannerAdStyleB(null);

    public SlideAnimationBannerAdStyleB(DefaultConstructorMarker marker) {
        super(marker);
    }
}
