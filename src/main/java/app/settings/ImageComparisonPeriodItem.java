/*
 * A settings entry for the image comparison period that performs no action on tap and attaches no
 * analytics parameters.
 */
package app.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;

import java.lang.annotation.Annotation;

class ImageComparisonPeriodItem extends SuggestionItem {
    public ImageComparisonPeriodItem() {
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(@NonNull Event event) {
    }

    /**
     * No-op, so starting this entry changes nothing.
     */
    @Override
    public final void doStartAction(@NonNull Event event) {
    }

    @NonNull
    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ImageComparisonPeriodSetting;
    }

    @Nullable
    @Override
    public Bundle getParameter(@NonNull Event event, @Nullable Annotation annotation) {
        // Both branches return null, so no parameters are attached whether or not the annotation
        // is a FirebaseEvent.
        if (annotation instanceof FirebaseEvent)
            return null;
        else
            return null;
    }
}
