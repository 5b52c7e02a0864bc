/*
 * Base for a battery-mode settings panel: a subclass supplies resource IDs and preference getters
 * and setters, while this class finds the controls in the given view, fills the spinners, and
 * turns clicks, spinner picks and slider drags into setter calls followed by initMode. onBind
 * loads the brightness state and calls refreshViews, which shows the mode state and ends in
 * refreshControls, mapping stored values back to spinner positions through the value lists. The
 * brightness and brightnessIgnored fields are shared with BatteryModeDialogListener, and ringer
 * changes are held back by a permission check here and in BatteryModeTouchListener.
 */
package app.battery2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.battery4.BatteryFeatureManager;
import app.battery4.BatterySettingKey;
import app.dialog.action.BaseRequestDialog;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.format.ScreenOffFormatter;
import app.model.HtmlUtils;
import app.modes.ChargingPowerMode;
import app.modes.SavingModeSettingsScreen;
import app.modes.SleepModeSettingsScreen;
import permissions.PermissionCheckItem;
import safety.issue.IssueStatus;
import app.util4.StringUtils;
import app.util4.VersionChecks;
import analytics.ActionAnnotation;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.SwitchCompatEx;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import intents.ActionType;

public abstract class BatteryModeSettingView implements BatteryModuleListener, SeekBar.OnSeekBarChangeListener,
		View.OnClickListener, AdapterView.OnItemSelectedListener {
	/**
	 * Stored values for the Wi-Fi and auto-sync spinners, by position; its order has to line up
	 * with the battery_mode_on_off_common_values array shown in those spinners.
	 */
	public final List toggleValues;
	/**
	 * Stored ringer values by spinner position, aligned with the battery_mode_sound_values array.
	 */
	public final List ringerValues;
	/**
	 * Screen-off timeouts from BatterySettingKey.SCREEN_OFF followed by -100, each at the same
	 * index as its label in the screen-off adapter.
	 */
	public final ArrayList screenOffValues;
	public final ScreenOffFormatter screenOffFormatter;
	public final Context context;
	/**
	 * Set only when getLayoutResId returns a positive ID; otherwise null, and refreshViews skips
	 * it.
	 */
	public ViewGroup contentContainer;
	/**
	 * Slider position; kept while brightness is ignored so that unticking the ignore box stores it
	 * again.
	 */
	public int brightness;
	public boolean brightnessIgnored;
	public final TextView summaryText;
	public final TextView titleText;
	public final TextView modeValueText;
	public final SwitchCompatEx modeSwitch;
	public final TextView autoRunTitleText;
	public final TextView autoRunContentText;
	public final SwitchCompatEx autoRunSwitch;
	public final ViewGroup wifiLayout;
	public final Spinner wifiSpinner;
	public final Spinner autoSyncSpinner;
	public final Spinner screenOffSpinner;
	public final Spinner ringerSpinner;
	public final CheckableImageView brightnessIgnoreCheckBox;
	public final SeekBar brightnessSeekBar;
	/**
	 * Action item started by the auto-run switch; onEvent compares an event's sender with its
	 * class to decide whether to call notifyPreferenceChanged.
	 */
	public final SuggestionItem eventSender;

	public abstract void initMode();
	public abstract boolean isAutoRunEnabled();
	public abstract void notifyPreferenceChanged();
	public abstract int getAutoSyncValue();
	public abstract int getBrightnessValue();
	public abstract Class getModeClass();
	public abstract int getAutoRunDescriptionResId();
	public abstract int getRingerMode();
	public abstract int getScreenOffTimeout();
	public abstract int getSummaryResId();
	public abstract int getTitleResId();
	public abstract int getWifiValue();
	public abstract int getLayoutResId();
	public abstract void onContentInflated(View contentView);

	@Override
	public void onBind(Context context) {
		// -100 stores an ignored brightness; the slider then rests at 50
		this.brightness = this.getBrightnessValue();
		this.brightnessIgnored = this.brightness == -100;
		if (this.brightnessIgnored) {
			this.brightness = 50;
		}

		this.refreshViews();
	}

	@Override
	public void onUnBind() {
	}

	@Override
	public void onEvent(Event event) {
		// Events without a sender are dropped; a mode or system-setting change from any sender
		// refreshes the panel, and only one whose sender equals the class of eventSender also
		// notifies the preference change.
		if (event.hasSender()) {
			EventType type = event.type;
			if (type == EventType.BatteryModeChanged || type == EventType.BatterySystemSettingChagned) {
				this.refreshViews();
				if (event.getSender().equals(this.eventSender.getClass())) {
					this.notifyPreferenceChanged();
				}
			}
		}

	}

	public void refreshViews() {
		titleText.setText(getTitleResId());
		int modeValue = BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass()) ? R.string.battery_mode_on : R.string.battery_mode_off;
		modeValueText.setText(modeValue);
		boolean isAppliedMode = BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(getModeClass());
		modeSwitch.setCheckedEx(isAppliedMode);
		String summaryString = context.getString(getSummaryResId());
		// Summary strings that look like HTML are rendered through HtmlUtils instead of being
		// shown as plain text.
		if (StringUtils.isHtml(summaryString)) {
			summaryText.setText(HtmlUtils.fromHtml(summaryString));
		} else {
			summaryText.setText(summaryString);
		}
		autoRunTitleText.setText(R.string.battery_mode_auto_setting);
		autoRunSwitch.setCheckedEx(isAutoRunEnabled());
		autoRunContentText.setText(getAutoRunDescriptionResId());
		// The extra content is shown only while auto-run is on.
		if (contentContainer != null)
			contentContainer.setVisibility(isAutoRunEnabled() ? View.VISIBLE : View.GONE);
		refreshControls();
	}

	public final void refreshControls() {
		// Each stored value is looked up in its value list and the index becomes the spinner
		// position; for example a stored Wi-Fi value of 0 is index 1 in toggleValues, so position
		// 1 is selected. Selections set here can come back through onItemSelected, where the
		// equality guards skip the write because the value already matches.
		Integer wifi = getWifiValue();
		int selection = toggleValues.indexOf(wifi);
		wifiSpinner.setSelection(selection);

		selection = toggleValues.indexOf(getAutoSyncValue());
		autoSyncSpinner.setSelection(selection);

		selection = screenOffValues.indexOf(getScreenOffTimeout());
		screenOffSpinner.setSelection(selection);

		selection = ringerValues.indexOf(getRingerMode());
		ringerSpinner.setSelection(selection);

		// The slider is disabled while ignored but still shows the remembered position, which is
		// 50 after loading a stored -100.
		brightnessIgnoreCheckBox.setChecked(brightnessIgnored);
		brightnessSeekBar.setEnabled(!brightnessIgnored);
		brightnessSeekBar.setProgress(brightness);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.switch_mode_view_group || view.getId() == R.id.switch_mode_on_off) {
			onClickModeOnOff();
		} else if (view.getId() == R.id.switch_mode_auto_view_group || view.getId() == R.id.switch_mode_auto_run) {
			onClickSwitch();
		} else if (view.getId() == R.id.linear_layout_brightness_ignore) {
			// The box's state is read before it changes: if it was ticked, brightness is no longer
			// ignored and the remembered brightness is stored; otherwise -100 is stored. For
			// example, ticked with brightness 70 stores 70, and unticked stores -100.
			// refreshControls then redraws the box from brightnessIgnored.
			final boolean checked = brightnessIgnoreCheckBox.isChecked();
			brightnessIgnored = !checked;

			final int updatedBrightness;
			if (checked) {
				updatedBrightness = brightness;
			} else {
				updatedBrightness = -100;
			}

			// Skipping an unchanged value avoids rewriting the preference and re-running initMode.
			if (getBrightnessValue() != updatedBrightness) {
				setBrightnessValue(updatedBrightness);
				initMode();
			}

			refreshControls();
		} else if (view.getId() == R.id.text_view_mode_value_reset) {
			// Asks for confirmation before resetting; the positive button in
			// BatteryModeDialogListener does the reset and redraws the controls.
			ParamMap param = new ParamMap(this.getClass());
			param.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
			param.put(ParamKey.CustomDialogMessageResID, R.string.battery_mode_preference_reset_message);
			param.put(ParamKey.CustomDialogPositiveButtonResID, R.string.label_ok);
			param.put(ParamKey.CustomDialogNegativeButtonResID, R.string.label_cancel);
			BaseRequestDialog listener = new BatteryModeDialogListener(this);
			listener.startAction(new Event(EventType.OnBtnClicked, param));
		}
	}

	public void onClickModeOnOff() {
		final boolean showPermissionGuideDialog = this.showPermissionDialogIfNeeded();
		// When the permission dialog is shown nothing is toggled, and refreshViews puts the switch
		// back to the mode's actual applied state.
		if (showPermissionGuideDialog) {
			this.refreshViews();
		} else {
			// The label action runs before toggleMode, so its label reflects the state before the
			// switch: an applied mode yields an OFF label.
			ActionItem action = new BatteryModeLabelProvider();
			action.startAction(new Event(EventType.OnBtnClicked));
			this.toggleMode();
		}
	}

	public abstract void toggleMode();

	public void onClickSwitch() {
		final boolean showPermissionGuideDialog = this.showPermissionDialogIfNeeded();
		if (showPermissionGuideDialog) {
			this.refreshViews();
		} else {
			Event event = new Event(EventType.OnBtnClicked);
			// Starts the auto-run action, then notifies the preference change and redraws so the
			// switch and content match the new state.
			eventSender.startAction(event);
			notifyPreferenceChanged();
			refreshViews();
		}
	}

	@ActionAnnotation
	public class BatteryModeLabelProvider extends ActionItem {
		@Override
		public String getCustomLabel(Event event, Annotation annotation) {
			if (event.type == EventType.OnBtnClicked) {
				if (BatteryModeSettingView.this.getModeClass() == ChargingPowerMode.class) {
					return BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(BatteryModeSettingView.this.getModeClass()) ? "MD_704_Charge_OFF_Manual_More" : "MD_704_Charge_ON_Manual_More";
				} else if (BatteryModeSettingView.this.getModeClass() == SavingModeSettingsScreen.class) {
					return BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(BatteryModeSettingView.this.getModeClass()) ? "MD_714_Save_OFF_Manual_More" : "MD_714_Save_ON_Manual_More";
				} else if (BatteryModeSettingView.this.getModeClass() == SleepModeSettingsScreen.class) {
					return BatteryFeatureManager.INSTANCE.isCurrentAppliedMode(BatteryModeSettingView.this.getModeClass()) ? "MD_709_Sleep_OFF_Manual_More" : "MD_709_Sleep_ON_Manual_More";
				}
			}

			return null;
		}
	}

	public BatteryModeSettingView(View view, SuggestionItem eventSender) {
		toggleValues = Arrays.asList(1, 0, -100);
		ringerValues = Arrays.asList(2, 1, 0, -100);
		screenOffValues = new ArrayList();
		screenOffFormatter = new ScreenOffFormatter();
		this.eventSender = eventSender;

		context = view.getContext();
		// getLayoutResId and onContentInflated are called while the subclass is still being
		// constructed, so an override that reads the subclass's own instance fields sees their
		// default values.
		int resID = getLayoutResId();
		// A result of 0 or less means no extra content, and contentContainer stays null.
		if (resID > 0) {
			View contentView = View.inflate(context, resID, null);
			contentContainer = view.findViewById(R.id.linear_layout_battery_mode_setting_content);
			contentContainer.addView(contentView);
			onContentInflated(contentView);

		}
		summaryText = view.findViewById(R.id.text_view_battery_mode_info_summary);
		titleText = view.findViewById(R.id.text_view_text_mode_title);
		modeValueText = view.findViewById(R.id.text_view_text_mode_title_content);
		modeSwitch = view.findViewById(R.id.switch_mode_on_off);
		autoRunTitleText = view.findViewById(R.id.text_view_text_mode_auto_run_title);
		autoRunContentText = view.findViewById(R.id.text_view_text_mode_auto_run_content);
		autoRunSwitch = view.findViewById(R.id.switch_mode_auto_run);
		wifiLayout = view.findViewById(R.id.layout_battery_system_setting_wifi);
		wifiSpinner = view.findViewById(R.id.spinner_battery_mode_preference_wifi);
		autoSyncSpinner = view.findViewById(R.id.spinner_battery_mode_preference_auto_sync);
		screenOffSpinner = view.findViewById(R.id.spinner_battery_mode_preference_screen_off);
		ringerSpinner = view.findViewById(R.id.spinner_battery_mode_preference_ringer);
		brightnessIgnoreCheckBox = view.findViewById(R.id.check_box_brightness_ignore);
		brightnessSeekBar = view.findViewById(R.id.seek_bar_battery_system_setting_brightness);

		view.findViewById(R.id.switch_mode_view_group).setOnClickListener(this);
		view.findViewById(R.id.switch_mode_on_off).setOnClickListener(this);
		view.findViewById(R.id.switch_mode_auto_view_group).setOnClickListener(this);
		view.findViewById(R.id.switch_mode_auto_run).setOnClickListener(this);
		view.findViewById(R.id.linear_layout_brightness_ignore).setOnClickListener(this);

		wifiSpinner.setOnItemSelectedListener(this);
		autoSyncSpinner.setOnItemSelectedListener(this);
		screenOffSpinner.setOnItemSelectedListener(this);
		ringerSpinner.setOnItemSelectedListener(this);
		// Only the ringer spinner gets the touch listener, which blocks it while
		// BatteryModeNougatPermissionDenied is at Warning or worse.
		ringerSpinner.setOnTouchListener(new BatteryModeTouchListener(this));

		ArrayAdapter toggleOnOffArrayAdapter = ArrayAdapter.createFromResource(this.context, R.array.battery_mode_on_off_common_values, R.layout.common_spinner_item);
		toggleOnOffArrayAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

		ArrayAdapter ringerArrayAdapter = ArrayAdapter.createFromResource(this.context, R.array.battery_mode_sound_values, R.layout.common_spinner_item);
		ringerArrayAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

		// Builds the labels in the same order as the values, then appends -100 and the ignore
		// label together, so index i of both lists names the same choice.
		screenOffValues.addAll(BatterySettingKey.SCREEN_OFF.getValueList());
		final List screenOffStrings = new ArrayList();
		Iterator iterator = screenOffValues.iterator();

		while (iterator.hasNext()) {
			final int timeout = (Integer) iterator.next();
			screenOffStrings.add(screenOffFormatter.get(context, (long) timeout));
		}

		screenOffValues.add(-100);
		screenOffStrings.add(context.getString(R.string.battery_system_setting_ignore_state));
		ArrayAdapter screenOffAdapter = new ArrayAdapter(context, R.layout.common_spinner_item, screenOffStrings);
		screenOffAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);

		wifiSpinner.setAdapter(toggleOnOffArrayAdapter);
		// Wi-Fi and auto-sync share one adapter because both map positions through toggleValues.
		autoSyncSpinner.setAdapter(toggleOnOffArrayAdapter);
		screenOffSpinner.setAdapter(screenOffAdapter);
		ringerSpinner.setAdapter(ringerArrayAdapter);
		brightnessSeekBar.setOnSeekBarChangeListener(this);
		final SeekBar seekBar = brightnessSeekBar;
		seekBar.setPadding(0, 0, 0, 0);
		// The Wi-Fi row is hidden when VersionChecks.isOverQ() is true; its spinner is still
		// filled and listened to.
		if (VersionChecks.isOverQ())
			this.wifiLayout.setVisibility(View.GONE);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Each branch maps the position through the same list refreshControls uses, and only a
		// changed value is stored, redrawn and followed by initMode.
		if (parent.getId() == R.id.spinner_battery_mode_preference_wifi) {
			int value = (int) toggleValues.get(position);
			if (getWifiValue() != value) {
				setWifiValue(value);
				refreshControls();
				initMode();
			}
		} else if (parent.getId() == R.id.spinner_battery_mode_preference_auto_sync) {
			int value = (int) toggleValues.get(position);
			if (getAutoSyncValue() != value) {
				setAutoSyncValue(value);
				refreshControls();
				initMode();
			}
		} else if (parent.getId() == R.id.spinner_battery_mode_preference_screen_off) {
			final int value = (int) screenOffValues.get(position);
			if (getScreenOffTimeout() != value) {
				setScreenOffTimeout(value);
				refreshControls();
				initMode();
			}
		} else if (parent.getId() == R.id.spinner_battery_mode_preference_ringer) {
			final int value = (int) ringerValues.get(position);
			if (getRingerMode() != value) {
				setRingerMode(value);
				refreshControls();
				initMode();
			}
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser filters out setProgress calls from refreshControls, so redraws do not write
		// back. While ignored, the stored value stays -100 even if brightness moves; dragging to
		// 80 when not ignored stores 80.
		if (fromUser && brightness != progress) {
			brightness = progress;
			final int updatedValue = brightnessIgnored ? -100 : brightness;
			if (getBrightnessValue() != updatedValue) {
				setBrightnessValue(updatedValue);
				initMode();
			}
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	public abstract void setAutoSyncValue(int value);

	public abstract void setBrightnessValue(int value);

	public abstract void setRingerMode(int value);

	public abstract void setScreenOffTimeout(int value);

	public abstract void setWifiValue(int value);

	public abstract void resetSettings();

	public final boolean showPermissionDialogIfNeeded() {
		// The check applies only when the ringer setting is not -100; a status of Warning or worse
		// starts the ShowNotificationPolicyAccessSettingPage action with ShowDialog set and
		// returns true so callers stop.
		final int value = getRingerMode();
		if (value != -100) {
			final IssueStatus status = PermissionCheckItem.BatteryModeNougatPermissionDenied.getStatus();
			final boolean permissionRequired = status.equalMoreSeriousThan(IssueStatus.Warning);
			if (permissionRequired) {
				ParamMap param = new ParamMap(this.getClass());
				param.put(ParamKey.PermissionDialogMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_dialog_content);
				param.put(ParamKey.PermissionFloatingMessageResID, R.string.permission_battery_mode_special_do_not_distrub_setting_floating_content);
				param.put(ParamKey.ShowDialog, true);
				SuggestionItem action = ActionType.ShowNotificationPolicyAccessSettingPage.getItem();
				action.startAction(new Event(EventType.OnBtnClicked, param));
				return true;
			}
		}

		return false;
	}
}
