/*
 * Card for the pre-install setting with fixed title and summary resources and an empty status. The
 * button label reflects the status of the PreInstaller.PreInstallerDisabled issue.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import healthcheck.PreInstaller;
import safety.issue.IssueStatus;

public final class PreInstallCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.anti_virus_setting_pre_install_title);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        return context.getString(R.string.anti_virus_setting_pre_install_summary);
    }

    @Override
    public CharSequence getButtonText(Context context) {
        // A status more serious than Normal shows the action label; Normal itself, or anything
        // less serious, shows the completed label.
        if (PreInstaller.PreInstallerDisabled.getStatus().moreSeriousThan(IssueStatus.Normal))
            return context.getString(R.string.anti_virus_setting_pre_install_button);
        else
            return context.getString(R.string.anti_virus_setting_pre_install_complete_button);
    }
}
