package app.codeless;

import android.app.Activity;

import com.facebook.appevents.codeless.CodelessMatcher;

/**
 * The activities whose views are matched against codeless event bindings, kept by the Facebook
 * SDK's CodelessMatcher.
 */
public final class ActivityLifecycleTracker {
    private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

    public static ActivityLifecycleTracker getInstance() {
        return INSTANCE;
    }

    public void add(Activity activity) {
        CodelessMatcher.getInstance().add(activity);
    }

    public void remove(Activity activity) {
        CodelessMatcher.getInstance().remove(activity);
    }

    public void destroy(Activity activity) {
        CodelessMatcher.getInstance().destroy(activity);
    }
}
