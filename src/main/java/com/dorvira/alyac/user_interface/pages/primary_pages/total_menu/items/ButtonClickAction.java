/*
 * Defines an analytics action that reports a button click with a fixed label and parameter bundle.
 * Both are set once in the constructor and are returned unchanged by getParameter and
 * getCustomLabel, which ignore the event passed to them. TotalMenuItem.dispatchClickEvent builds
 * one of these and starts it with an OnBtnClicked event.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.total_menu.items;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import java.lang.annotation.Annotation;

import analytics.ActionAnnotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.actions.ActionItem;

import com.dorvira.alyac.event.Event;

@ActionAnnotation
public final class ButtonClickAction extends ActionItem {
    public final String label;
    public final Bundle bundle;

    public ButtonClickAction(@NotNull String $label, @NotNull Bundle $bundle) {
        // A null label or bundle throws here, so the getters never return null.
        Intrinsics.checkNotNullParameter($label, "$label");
        Intrinsics.checkNotNullParameter($bundle, "$bundle");
        this.label = $label;
        this.bundle = $bundle;
    }

    @NotNull
    @Override
    public Bundle getParameter(@Nullable Event event, @NotNull Annotation annotation) {
        // Only the annotation is null-checked. It has no effect on the returned bundle.
        Intrinsics.checkNotNullParameter(annotation, "annotation");

        return (this.bundle);
    }

    @NotNull
    @Override
    public String getCustomLabel(@Nullable Event event, @NotNull Annotation annotation) {
        Intrinsics.checkNotNullParameter(annotation, "annotation");

        return (this.label);
    }

}
