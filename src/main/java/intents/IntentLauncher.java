/*
 * Launches a stored Intent as a suggestion item, wrapped in a system chooser when a title is
 * given. It prefers the app's current Activity. When no Activity is tracked, it falls back to the
 * injected Context and adds FLAG_ACTIVITY_NEW_TASK. Both paths go through small static wrappers
 * that log and ignore a null intent.
 */
package intents;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.home.ComponentHolder;
import app.log.Logger2;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.safedk.android.utils.Logger;

public class IntentLauncher extends SuggestionItem {
    public final Intent intent;
    public final String chooserTitle;

    /**
     * Filled by IntentLauncherInjector during construction; used only when no current Activity
     * exists.
     */
    public Context context;

    /**
     * An empty title means the intent is started directly, without a chooser.
     */
    public IntentLauncher(Intent action) {
        this(action, "");
    }

    public Intent getIntent() {
        return intent;
    }

    public IntentLauncher(Intent action, String title) {
        this.intent = action;
        chooserTitle = title;

        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        if (intent == null) return;
        Activity curActivity = MainApplication.getInstance().getCurrentActivity();
        try {
            if (curActivity != null) {
                // TextUtils.isEmpty treats both a null and an empty title as no chooser.
                if (TextUtils.isEmpty(chooserTitle))
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(curActivity, intent);
                else
                    safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(curActivity, Intent.createChooser(intent, chooserTitle));
            } else {
                // Android requires this flag when starting an activity from a non-Activity
                // context. It is set on the stored intent itself, so it remains for later
                // launches.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (TextUtils.isEmpty(chooserTitle))
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
                else
                    safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, Intent.createChooser(intent, chooserTitle));
            }
        } catch (ActivityNotFoundException exception) {
            // Only a missing target activity is caught and logged; other exceptions propagate to
            // the caller.
            Logger2.exception(exception);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return null;
    }

    @Override
    public void onEvent(Event event) {
    }

    public static void safedk_Activity_startActivity_9d898b58165fa4ba0e12c3900a2b8533(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }

    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

}
