/*
 * Builds the codeless click and item-click listeners and performs the logging they trigger.
 * logEvent$facebook_core_release reads the event name from the binding, collects parameters from
 * the root and host views through CodelessMatcher, adjusts them with
 * updateParameters$facebook_core_release, and hands the name and bundle to a DispatchRunnable on
 * the FacebookSdk executor. Each entry point checks CrashShieldHandler first and reports any
 * throwable to it rather than letting it escape.
 */
package app.codeless;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.codeless.CodelessMatcher;

import org.jetbrains.annotations.NotNull;

import app.list.DispatchRunnable;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.appevents.codeless.internal.EventBinding;

import com.facebook.appevents.internal.AppEventUtility;

public final class CodelessEvents {
    /**
     * Created when the class loads; logEvent$facebook_core_release uses it to reach the instance
     * method updateParameters$facebook_core_release.
     */
    @NotNull
    public static final CodelessEvents INSTANCE;

    static {
        INSTANCE = new CodelessEvents();
    }

    @NotNull
    public static final CodelessClickListener getOnClickListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull View hostView) {
        // Returns null when CrashShieldHandler flags this class or construction throws, so callers must
        // check for null.
        if(CrashShieldHandler.isObjectCrashing(CodelessEvents.class)) {
            return null;
        }
        try {
            return new CodelessClickListener(mapping, rootView, hostView);
        }
        catch(Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, CodelessEvents.class);
            return null;
        }
    }

    @NotNull
    public static final CodelessItemClickListener getOnItemClickListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull AdapterView<?> hostView) {
        // Same null contract as getOnClickListener: null when the class is flagged or construction
        // throws.
        if(CrashShieldHandler.isObjectCrashing(CodelessEvents.class)) {
            return null;
        }
        try {
            return new CodelessItemClickListener(mapping, rootView, hostView);
        }
        catch(Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, CodelessEvents.class);
            return null;
        }
    }

    public static final void logEvent$facebook_core_release(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull View hostView) {
        if(CrashShieldHandler.isObjectCrashing(CodelessEvents.class)) {
            return;
        }
        try {
            String eventName = mapping.getEventName();
            Bundle parameters = CodelessMatcher.Companion.getParameters(mapping, rootView, hostView);
            // The bundle is changed in place before execute, so the runnable receives the
            // normalized value and the codeless marker.
            CodelessEvents.INSTANCE.updateParameters$facebook_core_release(parameters);
            FacebookSdk.getExecutor().execute(new DispatchRunnable(7, eventName, parameters));
        }
        catch(Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, CodelessEvents.class);
        }
    }

    public final void updateParameters$facebook_core_release(@NotNull Bundle parameters) {
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            // A string _valueToSum is replaced under the same key by the double from
            // AppEventUtility.normalizePrice; a bundle without that key gets no such entry.
            String valueToSum = parameters.getString("_valueToSum");
            if(valueToSum != null) {
                parameters.putDouble("_valueToSum", AppEventUtility.normalizePrice(valueToSum));
            }
            // Set on every bundle that reaches this point, whether or not _valueToSum was present.
            parameters.putString("_is_fb_codeless", "1");
        }
        catch(Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }
}
