package app.codeless;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.facebook.FacebookSdk;

import org.jetbrains.annotations.NotNull;

import app.list.DispatchRunnable;

import crashguard.CrashGuard;

import eventbinding.CodelessMapping;

import pricing.PriceNormalizer;

public final class CodelessEvents {
    @NotNull
    public static final CodelessEvents INSTANCE;

    static {
        INSTANCE = new CodelessEvents();
    }

    @NotNull
    public static final CodelessClickListener getOnClickListener(@NotNull CodelessMapping mapping, @NotNull View rootView, @NotNull View hostView) {
        // Returns null when CrashGuard flags this class or construction throws, so callers must
        // check for null.
        if(CrashGuard.isObjectCrashing(CodelessEvents.class)) {
            return null;
        }
        try {
            return new CodelessClickListener(mapping, rootView, hostView);
        }
        catch(Throwable throwable) {
            CrashGuard.handleThrowable(throwable, CodelessEvents.class);
            return null;
        }
    }

    @NotNull
    public static final CodelessItemClickListener getOnItemClickListener(@NotNull CodelessMapping mapping, @NotNull View rootView, @NotNull AdapterView<?> hostView) {
        // Returns null under the same conditions as the click factory.
        if(CrashGuard.isObjectCrashing(CodelessEvents.class)) {
            return null;
        }
        try {
            return new CodelessItemClickListener(mapping, rootView, hostView);
        }
        catch(Throwable throwable) {
            CrashGuard.handleThrowable(throwable, CodelessEvents.class);
            return null;
        }
    }

    public static final void logEvent$facebook_core_release(@NotNull CodelessMapping mapping, @NotNull View rootView, @NotNull View hostView) {
        if(CrashGuard.isObjectCrashing(CodelessEvents.class)) {
            return;
        }
        try {
            String eventName = mapping.getEventName();
            Bundle parameters = CodelessParameters.Companion.getParameters(mapping, rootView, hostView);
            // Parameters are normalized before dispatch, so the queued task sees the final bundle.
            CodelessEvents.INSTANCE.updateParameters$facebook_core_release(parameters);
            // Sending runs on the SDK executor, so the click handler does not wait on it.
            FacebookSdk.getExecutor().execute(new DispatchRunnable(7, eventName, parameters));
        }
        catch(Throwable throwable) {
            CrashGuard.handleThrowable(throwable, CodelessEvents.class);
        }
    }

    public final void updateParameters$facebook_core_release(@NotNull Bundle parameters) {
        if(CrashGuard.isObjectCrashing(this)) {
            return;
        }
        try {
            // A string _valueToSum is replaced under the same key by its normalized double. If the
            // key is absent, nothing changes.
            String valueToSum = parameters.getString("_valueToSum");
            if(valueToSum != null) {
                parameters.putDouble("_valueToSum", PriceNormalizer.normalizePrice(valueToSum));
            }
            // Every event logged through here is marked as codeless.
            parameters.putString("_is_fb_codeless", "1");
        }
        catch(Throwable throwable) {
            CrashGuard.handleThrowable(throwable, this);
        }
    }
}
