/*
 * Opens the privacy policy web page in whichever app handles a VIEW intent. It picks one of four
 * pages by region mode and B2B licensing. getParameter supplies the analytics bundle for the
 * Firebase event declared on the class.
 */
package app.action.items;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.core2.UserModeManager;
import app.prefs.AppSettings;
import com.dorvira.alyac.event.Event;
import intents.ActionType;
import intents.IntentLauncher;

import java.lang.annotation.Annotation;

@ActionAnnotation
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class PrivacyPolicyAction extends SuggestionItem {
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
        Uri.parse("https://go.vendor.example/r/b2c_privacy_ko");
        // Korean mode selects the Korean pair of pages and any other mode the English pair; within
        // each pair getB2bLicenseEnable() chooses B2B over B2C. For example, isKorea false and B2B
        // off gives the English B2C page.
        intent.setData(UserModeManager.INSTANCE.isKorea() ? Uri.parse(AppSettings.INSTANCE.getB2bLicenseEnable() ? "https://go.vendor.example/r/b2b_privacy_ko" : "https://go.vendor.example/r/b2c_privacy_ko") : Uri.parse(AppSettings.INSTANCE.getB2bLicenseEnable() ? "https://go.vendor.example/r/b2b_privacy_en" : "https://go.vendor.example/r/b2c_privacy_en"));
        // The intent is handed to IntentLauncher with a null event rather than being started from
        // a Context here.
        new IntentLauncher(intent).startAction(null);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Only a FirebaseEvent annotation gets the Main/Privacy/Touch parameters; any other
        // annotation yields null.
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "Privacy", "Touch");
        }
        return null;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowPrivacy;
    }
}
