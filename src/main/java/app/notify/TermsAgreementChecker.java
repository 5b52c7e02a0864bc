/*
 * Terms-of-service policy that compares the stored agreed revision with the current EULA revision
 * from AppConfig. allow needs an exact match, and readyToUse also needs the first-run process to
 * be finished. needUpdateTermsOfService asks for agreement again when the stored revision is
 * older. With no stored revision, it asks only for installs updated from an earlier app type.
 */
package app.notify;

import android.content.Context;

import app.core2.AppConfig;
import app.prefs.AppSettings;
import app.prefs.AppUpdateType;
import terms.TermsPolicy;

public class TermsAgreementChecker implements TermsPolicy {
    public final Context context;

    public TermsAgreementChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean allow() {
        AppSettings settings = AppSettings.INSTANCE;
        // Exact equality, so a stored revision higher than the current one also fails.
        return settings.getLastAgreementTermOfServiceRevision() == ((Integer) AppConfig.INSTANCE.getEulaRevision().invoke()).intValue();
    }

    @Override
    public boolean readyToUse() {

        return allow() && AppSettings.INSTANCE.isFinishFirstProcess();
    }

    @Override
    public boolean needUpdateTermsOfService() {
        AppSettings settings = AppSettings.INSTANCE;
        int lastUpdateRevisionCode = settings.getLastAgreementTermOfServiceRevision();
        // With stored revision 2 and current 3 this returns true. With 3 and 3, or 4 and 3, it
        // returns false.
        if (lastUpdateRevisionCode != AppSettings.INVALID_REVISION_CODE) {
            return lastUpdateRevisionCode < ((Integer) AppConfig.INSTANCE.getEulaRevision().invoke()).intValue();
        }

        // 동의한 리비전이 없으면 이전 버전에서 업데이트한 경우에만 갱신이 필요하다.
        int lastInstalledVersion = settings.getAppUpdateType();
        // Compares against enum ordinals, so reordering AppUpdateType would change this result.
        return lastInstalledVersion == AppUpdateType.FROM_V1.ordinal()
                || lastInstalledVersion == AppUpdateType.FROM_V2_BETA.ordinal();
    }
}
