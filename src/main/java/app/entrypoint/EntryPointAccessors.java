package app.entrypoint;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import app.telrivio.d0;

public final class EntryPointAccessors {

    /**
     * Shared instance for the instance overloads below; the static overloads need no instance.
     */
    @NotNull
    public static final EntryPointAccessors INSTANCE = new EntryPointAccessors();

    /**
     * Returns the entryPoint bound to the application, whatever kind of context is passed.
     */
    public static final <T> T fromApplication(@NotNull Context context, @NotNull Class<T> entryPoint) {
        d0.checkNotNullParameter(context, "context");
        d0.checkNotNullParameter(entryPoint, "entryPoint");
        // Any context is first reduced to its application context, so an activity or service
        // context gives the same result.
        return fh0.a_2.get(jh0.a_2.getApplication(context.getApplicationContext()), entryPoint);
    }

    /**
     * Unlike fromApplication, the activity, fragment or view itself is passed on, not reduced to a
     * context.
     */
    public static final <T> T fromActivity(@NotNull Activity activity, @NotNull Class<T> entryPoint) {
        d0.checkNotNullParameter(activity, "activity");
        d0.checkNotNullParameter(entryPoint, "entryPoint");
        return fh0.a_2.get(activity, entryPoint);
    }

    public static final <T> T fromFragment(@NotNull Fragment fragment, @NotNull Class<T> entryPoint) {
        d0.checkNotNullParameter(fragment, "fragment");
        d0.checkNotNullParameter(entryPoint, "entryPoint");
        return fh0.a_2.get(fragment, entryPoint);
    }

    public static final <T> T fromView(@NotNull View view, @NotNull Class<T> entryPoint) {
        d0.checkNotNullParameter(view, "view");
        d0.checkNotNullParameter(entryPoint, "entryPoint");
        return fh0.a_2.get(view, entryPoint);
    }

    // Reified-type overloads: the marker stands for the caller's type argument, compiled down to Object.class.
    public final <T> T fromApplication(Context context) {
        d0.checkNotNullParameter(context, "context");
        d0.reifiedOperationMarker(4, "T");
        return (T) fromApplication(context, Object.class);
    }

    public final <T> T fromActivity(Activity activity) {
        d0.checkNotNullParameter(activity, "activity");
        d0.reifiedOperationMarker(4, "T");
        return (T) fromActivity(activity, Object.class);
    }

    public final <T> T fromFragment(Fragment fragment) {
        d0.checkNotNullParameter(fragment, "fragment");
        d0.reifiedOperationMarker(4, "T");
        return (T) fromFragment(fragment, Object.class);
    }

    public final <T> T fromView(View view) {
        d0.checkNotNullParameter(view, "view");
        d0.reifiedOperationMarker(4, "T");
        return (T) fromView(view, Object.class);
    }
}
