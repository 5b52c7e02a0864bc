/*
 * Drives the device admin setting entry: a click either asks the user to confirm disabling admin
 * or requests the enable dialog, depending on DeviceAdminManager's current state. State changes
 * come back through onEvent, the EventBus subscriber onTrigger, or the disable dialog listener.
 * Each of these calls updateStatus, which tells the registered UiStateListener to redraw, and
 * getUiState then reports Selected while admin is enabled. The context must be injected by the
 * constructor before doStartAction builds the dialog strings.
 */
package app.page;

import android.content.Context;
import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.CallbackItem;
import app.actions.ItemProvider;
import app.actions.StatusUpdatable;
import app.actions.UiState;
import app.actions.UiStateListener;
import app.deviceadmin.DeviceAdminManager;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.ComponentHolder;
import app.settings.ActionRegistry;
import event.bus.EventBuses;
import event.bus.EventTarget;

import java.lang.annotation.Annotation;
import java.lang.ref.WeakReference;
import java.util.EnumSet;

import javax.inject.Inject;

@FirebaseEvent(label = "N204_GPush_Battery_B_View")
public class DeviceAdminSettingAction extends CallbackItem implements StatusUpdatable {
    /**
     * Held weakly so the action does not keep the listener alive; updateStatus skips the
     * notification once the listener is collected.
     */
    public WeakReference stateChangedCallbackRef;

    @Inject
    public Context context;

    public DeviceAdminSettingAction() {
        // Fills the injected context field, which doStartAction and
        // DeviceAdminDisableDialogListener both read.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public void setStateChangedCallback(UiStateListener callback) {
        // Each call replaces the previous listener, so only one listener is notified.
        stateChangedCallbackRef = new WeakReference<>(callback);
    }

    @Override
    public void updateStatus() {
        // Does nothing when no callback was set or its referent has been garbage collected.
        if (stateChangedCallbackRef != null && stateChangedCallbackRef.get() != null)
            ((UiStateListener) stateChangedCallbackRef.get()).onUiStateChanged(this);
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.ShowDeviceAdminSettingPage;
    }

    @Override
    public final void doStartAction(Event event) {
        // Only button clicks act; other event types are ignored.
        if (event.type == EventType.OnBtnClicked) {
            if (DeviceAdminManager.getInstance().isEnabled()) {
                // Admin is enabled, so a custom message dialog is started through
                // DeviceAdminDisableDialogListener with this action as owner. The negative slot
                // carries the disable_dialog_ok text and the positive slot the cancel text,
                // matching the listener, whose negative handler removes the admin.
                ParamMap userParam = new ParamMap();
                userParam.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
                userParam.put(ParamKey.CustomDialogTitle, context.getString(R.string.preference_dialog_title_safe_alyac_m));
                userParam.put(ParamKey.CustomDialogMessage, context.getString(R.string.device_admin_setting_disable_dialog_message));
                userParam.put(ParamKey.CustomDialogNegativeButton, context.getString(R.string.device_admin_setting_disable_dialog_ok));
                userParam.put(ParamKey.CustomDialogPositiveButton, context.getString(R.string.device_admin_setting_disable_dialog_cancel));
                DeviceAdminDisableDialogListener listener = new DeviceAdminDisableDialogListener(this);
                listener.startAction(new Event(EventType.OnBtnClicked, userParam));
            } else {
                // Admin is disabled, so the enable dialog is requested from the dialog center and
                // shown in the current activity.
                ParamMap param = new ParamMap(this.getClass());
                param.put(ParamKey.DialogId, DialogType.DEVICE_ADMIN_ENABLE_DIALOG);
                param.put(ParamKey.DialogShowInCurrentActivity, true);
                EventBuses.postTo(EventType.RequestDialog, param, EventTarget.toDialogCenter);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Refreshes only when the activity result carries all three keys and request code 2001.
        // The result code and data are not inspected.
        if (event.type == EventType.OnActivityResult) {
            if (event.params.containsKey(ParamKey.ActivityRequestCode)
                    && event.params.containsKey(ParamKey.ActivityResultCode)
                    && event.params.containsKey(ParamKey.ActivityResultData)) {
                int requestCode = event.params.getInt(ParamKey.ActivityRequestCode, -1);
                if (requestCode == 2001) {
                    updateStatus();
                }
            }
        } else if (event.type == EventType.RefreshPageFragment) {
            // RefreshPageFragment events re-read the admin state unconditionally.
            updateStatus();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onTrigger(DeviceAdminManager event) {
        updateStatus();
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // Selected reflects the live DeviceAdminManager state at the moment of the call.
        if (DeviceAdminManager.getInstance().isEnabled()) {
            return EnumSet.of(UiState.Selected);
        }
        return EnumSet.noneOf(UiState.class);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        Bundle param = null;
        if (annotation instanceof FirebaseEvent) {
            // The flag passed is true while admin is currently disabled. Non-FirebaseEvent
            // annotations get null.
            param = AnalyticsEvents.INSTANCE.getParamOnOffPostfixName("Main", "Device_Admin", "Touch", DeviceAdminManager.getInstance().isEnabled() == false);
        }
        return param;
    }

}
