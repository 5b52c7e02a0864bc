/*
 * Analytics action marked with FirebaseEvent that reports a fixed label and parameter bundle given
 * at construction. Both overrides ignore the event argument and return the same stored values on
 * every call.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.my.items;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.actions.ActionItem;

@FirebaseEvent
public final class ButtonClickTracker extends ActionItem {
    @NotNull
    public final String label;
    @NotNull
    public final Bundle bundle;

    public ButtonClickTracker(@NotNull String label, @NotNull Bundle bundle) {
        this.label = label;
        // The bundle is stored as given and returned as is by getParameter.
        this.bundle = bundle;
    }

    @Override
    @NotNull
    public Bundle getParameter(@Nullable Event event, @NotNull Annotation annotation) {
        // Throws if annotation is null, though its value is not otherwise used.
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        return this.bundle;
    }

    @Override
    @NotNull
    public String getCustomLabel(@Nullable Event event, @NotNull Annotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        // The label is returned regardless of which event or annotation is passed.
        return this.label;
    }
}
