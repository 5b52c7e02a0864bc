/*
 * Suggests turning on the information notice consent: only when LocaleUtils.isKorea() is true and
 * AppSettings.INSTANCE reports the consent as not given does it return Suggestion.
 */
package app.fishing.init;

import android.content.Context;

import androidx.annotation.NonNull;

import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

import app.prefs.AppSettings;
import app.util4.LocaleUtils;

public class InformationNoticeSuggestion extends CachedIssueEvaluator {
    @NonNull
    @Override
    public final IssueStatus doEvaluateStatus(@NonNull Context context) {
        if (LocaleUtils.isKorea()) {
            AppSettings appSettings = AppSettings.INSTANCE;
            boolean isInfoNotiConsent = appSettings.getInformationNoticeConsent();
            if (!isInfoNotiConsent) {
                return IssueStatus.Suggestion;
            }
        }
        // Outside that locale, or once consent is recorded, the status is Normal.
        return IssueStatus.Normal;
    }
}
