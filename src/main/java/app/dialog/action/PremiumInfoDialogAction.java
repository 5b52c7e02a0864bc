/*
 * Shows an untitled dialog describing the current license status. Unlike most of its siblings, it
 * does not post to the bus itself. It builds a new ParamMap with LicenseInfoCard's status text and
 * a button label from the injected context, then hands it to a BaseRequestDialog started with an
 * OnBtnClicked event. The buttons do nothing. Analytics parameters are supplied only for the
 * FirebaseEvent annotation.
 */
package app.dialog.action;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.actions.ItemProvider;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.cleaner.item.LicenseInfoCard;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.settings.ActionRegistry;

@ActionAnnotation
@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class PremiumInfoDialogAction extends BaseDialogHandler {
    public Context context;

    public PremiumInfoDialogAction() {
        // The context must be injected before doStartAction, which uses it for both the status
        // text and the button label.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowPremiumInfo;
    }

    @Override
    public final void doStartAction(Event event) {
        // Any incoming event triggers the dialog, and its params are ignored. The new map carries
        // only this class as sender plus the values added below.
        ParamMap paramMap = new ParamMap(getClass());
        paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
        paramMap.put(ParamKey.CustomDialogMessage, new LicenseInfoCard().getStatusText(this.context));
        paramMap.put(ParamKey.CustomDialogPositiveButton, this.context.getString(R.string.premium_info_button));
        new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }

    @Override
    public void onDismiss(Event event) {
        super.onDismiss(event);
    }

    @Override
    public void onClickPositiveButton(Event event) {
    }

    @Override
    public void onClickNeturalButton(Event event) {
    }

    @Override
    public void onClickNegativeButton(Event event) {
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Any other annotation type gets null.
        if (annotation instanceof FirebaseEvent) {
            return AnalyticsEvents.INSTANCE.getParam("Main", "License_Info_Pre", "Touch");
        }
        return null;
    }
}
