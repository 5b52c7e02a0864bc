/*
 * Opens the wifi favorite management dialog. When the dialog is dismissed, it asks both wifi pages
 * to update their UI.
 */
package app.dialog.action;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import analytics.ActionAnnotation;
import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.settings.ActionRegistry;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;

@ActionAnnotation
public class WifiFavoriteManageDialog extends BaseDialogHandler {
    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowWifiFavoriteManageDialog;
    }

    @Override
    public final void doStartAction(Event event) {
        // Any event type opens the dialog, and the caller's params are ignored in favor of a fresh
        // map.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.WIFI_FAVORITE_MANAGE);
        EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
    }

    @Override
    public void onClickPositiveButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);

        // Runs on every dismiss response, after the base call, whatever closed the dialog.
        EventTaxiHub.postTo(EventType.OnUiUpdate, PageFragmentType.WifiPageFragment2, PageFragmentType.WifiListPageFragment);
    }
}
