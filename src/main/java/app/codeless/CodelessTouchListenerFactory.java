/*
 * Hands out CodelessTouchListener instances for an EventBinding and its root and host views, with
 * CrashShieldHandler guarding construction. INSTANCE is created at class load, while the factory
 * method itself is static.
 */
package app.codeless;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.appevents.codeless.internal.EventBinding;

public final class CodelessTouchListenerFactory {
    @NotNull
    public static final CodelessTouchListenerFactory INSTANCE;

    static {
        INSTANCE = new CodelessTouchListenerFactory();
    }

    @NotNull
    public static final CodelessTouchListener getOnTouchListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull View hostView) {
        // Returns null when CrashShieldHandler flags this class or construction throws, so callers must
        // check for null.
        if(CrashShieldHandler.isObjectCrashing(CodelessTouchListenerFactory.class)) {
            return null;
        }
        try {
            // Each call builds a new listener, which captures the host's touch listener as it
            // stands at this moment.
            return new CodelessTouchListener(mapping, rootView, hostView);
        }
        catch(Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, CodelessTouchListenerFactory.class);
            return null;
        }
    }
}
