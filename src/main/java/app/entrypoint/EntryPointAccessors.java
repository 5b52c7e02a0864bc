/*
 * Looks up Hilt entry point interfaces from an application, activity, fragment or view by checking
 * both arguments and then handing the owner and the interface class to Hilt's EntryPoints.get. The
 * static methods take the interface class explicitly. The instance methods, reached through the
 * shared INSTANCE, take only the owner and delegate to the matching static method, casting the
 * result to the caller's type. Apart from INSTANCE, no state is held between calls.
 */
package app.entrypoint;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class EntryPointAccessors {

    /**
     * Single shared instance through which the one-argument overloads are called.
     */
    @NotNull
    public static final EntryPointAccessors INSTANCE = new EntryPointAccessors();

    /**
     * Any Context works here: it is reduced to its application context and then unwrapped to the
     * Application before Hilt is asked for the entry point.
     */
    public static final <T> T fromApplication(@NotNull Context context, @NotNull Class<T> entryPoint) {
        // A null argument fails at this check, naming the parameter, before Hilt is reached.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.getApplicationContext()), entryPoint);
    }

    public static final <T> T fromActivity(@NotNull Activity activity, @NotNull Class<T> entryPoint) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        // The activity itself is the owner passed to Hilt, unlike fromApplication, which always
        // resolves through the Application.
        return dagger.hilt.EntryPoints.get(activity, entryPoint);
    }

    public static final <T> T fromFragment(@NotNull Fragment fragment, @NotNull Class<T> entryPoint) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        return dagger.hilt.EntryPoints.get(fragment, entryPoint);
    }

    public static final <T> T fromView(@NotNull View view, @NotNull Class<T> entryPoint) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
        return dagger.hilt.EntryPoints.get(view, entryPoint);
    }

    // Reified-type overloads: the marker stands for the caller's type argument, compiled down to Object.class.
    public final <T> T fromApplication(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null checking happens before delegation, so a null owner fails here rather than inside
        // the static overload.
        Intrinsics.reifiedOperationMarker(4, "T");
        return (T) fromApplication(context, Object.class);
    }

    public final <T> T fromActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.reifiedOperationMarker(4, "T");
        return (T) fromActivity(activity, Object.class);
    }

    public final <T> T fromFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.reifiedOperationMarker(4, "T");
        return (T) fromFragment(fragment, Object.class);
    }

    public final <T> T fromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.reifiedOperationMarker(4, "T");
        return (T) fromView(view, Object.class);
    }
}
