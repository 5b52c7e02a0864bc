/*
 * Defines style C as a subclass of SlideAnimationBannerAdLayout.AnimationState with no fields or
 * behaviour of its own, reached through the shared INSTANCE field.
 */
package com.dorvira.alyac.user_interface.advertisement.v2.view;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SlideAnimationBannerAdStyleC extends SlideAnimationBannerAdLayout.AnimationState {
    @NotNull
    public static final SlideAnimationBannerAdStyleC INSTANCE = new SlideAnimationBannerAdStyleC(null);

    public SlideAnimationBannerAdStyleC(DefaultConstructorMarker marker) {
        super(marker);
    }
}
