/*
 * Supplies the texts for a card about alerts on app installs. Only the summary varies, chosen by
 * the stored pack-install flag; status and button are empty strings.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.model.HtmlUtils;
import app.prefs.CommonPreferences;

public final class AlarmInstallCard implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.preference_title_alarm_install_app);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getSummary(Context context) {
        // When the flag is off, the summary resource goes through HtmlUtils.fromHtml so its markup
        // is rendered; the enabled text is returned as a plain string.
        return CommonPreferences.INSTANCE.getPackInstallInfo()
                ? context.getString(R.string.preference_summary_alarm_install_app)
                : HtmlUtils.fromHtml(context.getString(R.string.preference_summary_disable_alarm_install_app));
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
