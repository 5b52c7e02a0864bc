/*
 * Asks the floating view service to hide its overlay, but only when that service is already
 * running. It sends an explicit service intent carrying the hide action string and uses a Context
 * injected in the constructor.
 */
package app.action.items;

import android.content.Context;
import android.content.Intent;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.floating.FloatingViewService;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.home.ComponentHolder;
import app.security3.PackageUtils;
import intents.ActionType;

public class HideFloatingViewAction extends SuggestionItem {
    public Context context;

    public HideFloatingViewAction() {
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
        // The running check stops startService from creating the service only to hide a view it
        // has not shown.
        if (PackageUtils.isMyServiceRunning(this.context, "FloatingViewService")) {
            // The explicit target is built on the application context, and the action string tells
            // the service which command to carry out.
            Intent intent = new Intent(this.context.getApplicationContext(), FloatingViewService.class);
            intent.setAction("HIDE_FLOATING_VIEW_ACTION");
            this.context.startService(intent);
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.HideFloatingView;
    }
}
