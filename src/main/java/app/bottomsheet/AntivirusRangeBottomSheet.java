/*
 * Shows a scan-range sheet where installed apps are always scanned and files are optional, with a
 * choice between all files and APK files only. onInitialized finds the views inside bodyView and
 * attaches listener objects that call back into onTypeClick and onCheckClick. It then sets the
 * initial state from ScanPreferences and from the installed-app count. onPositiveClicked posts the
 * chosen state as a ResponseBottomSheet event, and opening the sheet also sets the shown flag in
 * AppSettings.
 */
package app.bottomsheet;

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
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.prefs.AppSettings;
import app.prefs.ScanPreferences;
import app.util4.PackageUtils;
import app.util4.ViewUtilsKt;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

import event.bus.EventBuses;
import event.bus.EventTarget;

public class AntivirusRangeBottomSheet extends CustomBottomSheet {

    /**
     * These view fields stay null until onInitialized assigns them, so onPositiveClicked and
     * onCheckClick depend on it having run first.
     */
    public CheckBox appsCheckBox;
    public CheckBox filesCheckBox;
    public RadioNestGroup fileRangeGroup;
    public RadioButton allFilesButton;
    public RadioButton apkFilesButton;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater,
                             @Nullable ViewGroup viewGroup,
                             @Nullable Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    @Override
    public final void onPositiveClicked() {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.Requester, this.requesterClass);
        params.put(ParamKey.IsChecked, filesCheckBox.isChecked());
        // The APK choice is sent as 1 and all files as 0, the same coding that onInitialized reads
        // back from getScanFileExtensionValue. The apps checkbox is not sent because it cannot be
        // unchecked.
        params.put(ParamKey.AntiVirusScanFileExtension, apkFilesButton.isChecked() ? 1 : 0);
        params.put(ParamKey.BottomSheetEventType, ButtonEventType.EVENT_TYPE_BUTTON_POSITIVE);
        EventBuses.postTo(EventType.ResponseBottomSheet, params, EventTarget.toItemActions);
    }

    @Override
    public final void onInitialized() {
        View dialogView = bodyView;

        appsCheckBox = (CheckBox) dialogView.findViewById(R.id.check_box_scan_apps);
        filesCheckBox = (CheckBox) dialogView.findViewById(R.id.check_box_scan_files);
        fileRangeGroup = (RadioNestGroup) dialogView.findViewById(R.id.linear_layout_scan_files_option);
        allFilesButton = (RadioButton) dialogView.findViewById(R.id.radio_button_extension_all);
        apkFilesButton = (RadioButton) dialogView.findViewById(R.id.radio_button_extension_apk);

        // Each row that wraps a radio button forwards its click, so tapping anywhere on the row
        // selects that row's button.
        dialogView.findViewById(R.id.linear_layout_total_file)
                .setOnClickListener(new TotalFileClickListener(this));
        dialogView.findViewById(R.id.linear_layout_apk_file)
                .setOnClickListener(new ApkFileClickListener(this));

        // The listeners are attached before the setChecked calls below, so any of those calls that
        // changes a state also passes through onCheckClick.
        appsCheckBox.setOnCheckedChangeListener(new AppsCheckListener(this));
        filesCheckBox.setOnCheckedChangeListener(new FilesCheckListener(this));

        appsCheckBox.setChecked(true);

        // The stored count minus one is shown. A stored count of 0 gives -1, which selects the
        // fallback below, and that fallback subtracts one the same way.
        int installCount = AppInfoQueries.getInstalledAppInfoCount(null) - 1;
        // No stored app info yet: count the installed packages directly
        if (installCount == -1) {
            installCount = PackageUtils.getInstalledPackage(getContext(), PackageManager.GET_META_DATA, false).size() - 1;
        }
        String appsText = String.format(getString(R.string.file_range_intalled_app_scan), installCount);
        appsCheckBox.setText(appsText);

        // setChecked only notifies the listener when the state actually changes, so the group is
        // also disabled directly when file search is off.
        filesCheckBox.setChecked(ScanPreferences.INSTANCE.getSearchFile());
        if (!ScanPreferences.INSTANCE.getSearchFile()) {
            ViewUtilsKt.setEnabledIncludeChildView(fileRangeGroup, false);
        }
        // A saved value of 1 selects APK only; any other value selects all files.
        if (ScanPreferences.INSTANCE.getScanFileExtensionValue() == 1) {
            apkFilesButton.setChecked(true);
        } else {
            allFilesButton.setChecked(true);
        }

        AppSettings.INSTANCE.setAlreadyShownVirusRangeBottomSheet(true);
    }

    @Override
    public final void onNegativeClicked() { }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onShown() {

    }

    /**
     * performClick is used instead of setChecked so the button's normal click handling runs. Ids
     * other than the two rows are ignored.
     */
    public void onTypeClick(View view) {
        if (view.getId() == R.id.linear_layout_total_file) {
            allFilesButton.performClick();
        } else if (view.getId() == R.id.linear_layout_apk_file) {
            apkFilesButton.performClick();
        }
    }

    /**
     * Unchecking the apps box is undone at once, and the resulting second call, with isChecked
     * true, does nothing. The file-range group's enabled state follows the files checkbox, and the
     * comparison skips walking the children when the state already matches.
     */
    public void onCheckClick(CompoundButton view, boolean isChecked) {
        if (view.getId() == R.id.check_box_scan_apps) {
            // Scanning apps cannot be turned off
            if (!view.isChecked()) {
                view.setChecked(true);
            }
        } else if (view.getId() == R.id.check_box_scan_files) {
            if (fileRangeGroup.isEnabled() != isChecked) {
                ViewUtilsKt.setEnabledIncludeChildView(fileRangeGroup, isChecked);
            }
        }
    }

}
