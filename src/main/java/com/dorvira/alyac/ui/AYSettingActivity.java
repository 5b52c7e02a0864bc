/*
 * Shows a settings screen that ties spinners and on/off switch rows to values stored in
 * AYDBPreference. onCreate sets up three spinners whose selected position is written straight into
 * preferences. It then builds a map from each switch row's frame id to its boolean preference and
 * to that row's image and frame views, and registers this activity as the click listener on every
 * frame. A click flips the preference, runs any app-level step that reapplies it, and then
 * updateSettings redraws every switch image from the stored values. The app rank row opens a
 * dialog instead, and a positive answer there saves three checkbox states.
 */
package com.dorvira.alyac.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYDBPreference;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.common.PreferenceType.DataSetBoolean;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AYSettingActivity extends AYFrameActivity implements View.OnClickListener, AYDialogSelectListener {

	/**
	 * Shared app preference store. Every spinner and switch reads and writes through it, so a
	 * change is stored at once with no separate save step.
	 */
	AYDBPreference pref;
	Spinner spResvDay;
	Spinner spResvTime;
	Spinner spSavePeroid;
	ViewGroup appRank;
	/**
	 * Keyed by the clickable frame's view id. first holds the boolean preference; second pairs the
	 * switch image to redraw with the frame that receives clicks.
	 */
	Map<Integer, Pair<DataSetBoolean, Pair<ImageView, ViewGroup>>> values;
	/**
	 * Entry view of values, used by both onCreate and updateSettings. It is assigned only after
	 * all puts, so updateSettings cannot run before onCreate reaches that point.
	 */
	Set<Map.Entry<Integer, Pair<DataSetBoolean, Pair<ImageView, ViewGroup>>>> valuesSet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.setting_layout);
		pref = AYApp.getInstance().getDBPreference();
		values = new HashMap<Integer, Pair<DataSetBoolean, Pair<ImageView, ViewGroup>>>();

		spResvDay = (Spinner) findViewById(R.id.settings_spector_spinner_1_1);
		spResvTime = (Spinner) findViewById(R.id.settings_spector_spinner_1_2);
		spSavePeroid = (Spinner) findViewById(R.id.settings_spector_spinner_2_1);
		appRank = (ViewGroup) findViewById(R.id.settings_spector_sw_3_frame);
		// The app rank frame is not in values. onClick checks its id first and opens a dialog
		// instead of toggling a boolean.
		appRank.setOnClickListener(this);

		spResvDay.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The spinner position itself is stored, so the order of R.array.settings_days
				// must line up with the stored values; picking the third entry stores 2. The alarm
				// is rescheduled right away so the new day takes effect.
				pref.getReserveScanDay().setValue(spResvDay.getSelectedItemPosition());
				AYApp.getInstance().setAlarmReservation();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		spResvTime.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				pref.getReserveScanTime().setValue(spResvTime.getSelectedItemPosition());
				AYApp.getInstance().setAlarmReservation();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});
		spSavePeroid.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Only the preference changes here; unlike the other two spinners, no app-level
				// call follows.
				pref.getRecordTerm().setValue(spSavePeroid.getSelectedItemPosition());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		ArrayAdapter<CharSequence> day = ArrayAdapter.createFromResource(this, R.array.settings_days,
				android.R.layout.simple_spinner_item);
		day.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spResvDay.setAdapter(day);
		ArrayAdapter<CharSequence> time = ArrayAdapter.createFromResource(this, R.array.settings_times,
				android.R.layout.simple_spinner_item);
		time.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spResvTime.setAdapter(time);
		ArrayAdapter<CharSequence> peroid = ArrayAdapter.createFromResource(this, R.array.settings_peroid,
				android.R.layout.simple_spinner_item);
		peroid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spSavePeroid.setAdapter(peroid);
		// Restores each spinner to its stored position; passing false skips the selection
		// animation.
		spResvDay.setSelection(pref.getReserveScanDay().getValue(), false);
		spResvTime.setSelection(pref.getReserveScanTime().getValue(), false);
		spSavePeroid.setSelection(pref.getRecordTerm().getValue(), false);

		// 기초
		values.put(R.id.settings_basement_sw_1_frame,
				Pair.create(pref.getUse3g(), Pair.create((ImageView) findViewById(R.id.settings_basement_sw_1),
						(ViewGroup) findViewById(R.id.settings_basement_sw_1_frame))));
		values.put(R.id.settings_basement_sw_2_frame,
				Pair.create(pref.getUsewifi(), Pair.create((ImageView) findViewById(R.id.settings_basement_sw_2),
						(ViewGroup) findViewById(R.id.settings_basement_sw_2_frame))));
		values.put(R.id.settings_basement_sw_3_frame, Pair.create(pref.getNewPackageNotiy(), Pair.create(
				(ImageView) findViewById(R.id.settings_basement_sw_3), (ViewGroup) findViewById(R.id.settings_basement_sw_3_frame))));
		// 체크

		values.put(R.id.settings_spector_sw_1_frame, Pair.create(pref.getReserveScan(),
				Pair.create((ImageView) findViewById(R.id.settings_spector_sw_1), (ViewGroup) findViewById(R.id.settings_spector_sw_1_frame))));
		values.put(R.id.settings_spector_sw_2_frame, Pair.create(pref.getPackInstallInfo(),
				Pair.create((ImageView) findViewById(R.id.settings_spector_sw_2), (ViewGroup) findViewById(R.id.settings_spector_sw_2_frame))));

		// 수신 차단
		values.put(R.id.settings_spam_sw_1_frame, Pair.create(pref.getSpamPhone(),
				Pair.create((ImageView) findViewById(R.id.settings_spam_sw_1), (ViewGroup) findViewById(R.id.settings_spam_sw_1_frame))));
		values.put(R.id.settings_spam_sw_2_frame, Pair.create(pref.getSpamKeyword(),
				Pair.create((ImageView) findViewById(R.id.settings_spam_sw_2), (ViewGroup) findViewById(R.id.settings_spam_sw_2_frame))));
		values.put(R.id.settings_spam_sw_3_frame, Pair.create(pref.getContactSpam(),
				Pair.create((ImageView) findViewById(R.id.settings_spam_sw_3), (ViewGroup) findViewById(R.id.settings_spam_sw_3_frame))));
		values.put(R.id.settings_spam_sw_4_frame, Pair.create(pref.getBlockUnKnown(),
				Pair.create((ImageView) findViewById(R.id.settings_spam_sw_4), (ViewGroup) findViewById(R.id.settings_spam_sw_4_frame))));
		values.put(R.id.settings_spam_sw_5_frame, Pair.create(pref.getSpamNotify(),
				Pair.create((ImageView) findViewById(R.id.settings_spam_sw_5), (ViewGroup) findViewById(R.id.settings_spam_sw_5_frame))));

		// Click listeners are registered only after the map is full, so every switch row sends its
		// clicks to onClick.
		valuesSet = values.entrySet();
		for (Map.Entry<Integer, Pair<DataSetBoolean, Pair<ImageView, ViewGroup>>> now : valuesSet) {
			now.getValue().second.second.setOnClickListener(this);
		}

		// Paints the switch images and the spinner enabled states from stored values before the
		// screen first shows.
		updateSettings();
	}

	/**
	 * Rereads every preference instead of tracking what changed, so it is safe to call after any
	 * click. The day and time spinners stay disabled while reserved scan is off.
	 */
	public void updateSettings() {
		if (!pref.getReserveScan().getValue()) {
			spResvDay.setEnabled(false);
			spResvTime.setEnabled(false);
		} else {
			spResvDay.setEnabled(true);
			spResvTime.setEnabled(true);
		}
		for (Map.Entry<Integer, Pair<DataSetBoolean, Pair<ImageView, ViewGroup>>> now : valuesSet) {
			if (!now.getValue().first.getValue()) {
				now.getValue().second.first.setImageResource(R.drawable.am_btn_off);
			} else {
				now.getValue().second.first.setImageResource(R.drawable.am_btn_on);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.settings_spector_sw_3_frame) {
			AYApp.getInstance().getDialogMaker().makeAppRankDialog(this, this, 0);
		} else {

			// A click on an id outside the map only triggers a redraw. A known id flips its
			// preference before onClickAfterAction runs, so that step sees the new value.
			if (values.containsKey(v.getId())) {
				values.get(v.getId()).first.SwitchValue();
				onClickAfterAction(v.getId());
			}
			updateSettings();
		}
	}

	/**
	 * Maps a toggled row to the app-level call that reapplies that setting. Rows with no branch,
	 * such as the basic switches and spam switch 3, only change the stored flag.
	 */
	public void onClickAfterAction(int viewId) {
		if (viewId == R.id.settings_spector_sw_1_frame)
			AYApp.getInstance().setAlarmReservation();
		else if (viewId == R.id.settings_spector_sw_2_frame)
			AYApp.getInstance().setRealTimeSpector();
		else if (viewId == R.id.settings_spam_sw_1_frame)
			AYApp.getInstance().setSpamPhone();
		else if (viewId == R.id.settings_spam_sw_2_frame)
			AYApp.getInstance().setSpamKeyword();
		else if (viewId == R.id.settings_spam_sw_5_frame)
			AYApp.getInstance().setSpamNotify();
		else if (viewId == R.id.settings_spam_sw_1_frame || viewId == R.id.settings_spam_sw_4_frame)
			AYApp.getInstance().setReceiverService();
	}

	/**
	 * Dialogs opened by this screen report through onWithViewDialogSelected, so this callback has
	 * nothing to do.
	 */
	@Override
	public void onDialogSelected(int dialogId, int pos) {
	}

	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
		// Dialog id 0 is the id that onClick passes to makeAppRankDialog.
		switch (dialogId) {
		case 0: {
			// Only the positive button saves; any other button leaves the three install flags
			// unchanged. The checkboxes are found in the dialog's body view, not in this
			// activity's layout.
			if (pos == AlertDialog.BUTTON_POSITIVE) {
				CheckBox warn = (CheckBox) bodyView.findViewById(R.id.check_dialog_app_warning);
				CheckBox unknown = (CheckBox) bodyView.findViewById(R.id.check_dialog_app_unknown);
				CheckBox safe = (CheckBox) bodyView.findViewById(R.id.check_dialog_app_safe);
				AYApp.getInstance().getDBPreference().getPackInstallWarn().setValue(warn.isChecked());
				AYApp.getInstance().getDBPreference().getPackInstallUnknown().setValue(unknown.isChecked());
				AYApp.getInstance().getDBPreference().getPackInstallSafe().setValue(safe.isChecked());
			}
			break;
		}
		default:
			break;
		}
	}
}
