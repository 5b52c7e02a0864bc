/*
 * Opens the system app-details screen for the package named in the event so the user can stop that
 * app. The first time, it also shows the force-stop overlay page and records that it was shown.
 * getCustomLabel reports a fixed label only for button clicks under an ActionAnnotation.
 */
package app.action.items;

import android.content.Context;

import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.home.ComponentHolder;
import app.pages.migration.PageSettings;
import app.util4.PackageUtils;
import intents.ActionType;

import java.lang.annotation.Annotation;

@ActionAnnotation
public class StopAppDetailAction extends SuggestionItem {
    public Context context;

    /**
     * context is injected here, before showInstalledAppDetails needs it.
     */
    public StopAppDetailAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        // Every link is checked, so a null event, missing params or absent key skips the action
        // entirely.
        if (event != null && event.params != null && event.params.containsKey(ParamKey.ProcessPackageName)) {
            String pkgName = event.params.getString(ParamKey.ProcessPackageName);
            if (pkgName != null) {
                PackageUtils.showInstalledAppDetails(this.context, pkgName);
                // the force-stop hint is shown only once
                if (!PageSettings.INSTANCE.isShownDetailForStopSnackBar()) {
                    // The overlay page is shown first, then the flag is set, so later calls skip
                    // this block.
                    PermissionOverlayItem.PermissionOverlayType.Companion.showPage(PermissionOverlayItem.PermissionOverlayType.FORCE_STOP);
                    PageSettings.INSTANCE.setShownDetailForStopSnackBar(true);
                }
            }
        }
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // Both conditions must hold; for example, a notification touch with an ActionAnnotation
        // still returns null.
        if (event.type != EventType.OnBtnClicked || !(annotation instanceof ActionAnnotation)) {
            return null;
        }
        return "BA_204_App_OFF";
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.GoToAppDetailForStop;
    }
}
