/*
 * Shows a bottom sheet where the user picks what an antivirus scan covers: installed apps, which
 * cannot be unticked, and optionally files, either all of them or only APKs. The base class calls
 * setUpContent after views are bound, and it fills the controls from ScanPreferences and records
 * in AppSettings that the sheet was shown. The check and click handlers keep the controls
 * consistent while the sheet is open. The positive button posts the current choices on the event
 * bus and does not write them to preferences.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.database.AppInfoQueries;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import app.util4.PackageUtils;
import app.util4.ViewUtilsKt;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

import app.bottomsheet.ButtonEventType;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.prefs.ScanPreferences;
import app.prefs.AppSettings;

public class AntiVirusStartRangeBottomSheetDialog extends CustomBottomSheet {

	/**
	 * Holds the two file-type rows; it and its children are enabled or disabled together to follow
	 * the file check box.
	 */
	@BindView(R.id.linear_layout_scan_files_option)
	RadioNestGroup mContainerScanFilesOption;

	@BindView(R.id.radio_button_extension_all)
	RadioButton mRadioScanTotalFiles;

	@BindView(R.id.radio_button_extension_apk)
	RadioButton mRadioScanAPKFiles;

	@BindView(R.id.check_box_scan_apps)
	CheckBox mScanAppCheckBox;

	@BindView(R.id.check_box_scan_files)
	CheckBox mScanFileCheckBox;

	@Override
	public final void setUpContent() {
		mScanAppCheckBox.setChecked(true);

		// The number shown is the stored app-info count minus one, so a count of 0 gives -1, which
		// is the case the next check catches.
		int countNotSystemApp = AppInfoQueries.getInstalledAppInfoCount(null) - 1;
		// Fall back to querying the installed packages when no app info count is available
		if (countNotSystemApp == -1) {
			// The same minus-one rule applies here: a list of 40 packages shows 39.
			countNotSystemApp = PackageUtils.getInstalledPackage(getContext(), PackageManager.GET_META_DATA, false).size() - 1;
		}
		String scanAppCheckBoxText = String.format(getString(R.string.file_range_intalled_app_scan), countNotSystemApp);
		mScanAppCheckBox.setText(scanAppCheckBoxText);

		mScanFileCheckBox.setChecked(ScanPreferences.INSTANCE.getSearchFile());
		// setChecked only notifies listeners when the state changes, so if the box was already
		// unchecked nothing disables the rows, and that is done here.
		if (!ScanPreferences.INSTANCE.getSearchFile()) {
			ViewUtilsKt.setEnabledIncludeChildView(mContainerScanFilesOption, false);
		}

		// A stored 1 selects the APK row and any other value falls to all files, matching the 1/0
		// encoding that onPositiveButtonClicked posts.
		if (ScanPreferences.INSTANCE.getScanFileExtensionValue() == 1) {
			mRadioScanAPKFiles.setChecked(true);
		} else {
			mRadioScanTotalFiles.setChecked(true);
		}

		AppSettings.INSTANCE.setAlreadyShownVirusRangeBottomSheet(true);
	}

	@Override
	public final void onSheetShown() {

	}

	@Override
	public final void onNegativeButtonClicked() {

	}

	@Override
	public final void onPositiveButtonClicked() {
		// The app check box is not sent because it cannot be unticked. senderClass is set by the
		// base init and is null when the sheet info had no event.
		ParamMap eventParams = new ParamMap(getClass());
		eventParams.put(ParamKey.Requester, senderClass);
		eventParams.put(ParamKey.IsChecked, mScanFileCheckBox.isChecked());
		eventParams.put(ParamKey.AntiVirusScanFileExtension, mRadioScanAPKFiles.isChecked() ? 1 : 0);
		eventParams.put(ParamKey.BottomSheetEventType, ButtonEventType.EVENT_TYPE_BUTTON_POSITIVE);
		EventBuses.postTo(EventType.ResponseBottomSheet, eventParams, EventTarget.toItemActions);
	}

	/**
	 * Both boxes share this handler. Forcing the app box back to checked fires this handler again
	 * with true, and that second call does nothing.
	 */
	@OnCheckedChanged({R.id.check_box_scan_apps, R.id.check_box_scan_files})
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (buttonView.getId() == R.id.check_box_scan_apps) {
			// App scanning always stays selected
			if (!buttonView.isChecked()) {
				buttonView.setChecked(true);
			}
		} else if (buttonView.getId() == R.id.check_box_scan_files) {
			// The comparison skips redundant work, such as the initial setChecked(true) on a box
			// whose rows are already enabled.
			if (mContainerScanFilesOption.isEnabled() != isChecked) {
				ViewUtilsKt.setEnabledIncludeChildView(mContainerScanFilesOption, isChecked);
			}
		}
	}

	/**
	 * A tap anywhere on a row clicks its radio button, so the whole row acts as the target.
	 */
	@OnClick({R.id.linear_layout_total_file, R.id.linear_layout_apk_file})
	public void onClick(View view) {
		if (view.getId() == R.id.linear_layout_total_file) {
			mRadioScanTotalFiles.performClick();
		} else if (view.getId() == R.id.linear_layout_apk_file) {
			mRadioScanAPKFiles.performClick();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * init runs inside the super call, so setUpContent has finished before this method returns.
	 */
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}
}
