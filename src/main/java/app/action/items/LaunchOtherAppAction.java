/*
 * Suggestion action that opens another installed app, named by the package name carried in an
 * event. The constructor pulls the context in from the shared component. doStartAction asks the
 * package manager for that app's launch intent and hands it to IntentLauncher. getCustomLabel
 * supplies an analytics label for notification taps.
 */
package app.action.items;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import analytics.ActionAnnotation;
import app.event.EventType;
import app.event.ParamKey;
import app.home.ComponentHolder;
import intents.ActionType;
import intents.IntentLauncher;

@ActionAnnotation
public class LaunchOtherAppAction extends SuggestionItem {

    public LaunchOtherAppAction() {
        // Injection runs in the constructor, so context is set before doStartAction can use it.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    public Context context;

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // A null event, or one without PackageName, does nothing.
        if (event != null && event.params.containsKey(ParamKey.PackageName)) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(event.params.getString(ParamKey.PackageName));

            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity; in that case nothing is started.
            if (intent != null) {
                IntentLauncher intentLauncher = new IntentLauncher(intent);
                intentLauncher.startAction(null);
            }
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation analyticsAnnotation) {
        if (analyticsAnnotation instanceof ActionAnnotation) {
            // Only notification touches on an ActionAnnotation path get a label; every other case
            // returns null.
            if (event.type == EventType.OnNotificationTouched) {
                return "NO_B_APP001_Touch";
            }
        }
        return null;
    }

    @Override
    public void onEvent(Event event) {

    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.LaunchOtherApp;
    }
}
