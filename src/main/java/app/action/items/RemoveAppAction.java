/*
 * Requests uninstalling the apps whose package names arrive in the event's params under
 * AppRemovePackageNameList. It does nothing when params or that key is absent.
 */
package app.action.items;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.ParamKey;
import app.management.task.InstalledAppManager;
import intents.ActionType;

import java.util.List;

@FirebaseEvent(label = "EX06_App")
@ActionAnnotation
public class RemoveAppAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.params != null && event.params.containsKey(ParamKey.AppRemovePackageNameList)) {
            // The stored value is cast to a raw List, so a non-List entry throws
            // ClassCastException here.
            InstalledAppManager.INSTANCE.requestUnInstall((List) event.params.get(ParamKey.AppRemovePackageNameList));
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.RemoveApp;
    }
}
