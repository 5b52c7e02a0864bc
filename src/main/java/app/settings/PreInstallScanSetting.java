/*
 * Pre-install scan item. A button click switches the antivirus installer helper to APKInstaller
 * and shows a confirmation toast using the injected context. The UI state disables the item
 * whenever the PreInstallerDisabled issue reports Normal. Other event types do nothing, and
 * onEvent ignores every event.
 */
package app.settings;

import android.content.Context;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.virus_pre_install_scanner.APKInstaller;

import app.actions.HasUiState;
import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.actions.UiState;
import antivirus.scan2.AntiVirusManager;
import app.home.ComponentHolder;
import app.event.EventType;
import healthcheck.PreInstaller;
import safety.issue.IssueStatus;
import app.toast.ToastUtils;

import java.util.EnumSet;

public class PreInstallScanSetting extends SuggestionItem implements HasUiState {
    /**
     * Set by the members injector triggered from the constructor; needed for the toast in
     * doStartAction.
     */
    public Context context;

    public PreInstallScanSetting() {
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public final boolean isSpecialItem() {
        return false;
    }

    @Override
    public final void doStartAction(Event event) {
        // The event must not be null, since its type is read directly; only OnBtnClicked triggers
        // the switch.
        if (event.type == EventType.OnBtnClicked) {
            AntiVirusManager.INSTANCE.getInstallerHelper().switchInstaller(APKInstaller.class);
            ToastUtils.showToast(context, context.getString(R.string.anti_virus_setting_pre_install_toast));
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionRegistry.AntiVirusScanPreInstall;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        // A Normal status of PreInstallerDisabled maps to Disabled; any other status leaves the
        // set empty.
        if (PreInstaller.PreInstallerDisabled.getStatus() == IssueStatus.Normal) {
            return EnumSet.of(UiState.Disabled);
        } else {
            return EnumSet.noneOf(UiState.class);
        }
    }

    @Override
    public void onEvent(Event event) {
    }
}
