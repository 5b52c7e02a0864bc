/*
 * Real-time protection switch whose on/off state is the pack-install-info flag in
 * CommonPreferences. Turning it on happens at once through setRealTimeProtection(true). Turning it
 * off shows a confirmation dialog, and that dialog's negative button, handled in
 * RealTimeDetectDialogListener, calls setRealTimeProtection(false). setRealTimeProtection keeps
 * the promoted notification, a timestamp on the public board, an analytics label action, the
 * preference, the UI and the download module in step. The isMain field is set on each
 * doStartAction and decides whether the two inner label providers give a label.
 */
package app.settings;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.UiState;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.installer.DownloadModule;
import app.notification3.PromotedIssueNotifier;
import app.prefs.CommonPreferences;
import board.BoardKey;
import board.Permit;
import board.PublicBoard;

import java.lang.annotation.Annotation;
import java.util.EnumSet;

@FirebaseEvent(
        label = "N204_GPush_Battery_B_View"
)
public class AntiVirusRealTimeDetectItem extends CallbackItem {
    /**
     * Set by the component injection in the constructor; doStartAction reads the dialog strings
     * through it.
     */
    public Context context;
    /**
     * Board permit for the last-shown time of the real-time detection notification. The
     * TimestampInvalidator registered in the constructor rewrites it with the current time
     * whenever it is invalidated.
     */
    public final Permit permit;
    /**
     * Read from the IsMain event parameter, with false as the default. While it is false, both
     * inner label providers return null.
     */
    public boolean isMain;

    public AntiVirusRealTimeDetectItem() {
        // Injection runs first, so context is set before any action can read it.
        ComponentHolder.Companion.getComponent().inject(this);
        Permit permit = PublicBoard.INSTANCE.requestPermit(BoardKey.LastShowRealTimeDetectionNotiTime);
        PublicBoard.INSTANCE.putInvalidator(permit, new TimestampInvalidator());
        this.permit = permit;
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusRealTimeDetect;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Selected and Expanded while protection is on; an empty set while it is off.
        return CommonPreferences.INSTANCE.getPackInstallInfo() ? EnumSet.of(UiState.Selected, UiState.Expanded) : EnumSet.noneOf(UiState.class);
    }

    /**
     * Turning on cancels the promoted notification and writes 0 to the permit. Turning off posts
     * the notification and writes System.currentTimeMillis(). Both paths then start the matching
     * label provider with an OnBtnClicked event, save the preference, refresh the UI and toggle
     * the DownloadModule trigger.
     */
    public final void setRealTimeProtection(boolean isRealTime) {
        if (isRealTime) {
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.ANTIVIRUS_REAL_TIME_DETECT);
            PublicBoard.INSTANCE.write(this.permit, Long.valueOf(0));
            (new AntiVirusRealTimeDetectItem.RealTimeProtectOnLabelProvider()).startAction(new Event(EventType.OnBtnClicked));
        } else {
            PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.ANTIVIRUS_REAL_TIME_DETECT);
            PublicBoard.INSTANCE.write(this.permit, System.currentTimeMillis());
            (new AntiVirusRealTimeDetectItem.RealTimeProtectOffLabelProvider()).startAction(new Event(EventType.OnBtnClicked));
        }

        // The preference is saved only after the board write and the label action. getUiState,
        // doStartAction and getParameter all read this flag.
        CommonPreferences.INSTANCE.setPackInstallInfo(isRealTime);
        this.notifyUiStateChanged();
        DownloadModule.INSTANCE.toggleTrigger();
    }

    @Override
    public final void doStartAction(Event event) {
        // Stored before the branch, so label providers started from setRealTimeProtection see this
        // event's value.
        this.isMain = event.params.getBoolean(ParamKey.IsMain, false);
        // Switching protection off goes through a confirmation dialog.
        if (CommonPreferences.INSTANCE.getPackInstallInfo()) {
            ParamMap paramMap = new ParamMap(this.getClass());
            paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
            paramMap.put(ParamKey.CustomDialogTitle, this.context.getString(R.string.preference_dialog_title_safe));
            paramMap.put(ParamKey.CustomDialogMessage, this.context.getString(R.string.preferenct_dialog_message_anti_virus_on_access));
            paramMap.put(ParamKey.CustomDialogNegativeButton, this.context.getString(R.string.preference_dialog_negative_alarm_off));
            paramMap.put(ParamKey.CustomDialogPositiveButton, this.context.getString(R.string.preference_dialog_positive_alarm_on));
            Event alarmOffStart = new Event(EventType.OnBtnClicked, paramMap);
            RealTimeDetectDialogListener dialogListener = new RealTimeDetectDialogListener(this);
            // Only the negative button changes state, so closing the dialog any other way leaves
            // protection on.
            dialogListener.startAction(alarmOffStart);
        } else {
            this.setRealTimeProtection(true);
        }

        // Runs on both paths. On the dialog path the flag stays unchanged until the negative
        // button is clicked.
        this.notifyUiStateChanged();
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // Passes the negation of the current flag: with protection on, the bundle carries an off
        // value.
        return annotation instanceof FirebaseEvent ? AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Realtime", "Touch", !CommonPreferences.INSTANCE.getPackInstallInfo()) : null;
    }

    @ActionAnnotation
    public class RealTimeProtectOffLabelProvider extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            // Gives a label only on the main screen, as recorded in isMain; otherwise null.
            return isMain ? "M_Realtime_Protect_OFF" : null;
        }
    }

    @ActionAnnotation
    public class RealTimeProtectOnLabelProvider extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            return isMain ? "M_Realtime_Protect_ON" : null;
        }
    }
}
