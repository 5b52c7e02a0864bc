/*
 * Opens the license registration page unless premium is already active and the event has no
 * ShowDialog parameter. In that case it instead builds a custom message dialog, using
 * LicenseRefreshCard's summary text and refresh-specific button labels, and hands it to a
 * PremiumRegistryDialogListener that holds the original event. The injected Context is needed for
 * that summary, so the constructor injects it through the shared component before any start call.
 */
package app.page;

import android.content.Context;
import android.os.Bundle;

import javax.inject.Inject;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.cleaner.item.LicenseRefreshCard;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;
import app.settings.ActionRegistry;
import app.settings2.LicenseRegistryPage;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

@ActionAnnotation
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class PremiumRegistryAction extends ShowPageAction {
    @Inject public Context context;

    public PremiumRegistryAction() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final Class getFragmentClass(){
        return LicenseRegistryPage.class;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowPremiumRegistryPage;
    }

    @Override
    public final void doStartAction(Event event) {
        // ShowDialog lets a caller skip the dialog: a premium user whose event contains ShowDialog
        // goes straight to the page, as does any user without premium.
        if (CommonPreferences.INSTANCE.getPremium() && !event.params.containsKey(ParamKey.ShowDialog)) {
            if (CommonPreferences.INSTANCE.getPremium()) {
                ParamMap params = new ParamMap(this.getClass());
                params.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
                params.put(ParamKey.CustomDialogMessage, new LicenseRefreshCard().getSummary(context));
                params.put(ParamKey.CustomDialogPositiveButtonResID, R.string.premium_key_registry_refresh_dialog_positive_button);
                params.put(ParamKey.CustomDialogNegativeButtonResID, R.string.premium_key_registry_refresh_dialog_negative_button);
                new PremiumRegistryDialogListener(event).startAction(new Event(EventType.OnBtnClicked, params));
            }
        } else {
            super.doStartAction(event);
        }
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Only FirebaseEvent annotations get parameters; ActionAnnotation reporting receives null
        // here.
        if(annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "License_Add", "Touch");
        }
        return null;
    }
}
