/*
 * Switch for CommonPreferences.p_dbAutoUpdate. Turning it on takes effect at once. Turning it off
 * opens a custom message dialog, and DbAutoUpdateDialogListener writes false only when the
 * negative button is pressed. The context field, filled by DbAutoUpdateMembersInjector, supplies
 * the dialog strings, and getUiState keeps the item Expanded in every state.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.prefs.CommonPreferences;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class DbAutoUpdateItem extends CallbackItem {

    public DbAutoUpdateItem() {
        ComponentHolder.Companion.getComponent().inject(this);

    }

    @Override
    public final void doStartAction(Event event) {
        final CommonPreferences preferences = CommonPreferences.INSTANCE;

        if (preferences.getP_dbAutoUpdate()) {
            // Turning auto update off asks for confirmation first
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            params.put(ParamKey.CustomDialogTitle, this.context.getString(R.string.preference_dialog_title_auto_update_continue));
            params.put(ParamKey.CustomDialogMessage, this.context.getString(R.string.preference_dialog_message_auto_update));
            // The negative button turns auto update off, because the listener acts only in
            // onClickNegativeButton; its label comes from the un_use resource.
            params.put(ParamKey.CustomDialogNegativeButton, this.context.getString(R.string.preference_dialog_positive_un_use));
            params.put(ParamKey.CustomDialogPositiveButton, this.context.getString(R.string.preference_dialog_negative_use));

            DbAutoUpdateDialogListener promptDialogListener = new DbAutoUpdateDialogListener(this);

            // Returns without changing the preference, so the stored value stays true until the
            // listener runs.
            promptDialogListener.startAction(new com.dorvira.alyac.event.Event(EventType.OnBtnClicked, params));

        } else {
            preferences.setP_dbAutoUpdate(true);
            this.notifyUiStateChanged();
        }

        // Runs on both paths; on the dialog path the value it sees is still true.
        this.notifyUiStateChanged();
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.CommonAutoUpdate;
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        if (annotation instanceof FirebaseEvent) {
            // Sends the inverse of the stored flag to analytics.
            return AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main","DB_Update", "Touch", !CommonPreferences.INSTANCE.getP_dbAutoUpdate());
        }

        return null;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        final EnumSet result;

        final CommonPreferences preferences = CommonPreferences.INSTANCE;

        // Trace: true gives {Selected, Expanded}; false gives {Expanded}.
        if ( preferences.getP_dbAutoUpdate() ) {
            result = EnumSet.of(UiState.Selected, UiState.Expanded);
        } else {
            result = EnumSet.of(UiState.Expanded);
        }

        return result;
    }

    public Context context;

}
