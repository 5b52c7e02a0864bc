/*
 * Binds a battery settings panel (Wi-Fi, auto sync, brightness, screen-off timeout and ringer
 * mode) to the current system values and sends user changes back. Clicks on the two switches go
 * through an action item or the Wi-Fi controller, while brightness, ringer and timeout changes
 * write straight to their BatterySettingKey. refreshState reads every value back into the widgets;
 * it runs on onBind and whenever a BatterySystemSettingChagned event with a sender arrives. The
 * constructor must run first because it fills the sorted timeout list that spinner positions index
 * into.
 */
package battery.settings;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import app.action.SenderItemType;
import app.actions.SuggestionItem;
import app.battery4.BatterySettingKey;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.format.ScreenOffFormatter;
import app.wifi.control.WifiController;
import intents.ActionType;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BatterySystemSettingView implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public final Context context;
    public final SwitchCompatEx wifiSwitch, autoSyncSwitch;
    public final SeekBar brightnessBar;
    public final Spinner timeoutSpinner;
    public final TextView autoBrightnessText;
    public final View soundButton, vibrateButton, silentButton;

    /**
     * Action item that receives the ToggleSystemSetting event built in onClickAutoSyncButton.
     */
    public final SuggestionItem action;

    /**
     * Reassigned in the constructor to the fixed order sound, vibrate, silent, and scanned by
     * selectRingerButton.
     */
    public List<View> ringerButtons = new ArrayList<>();

    public BatterySystemSettingView(final Context context, View view) {
        this.context = context;
        wifiSwitch = (SwitchCompatEx) view.findViewById(R.id.switch_battery_system_setting_wifi);
        brightnessBar = (SeekBar) view.findViewById(R.id.seek_bar_battery_system_setting_brightness);
        autoBrightnessText = (TextView) view.findViewById(R.id.text_view_battery_system_setting_brightness_auto);
        timeoutSpinner = (Spinner) view.findViewById(com.igaworks.ssp.R.id.spinner);
        autoSyncSwitch = (SwitchCompatEx) view.findViewById(R.id.switch_battery_system_setting_auto_sync);

        soundButton = view.findViewById(R.id.button_ringer_setting_sound);
        vibrateButton = view.findViewById(R.id.button_ringer_setting_vibrate);
        silentButton = view.findViewById(R.id.button_ringer_setting_silent);
        ringerButtons = Arrays.asList(soundButton, vibrateButton, silentButton);

        wifiSwitch.setOnClickListener(this);
        autoSyncSwitch.setOnClickListener(this);

        soundButton.setOnClickListener(this);
        vibrateButton.setOnClickListener(this);
        silentButton.setOnClickListener(this);

        timeoutSpinner.setOnItemSelectedListener(new ScreenOffSpinnerListener(this));

        action = SenderItemType.BatterySystemSetting.getItem();

        brightnessBar.setOnSeekBarChangeListener(this);
        brightnessBar.setPadding(0, 0, 0, 0);

        // Timeout Spinner
        screenOffTimeouts.addAll(BatterySettingKey.SCREEN_OFF.getValueList());
        int initScreenOffTimeout = (int)BatterySettingKey.SCREEN_OFF.getCurrentValue(context);
        if (!screenOffTimeouts.contains(initScreenOffTimeout)) {
            screenOffTimeouts.add(initScreenOffTimeout);
            Collections.sort(screenOffTimeouts);
        }
        refreshTimeoutSpinner();
        timeoutSpinner.setSelection(screenOffTimeouts.indexOf(initScreenOffTimeout));

        // Ringer
        soundButton.setTag(2);
        vibrateButton.setTag(1);
        silentButton.setTag(0);
    }

    public void onBind() {
        refreshState();
    }

    public void onUnbind() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The ringer buttons share one handler that reads their tag.
        switch (v.getId()) {
            case R.id.switch_battery_system_setting_wifi:
                onClickWifiSettingButton(v);
                break;
            case R.id.switch_battery_system_setting_auto_sync:
                onClickAutoSyncButton(v);
                break;
            case R.id.button_ringer_setting_sound:
            case R.id.button_ringer_setting_vibrate:
            case R.id.button_ringer_setting_silent:
                onClickRingerSettingButton(v);
                break;

        }
    }

    public void onClickAutoSyncButton(View v) {
        Event actionEvent = new Event(EventType.ToggleSystemSetting);

        // The key comes from the clicked view's id, so Wi-Fi maps to WIFI and auto sync maps to
        // AUTO_SYNC. Any other id leaves it null when it is put into the params.
        BatterySettingKey key = null;
        switch (v.getId()) {
            case R.id.switch_battery_system_setting_wifi:
                key = BatterySettingKey.WIFI;
                break;
            case R.id.switch_battery_system_setting_auto_sync:
                key = BatterySettingKey.AUTO_SYNC;
                break;
        }
        actionEvent.params.put(ParamKey.ItemAction, key);
        action.startAction(actionEvent);
    }

    public void onClickRingerSettingButton(View v) {
        // If the ringer permission status is Warning or more serious, the click opens the
        // notification policy access page with its explanatory messages and returns without
        // changing the ringer mode.
        if (PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus()
                .equalMoreSeriousThan(IssueStatus.Warning)) {
            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
            params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
            params.put(ParamKey.ShowDialog, true);

            ActionType.ShowNotificationPolicyAccessSettingPage.getItem().startAction(new Event(EventType.OnBtnClicked, params));
            return;
        }

        // The mode is written first and the buttons are then reselected at once, without waiting
        // for a refresh event.
        int ringerMode = (Integer) v.getTag();
        BatterySettingKey.RINGER.setValue(context, ringerMode);
        selectRingerButton(ringerMode);
    }

    public void onClickWifiSettingButton(View v) {
        WifiController.INSTANCE.toggleWifi();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are written back. Calls to setProgress in refreshState also reach this
        // listener, and skipping them keeps a refresh from writing brightness.
        if(fromUser) {
            BatterySettingKey.BRIGHTNESS.setValue(context, progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    public void onEvent(Event event) {
        // Events without a sender are ignored entirely.
        if (!event.hasSender()) {
            return;
        }

        if (event.type == EventType.BatterySystemSettingChagned) {
            refreshState();
        }
    }

    /**
     * Kept sorted ascending, and spinner position i shows entry i, so indexOf on this list gives
     * the spinner position.
     */
    public final ArrayList<Integer> screenOffTimeouts = new ArrayList<>();
    /**
     * Rebuilds the adapter from scratch with one formatted label per timeout, in list order. The
     * caller must set the selection again afterwards.
     */
    public final void refreshTimeoutSpinner() {
        List<String> entries = new ArrayList<>();
        for (final int timeout : screenOffTimeouts) {
            entries.add(new ScreenOffFormatter().get(context, (long) timeout));
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(context, R.layout.common_spinner_item, entries);
        adapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
        timeoutSpinner.setAdapter(adapter);
    }

    public final void refreshState() {
        // Any nonzero stored value counts as on.
        wifiSwitch.setCheckedEx(BatterySettingKey.WIFI.getCurrentValue(context) != 0);
        int brightness = (int)BatterySettingKey.BRIGHTNESS.getCurrentValue(context);
        // -1 stands for automatic brightness
        boolean isAutoBrightness = (brightness == -1);
        if(isAutoBrightness) {
            // The bar is parked at 50 while auto brightness is on, and the auto label is shown
            // instead.
            brightness = 50;
        }
        brightnessBar.setProgress(brightness);
        autoBrightnessText.setVisibility(isAutoBrightness ? View.VISIBLE : View.GONE);
        autoSyncSwitch.setCheckedEx(BatterySettingKey.AUTO_SYNC.getCurrentValue(context) != 0);

        selectRingerButton((int) BatterySettingKey.RINGER.getCurrentValue(context));

        int screenOffTimeout = (int)BatterySettingKey.SCREEN_OFF.getCurrentValue(context);
        int selectedIndex = screenOffTimeouts.indexOf(screenOffTimeout);
        // The spinner is only rebuilt when its position no longer matches the system value. A
        // value not in the list is inserted and sorted in, and its new index is found again before
        // selecting. For example, with 15, 30, 60 and a system value of 20, the list becomes 15,
        // 20, 30, 60 and position 1 is selected.
        if (timeoutSpinner.getSelectedItemPosition() != selectedIndex) {
            if (selectedIndex == -1) {
                screenOffTimeouts.add(screenOffTimeout);
                Collections.sort(screenOffTimeouts);
                selectedIndex = screenOffTimeouts.indexOf(screenOffTimeout);
            }
            refreshTimeoutSpinner();
            timeoutSpinner.setSelection(selectedIndex);
        }
    }

    /**
     * Marks only the button whose tag equals mode as selected. That button is moved to the front
     * of its parent's children so it is drawn over its siblings. A mode matching no tag leaves all
     * three unselected.
     */
    public final void selectRingerButton(int mode) {
        for (int i = 0; i < ringerButtons.size(); i++) {
            boolean selected = mode == (Integer) ringerButtons.get(i).getTag();
            ringerButtons.get(i).setSelected(selected);
            if (selected) {
                ringerButtons.get(i).getParent().bringChildToFront(ringerButtons.get(i));
            }
        }
    }
}
