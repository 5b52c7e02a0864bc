/*
 * Opens the terms of service page through a VIEW intent launched by IntentLauncher. The Korean or
 * English page is chosen by region mode.
 */
package app.action.items;

import android.content.Intent;
import android.net.Uri;

import com.dorvira.alyac.event.Event;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.core2.UserModeManager;
import intents.ActionType;
import intents.IntentLauncher;

public class TermsOfServiceAction extends SuggestionItem {
    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public final void doStartAction(Event event) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri.parse("https://go.vendor.example/r/terms_ko");
        // isKorea() alone decides the page: Korean mode gets the Korean terms and every other mode
        // the English terms, with no B2B variant.
        intent.setData(UserModeManager.INSTANCE.isKorea() ? Uri.parse("https://go.vendor.example/r/terms_ko") : Uri.parse("https://go.vendor.example/r/terms_en"));
        // Launching goes through IntentLauncher with a null event.
        new IntentLauncher(intent).startAction(null);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowTermsOfService;
    }
}
