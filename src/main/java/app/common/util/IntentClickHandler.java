/*
 * Opens the first of several click-through URIs that can be started: each is parsed into a view
 * intent tagged with a service-code extra and launched in a new task, and a failure is logged as a
 * warning before the next URI is tried.
 */
package app.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.safedk.android.utils.Logger;

import org.jetbrains.annotations.NotNull;

import app.log.Logger2;

public final class IntentClickHandler implements ClickHandler {

    public static final String TAG = IntentClickHandler.class.getSimpleName();

    @NotNull
    public static final String SERVICE_CODE_KEY = "serviceCode";
    @NotNull
    public static final String SERVICE_CODE_VALUE = "nas";
    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public boolean handleClick(@NotNull Context context, @NotNull String... clickThroughs) {
        // Returns true right after the first successful start, and false if every URI failed or
        // none was given.
        for (String clickThrough : clickThroughs) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickThrough));
                intent.putExtra(SERVICE_CODE_KEY, SERVICE_CODE_VALUE);
                // An activity started from a context that is not an activity needs the new-task
                // flag, or the start fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(context, intent);
                return true;
            } catch (Exception e) {
                Logger2.Companion.w(TAG, e.getMessage());
            }
        }
        return false;
    }

    // Logs the call before starting the activity; a null intent is ignored.
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    public static final class Companion {
        public Companion() {}
    }
}
