package app.notify;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core2.AppConfig;
import app.prefs.AppSettings;
import app.prefs.AppUpdateType;
import app.prefs.base.PreferenceDelegator;
import app.readiness.ReadinessChecker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Terms gate of the start: nothing is ready until the current terms revision is agreed and the first run is
 * finished; updated terms are asked for after an older agreement, or, with none stored, after an update from v1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TermsAgreementCheckerTest {
    @Test
    public void appIsReadyOnlyWithTheCurrentRevisionAgreedAndOldAgreementsNeedTheUpdate() {
        PreferenceDelegator.INSTANCE.init(RuntimeEnvironment.getApplication());
        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(RuntimeEnvironment.getApplication()));
        AppSettings settings = AppSettings.INSTANCE;
        int current = (Integer) AppConfig.INSTANCE.getEulaRevision().invoke();
        // a fresh install (an earlier test in this JVM may have agreed)
        settings.setLastAgreementTermOfServiceRevision(AppSettings.INVALID_REVISION_CODE);
        settings.setFinishFirstProcess(false);
        settings.setAppUpdateType(AppUpdateType.NOT_UPDATE.ordinal());

        assertFalse(ReadinessChecker.readyToUse());
        assertFalse(ReadinessChecker.needUpdateTermsOfService());
        settings.setAppUpdateType(AppUpdateType.FROM_V1.ordinal());
        assertTrue(ReadinessChecker.needUpdateTermsOfService());

        settings.setLastAgreementTermOfServiceRevision(current - 1);
        assertTrue(ReadinessChecker.needUpdateTermsOfService());
        assertFalse(ReadinessChecker.allow());

        settings.setLastAgreementTermOfServiceRevision(current);
        assertFalse(ReadinessChecker.needUpdateTermsOfService());
        assertTrue(ReadinessChecker.allow());
        assertFalse(ReadinessChecker.readyToUse());
        settings.setFinishFirstProcess(true);
        assertTrue(ReadinessChecker.readyToUse());
    }
}
