package app.codeless;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import crashguard.CrashGuard;

import eventbinding.CodelessMapping;

public final class CodelessTouchListenerFactory {
    @NotNull
    public static final CodelessTouchListenerFactory INSTANCE;

    static {
        INSTANCE = new CodelessTouchListenerFactory();
    }

    @NotNull
    public static final CodelessTouchListener getOnTouchListener(@NotNull CodelessMapping mapping, @NotNull View rootView, @NotNull View hostView) {
        // Returns null when CrashGuard flags this class or construction throws, so callers must
        // check for null.
        if(CrashGuard.isObjectCrashing(CodelessTouchListenerFactory.class)) {
            return null;
        }
        try {
            return new CodelessTouchListener(mapping, rootView, hostView);
        }
        catch(Throwable throwable) {
            CrashGuard.handleThrowable(throwable, CodelessTouchListenerFactory.class);
            return null;
        }
    }
}
