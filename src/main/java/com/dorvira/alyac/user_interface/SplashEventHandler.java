/*
 * Action item that always reports the fixed label Splash with the bundle given at construction.
 * The splash screen builds one per analytics event, with bundles such as Splash_Viewed or
 * Splash_Ad_Default.
 */
package com.dorvira.alyac.user_interface;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import analytics.FirebaseEvent;
import app.actions.ActionItem;

import java.lang.annotation.Annotation;

/**
 * "Splash" 라벨로 Firebase 이벤트를 발생시키기 위한 Handler
 */
@FirebaseEvent
class SplashEventHandler extends ActionItem {
    public final Bundle parameter;

    public SplashEventHandler(Bundle parameter) {
        this.parameter = parameter;
    }

    @Override
    public String getCustomLabel(Event currentEvent, Annotation annotation) {
        return "Splash";
    }

    @Override
    public Bundle getParameter(Event currentEvent, Annotation annotation) {
        return parameter;
    }
}
