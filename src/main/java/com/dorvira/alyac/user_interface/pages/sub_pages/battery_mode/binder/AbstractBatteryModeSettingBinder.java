/*
 * Drives one battery mode's settings page: a mode on/off switch, an auto-run switch, spinners for
 * Wi-Fi, auto sync, screen-off timeout and ringer, and a brightness seek bar with an ignore
 * checkbox. Subclasses supply the mode's resources and read and write each stored value through
 * the abstract getters and setters, while this class converts between spinner positions and stored
 * values and calls onSettingChanged after each write. The constructor attaches optional content
 * and binds views, onBind then loads the brightness state and redraws, and later clicks, spinner
 * picks and module events keep the views and stored values in step. Across every setting, -100
 * means the system setting is left unchanged.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.battery_mode.binder;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;
import butterknife.OnTouch;

import app.model.HtmlUtils;
import app.util4.VersionChecks;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import intents.ActionType;
import app.modes.ChargingPowerMode;
import app.modes.SavingModeSettingsScreen;
import app.modes.SleepModeSettingsScreen;

import app.dialog3.DialogType;

import safety.issue.IssueStatus;

import permissions.PermissionCheckItem;

import app.dialog.action.BaseRequestDialog;

import analytics.ActionAnnotation;

import app.format.ScreenOffFormatter;

import app.actions.ActionItem;
import app.actions.SuggestionItem;

import app.battery2.BatteryModuleListener;

import app.battery4.BatterySettingKey;
import app.battery4.BatteryFeatureManager;

/**
 * Serves as its own seek bar listener and as a module listener, so onBind, onUnBind and onEvent
 * come from the surrounding module while the SeekBar callbacks come from the brightness bar.
 */
