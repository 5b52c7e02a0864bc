/*
 * Repaints the main screen's switch area from the stored preference whenever the real-time
 * detection item reports a change. It updates the label text and color, the status bar color, and
 * the action bar style and title, then the switch's checked state. The SuggestionItem argument is
 * ignored, and the preference decides every branch. The on and off branches pass opposite flags to
 * changeStatusColor and to the last flag of setStyle.
 */
package app.notify;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import app.actions.SuggestionItem;
import app.actions.UiStateListener;
import app.prefs.CommonPreferences;
import app.resource.ResourceUtils;

import com.dorvira.alyac.R;

public final class SwitchStateListener implements UiStateListener {
    public final AppCompatActivity activity;
    public final TextView statusText;
    public final SwitchCompat widget;

    public SwitchStateListener(ActionMenuController controller, TextView statusText, AppCompatActivity activity, SwitchCompat widget) {
        this.controller = controller;
        this.statusText = statusText;
        this.activity = activity;
        this.widget = widget;
    }

    public final ActionMenuController controller;

    @Override
    public void onUiStateChanged(SuggestionItem item) {
        if (CommonPreferences.INSTANCE.getPackInstallInfo()) {
            this.statusText.setText(R.string.main_activity_switch_label_on);
            this.statusText.setTextColor(ResourceUtils.getColor(this.activity, R.color.guide_green));
            ActionBarUtils.changeStatusColor(this.activity, android.R.color.white, true);
            ActionBarUtils.setStyle(this.activity, true, false);
        } else {
            this.statusText.setText(R.string.main_activity_switch_label_off);
            this.statusText.setTextColor(ResourceUtils.getColor(this.activity, com.igaworks.ssp.R.color.white));
            ActionBarUtils.changeStatusColor(this.activity, R.color.status_color_danger_begin, false);
            ActionBarUtils.setStyle(this.activity, true, true);
        }

        // The ^ true negates the preference, so the final flag is true when the stored value is
        // off.
        ActionBarUtils.changeTitleText(this.activity, com.igaworks.ssp.R.string.app_name, CommonPreferences.INSTANCE.getPackInstallInfo() ^ true);
        // Suppress the switch listener while syncing the switch to the stored state
        this.controller.suppressCallback = true;
        this.widget.setChecked(CommonPreferences.INSTANCE.getPackInstallInfo());
        this.controller.suppressCallback = false;
    }
}