public abstract class AbstractBatteryModeSettingBinder implements BatteryModuleListener, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.text_view_battery_mode_info_summary)
    TextView mModeSummary;

    @BindView(R.id.text_view_text_mode_title)
    TextView mModeTitle;

    @BindView(R.id.text_view_text_mode_title_content)
    TextView mModeContent;

    @BindView(R.id.switch_mode_on_off)
    SwitchCompatEx mModeSwitch;

    @BindView(R.id.text_view_text_mode_auto_run_title)
    TextView mAutoRunTitle;

    @BindView(R.id.text_view_text_mode_auto_run_content)
    TextView mAutoRunContent;

    @BindView(R.id.switch_mode_auto_run)
    SwitchCompatEx mAutoRunSwitch;

    @BindView(R.id.layout_battery_system_setting_wifi)
    ViewGroup mWifiSettingLayout;

    @BindView(R.id.spinner_battery_mode_preference_wifi)
    Spinner mSpinnerWifi;

    @BindView(R.id.spinner_battery_mode_preference_auto_sync)
    Spinner mSpinnerAutoSync;

    @BindView(R.id.spinner_battery_mode_preference_screen_off)
    Spinner mSpinnerScreenOff;

    @BindView(R.id.spinner_battery_mode_preference_ringer)
    Spinner mSpinnerRinger;

    @BindView(R.id.check_box_brightness_ignore)
    CheckableImageView mCheckBoxBrightnessIgnore;

    @BindView(R.id.seek_bar_battery_system_setting_brightness)
    SeekBar mBrightnessSeekBar;


    // -100 leaves the system setting unchanged.
    public final List<Integer> autoSyncValues = Arrays.asList(1, 0, -100);
    /**
     * The ringer spinner's position i maps to soundValues.get(i) and back through indexOf, so this
     * list must keep the order of the entries in the sound array resource; -100, the ignore
     * choice, is last.
     */
    public final List<Integer> soundValues = Arrays.asList(2, 1, 0, -100);
    /**
     * Filled once in the constructor, in the same order as the screen-off spinner's labels.
     */
    public final ArrayList<Integer> screenOffValues = new ArrayList<>();

    public final Context context;
    public final SuggestionItem actionStarter;

    public ViewGroup contentLayout;
    /**
     * Brightness shown on the seek bar. It is set to 50 instead of -100 when brightness is
     * ignored, so the bar always has a real position to show.
     */
    public int currentValue;
    /**
     * True when the stored brightness is -100; it disables the seek bar and makes brightness
     * writes store -100.
     */
    public boolean brightnessIgnored;
    public final ScreenOffFormatter labelFormatter = new ScreenOffFormatter();

    /**
     * The order matters: content is attached before binding, and the adapters are set only after
     * binding fills the spinner fields.
     */
    public AbstractBatteryModeSettingBinder(View view, SuggestionItem actionStarter) {
        this.actionStarter = actionStarter;
        context = view.getContext();

        // A non-positive id means the mode has no extra content, and contentLayout then stays
        // null, which updateModeViews checks for.
        int contentResId = getContentLayoutResId();
        if (contentResId > 0) {
            View content = View.inflate(context, contentResId, null);

            contentLayout = view.findViewById(R.id.linear_layout_battery_mode_setting_content);
            contentLayout.addView(content);

            // Runs before ButterKnife.bind below, so every bound field is still null inside
            // onContentInflated.
            onContentInflated(content);
        }

        // Binding runs after the content is attached, so lookups search a view tree that already
        // contains the inflated content.
        ButterKnife.bind(this, view);

        ArrayAdapter<CharSequence> commonAdapter =
                ArrayAdapter.createFromResource(context, R.array.battery_mode_on_off_common_values, R.layout.common_spinner_item);
        commonAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

        ArrayAdapter<CharSequence> soundAdapter =
                ArrayAdapter.createFromResource(context, R.array.battery_mode_sound_values, R.layout.common_spinner_item);
        soundAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

        // Labels are built in step with the values, so label i describes screenOffValues.get(i);
        // with N values from the key, indexes 0 to N-1 are timeouts.
        screenOffValues.addAll(BatterySettingKey.SCREEN_OFF.getValueList());
        List<CharSequence> labelList = new ArrayList<>();
        for (int value : screenOffValues) {
            labelList.add(labelFormatter.get(context, (long) value));
        }

        // Append the "ignore" entry, which leaves the setting unchanged.
        screenOffValues.add(-100);
        // The ignore label and the -100 value are both appended last, at index N, which keeps the
        // two lists aligned.
        labelList.add(context.getString(R.string.battery_system_setting_ignore_state));

        ArrayAdapter<CharSequence> screenOffAdapter = new ArrayAdapter<>(context, R.layout.common_spinner_item, labelList);
        screenOffAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

        // Wi-Fi and auto sync share one adapter, and both spinners' positions are converted
        // through autoSyncValues (1, 0, -100).
        mSpinnerWifi.setAdapter(commonAdapter);
        mSpinnerAutoSync.setAdapter(commonAdapter);
        mSpinnerScreenOff.setAdapter(screenOffAdapter);
        mSpinnerRinger.setAdapter(soundAdapter);
        mBrightnessSeekBar.setOnSeekBarChangeListener(this);
        mBrightnessSeekBar.setPadding(0, 0, 0, 0);

        // On Q and later the Wi-Fi row is hidden, but its spinner is still bound and synced.
        if (VersionChecks.isOverQ()) {
            mWifiSettingLayout.setVisibility(View.GONE);
        }
    }

    public abstract int getContentLayoutResId();

    public abstract Class getModeClass();

    public abstract int getTitleResId();
    public abstract int getSummaryResId();

    public abstract int getAutoRunContentResId();

    public abstract boolean isAutoRunEnabled();

    public abstract int getCurrentValue();

    public abstract int getWifiValue();
    public abstract int getAutoSyncValue();
    public abstract int getScreenOffValue();
    public abstract int getSoundValue();

    public abstract void setWifiValue(int value);
    public abstract void setAutoSyncValue(int value);
    public abstract void setScreenOffValue(int value);
    public abstract void setSoundValue(int value);
    public abstract void setBrightnessValue(int value);

    public abstract void resetModeValues();

    public abstract void onContentInflated(View content);
    public abstract void onModeActivated();
    public abstract void onModeToggled();
    public abstract void onSettingChanged();

    /**
     * Example: a stored brightness of -100 gives brightnessIgnored true and currentValue 50, and
     * the bar is shown disabled at 50; a stored 30 shows an enabled bar at 30.
     */
    @Override
    public void onBind(Context context) {
        this.currentValue = getCurrentValue();
        brightnessIgnored = this.currentValue == -100;
        if (brightnessIgnored) {
            this.currentValue = 50;
        }
        updateModeViews();
    }

    @Override public void onUnBind() {}

    /**
     * Rebuilds every view from stored state, so callers use it to undo a switch flip that was not
     * acted on.
     */
    public void updateModeViews() {
        mModeTitle.setText(getTitleResId());
        mModeContent.setText(
                BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass())
                        ? R.string.battery_mode_on
                        : R.string.battery_mode_off) ;

        mModeSwitch.setCheckedEx(BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass()));

        String summary = context.getString(getSummaryResId());
        // The summary string is rendered as HTML only when it contains markup.
        mModeSummary.setText(HtmlUtils.isHtml(summary) ? HtmlUtils.fromHtml(summary) : summary);

        mAutoRunTitle.setText(R.string.battery_mode_auto_setting);
        mAutoRunSwitch.setCheckedEx(isAutoRunEnabled());
        mAutoRunContent.setText(getAutoRunContentResId());

        // The extra content is shown only while auto-run is on.
        if (contentLayout != null) {
            contentLayout.setVisibility(isAutoRunEnabled() ? View.VISIBLE : View.GONE);
        }

        syncSpinnerState();
    }

    /**
     * Converts each stored value to a spinner position with indexOf. A value missing from its list
     * gives -1.
     */
    public final void syncSpinnerState() {
        mSpinnerWifi.setSelection(autoSyncValues.indexOf(getWifiValue()));
        mSpinnerAutoSync.setSelection(autoSyncValues.indexOf(getAutoSyncValue()));
        mSpinnerScreenOff.setSelection(screenOffValues.indexOf(getScreenOffValue()));
        mSpinnerRinger.setSelection(soundValues.indexOf(getSoundValue()));

        mCheckBoxBrightnessIgnore.setChecked(brightnessIgnored);
        mBrightnessSeekBar.setEnabled(!brightnessIgnored);
        // A programmatic setProgress reaches onProgressChanged with fromUser false, so it writes
        // nothing back.
        mBrightnessSeekBar.setProgress(this.currentValue);
    }

    /**
     * Both the switch and the row around it lead here. If the DND permission must be requested
     * first, the views are redrawn so the switch shows the real mode state.
     */
    @OnClick({R.id.switch_mode_view_group, R.id.switch_mode_on_off})
    public void onClickModeOnOff() {
        if (requestDndPermissionIfDenied()) {
            updateModeViews();
        }
        else {
            // The label event is sent before onModeActivated, so the label reflects the mode state
            // before the change.
            new BatteryModeCustomLabel().startAction(new Event(EventType.OnBtnClicked));
            onModeActivated();
        }
    }

    @ActionAnnotation
    public class BatteryModeCustomLabel extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {

            if (event.type == EventType.OnBtnClicked) {
                if (getModeClass() == ChargingPowerMode.class) {
                    if (BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass())) {
                        return "MD_704_Charge_OFF_Manual_More";
                    } else {
                        return "MD_704_Charge_ON_Manual_More";
                    }
                } else if (getModeClass() == SavingModeSettingsScreen.class) {
                    if (BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass())) {
                        return "MD_714_Save_OFF_Manual_More";
                    } else {
                        return "MD_714_Save_ON_Manual_More";
                    }
                } else if (getModeClass() == SleepModeSettingsScreen.class) {
                    if (BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass())) {
                        return "MD_709_Sleep_OFF_Manual_More";
                    } else {
                        return "MD_709_Sleep_ON_Manual_More";
                    }
                }
            }

            // Any other event type or mode class gets no custom label.
            return null;
        }
    }

    /**
     * The auto-run toggle goes through the same DND check. Otherwise it starts the injected
     * action, lets the subclass flip the mode, and redraws.
     */
    @OnClick({R.id.switch_mode_auto_view_group, R.id.switch_mode_auto_run})
    public void onClickSwitch() {
        if (requestDndPermissionIfDenied()) {
            updateModeViews();
        }
        else {
            actionStarter.startAction(new Event(EventType.OnBtnClicked));
            onModeToggled();
            updateModeViews();
        }
    }

    /**
     * A request is needed only when the ringer setting would actually change (not -100) and the
     * permission status is at least Warning. Returning true tells callers to stop and redraw
     * instead of applying the change.
     */
    public final boolean requestDndPermissionIfDenied() {
        if (getSoundValue() != -100
                && PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {

            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
            params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
            params.put(ParamKey.ShowDialog, true);
            final Event showDialogEvent = new Event(EventType.OnBtnClicked, params);

            ActionType.ShowNotificationPolicyAccessSettingPage.getItem().startAction(showDialogEvent);
            return true;
        }

        return false;
    }

    /**
     * Only events with a sender that report a mode or system setting change trigger a redraw. The
     * subclass toggle hook also runs, but only when the sender is the injected action's class.
     */
    @Override
    public void onEvent(Event event) {
        if (event.hasSender()
                && (event.type == EventType.BatteryModeChanged || event.type == EventType.BatterySystemSettingChagned)) {
            updateModeViews();
            if (event.getSender().equals(actionStarter.getClass())) {
                onModeToggled();
            }
        }
    }

    @OnItemSelected(R.id.spinner_battery_mode_preference_wifi)
    public void onItemSelectedWifi(AdapterView<?> adapterView, View view, int i, long id) {
        // Wi-Fi positions are converted through autoSyncValues, the list behind the shared on/off
        // adapter.
        int selectedValue = autoSyncValues.get(i);

        // Spinner selections set by syncSpinnerState also arrive here. The comparison keeps such
        // echoes from being written back again.
        if (getWifiValue() != selectedValue) {
            setWifiValue(selectedValue);
            syncSpinnerState();
            onSettingChanged();
        }
    }

    @OnItemSelected(R.id.spinner_battery_mode_preference_auto_sync)
    public void onItemSelectedAutoSync(AdapterView<?> adapterView, View view, int i, long id) {
        // Same flow as Wi-Fi: a value is stored, resynced and reported only when it differs from
        // the stored one.
        int selectedValue = autoSyncValues.get(i);

        if (getAutoSyncValue() != selectedValue) {
            setAutoSyncValue(selectedValue);
            syncSpinnerState();
            onSettingChanged();
        }
    }

    @OnItemSelected(R.id.spinner_battery_mode_preference_screen_off)
    public void onItemSelectedAutoScreenOff(AdapterView<?> adapterView, View view, int i, long id) {
        // Index N, the appended last entry, yields -100, so picking ignore stores -100.
        int selectedValue = screenOffValues.get(i);

        if (getScreenOffValue() != selectedValue) {
            setScreenOffValue(selectedValue);
            syncSpinnerState();
            onSettingChanged();
        }
    }

    @OnItemSelected(R.id.spinner_battery_mode_preference_ringer)
    public void onItemSelectedSound(final AdapterView<?> adapterView, View view, int i, long id) {
        // The ringer value is written only when it changes. A DND permission denial is handled
        // earlier, on touch.
        int selectedValue = soundValues.get(i);

        if (getSoundValue() != selectedValue) {
            setSoundValue(selectedValue);
            syncSpinnerState();
            onSettingChanged();
        }
    }

    /**
     * A touch while the permission is missing resets the spinner to the stored value, asks for
     * notification policy access, and returns true to consume the touch so the dropdown does not
     * open.
     */
    @OnTouch(R.id.spinner_battery_mode_preference_ringer)
    public boolean onTouchRingerSpinner(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                && PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus().equalMoreSeriousThan(IssueStatus.Warning)) {

            // restore selected value.
            mSpinnerRinger.setSelection(soundValues.indexOf(getSoundValue()));

            // request notification policy access.
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.PermissionDialogMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
            params.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
            params.put(ParamKey.ShowDialog, true);
            final Event showDialogEvent = new Event(EventType.OnBtnClicked, params);

            ActionType.ShowNotificationPolicyAccessSettingPage.getItem().startAction(showDialogEvent);
            return true;
        }

        return false;
    }



    @OnClick(R.id.linear_layout_brightness_ignore)
    public void onClickBrightnessIgnore() {
        // Reads the checkbox before syncSpinnerState updates it, so the flag becomes the opposite
        // of what is shown now.
        brightnessIgnored = !mCheckBoxBrightnessIgnore.isChecked();

        // Ignoring stores -100, and un-ignoring stores the slider's remembered value, so the last
        // brightness comes back.
        int value = brightnessIgnored ? -100 : currentValue;
        if (getCurrentValue() != value) {
            setBrightnessValue(value);
            onSettingChanged();
        }

        syncSpinnerState(); // refresh the displayed values
    }

    /**
     * Opens an untitled confirm dialog. Only the positive button resets anything.
     */
    @OnClick(R.id.text_view_mode_value_reset)
    public void onClickModeValueReset() {

        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG); // no title
        params.put(ParamKey.CustomDialogMessageResID, R.string.battery_mode_preference_reset_message); // only message
        params.put(ParamKey.CustomDialogPositiveButtonResID, R.string.label_ok);
        params.put(ParamKey.CustomDialogNegativeButtonResID, R.string.label_cancel);

        BaseRequestDialog resetDialog = new BaseRequestDialog() {
            @Override
            public void onClickPositiveButton(Event event) {
                super.onClickPositiveButton(event);

                // After the subclass resets its values, brightness is reloaded the same way onBind
                // does, so a reset to -100 shows a disabled bar at 50.
                resetModeValues();
                currentValue = getCurrentValue();
                brightnessIgnored = currentValue == -100;
                if (brightnessIgnored) {
                    currentValue = 50;
                }
                syncSpinnerState();
            }
        };

        resetDialog.startAction(new Event(EventType.OnBtnClicked, params));
    }

    /**
     * Only user drags to a new position are handled. While brightness is ignored the value stored
     * stays -100, though currentValue still follows the drag.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (b && currentValue != i) {
            currentValue = i;
            int valueToSet = brightnessIgnored ? -100 : i;

            if (getCurrentValue() != valueToSet) {
                setBrightnessValue(valueToSet);
                onSettingChanged();
            }
        }
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) {}
    @Override public void onStopTrackingTouch(SeekBar seekBar) {}
}
