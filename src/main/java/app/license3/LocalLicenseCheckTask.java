/*
 * Variant of the license check run in the splash check group. Its runTask does no key validation:
 * it sets InputError, clears the pending notification and reads the last repackage verification
 * result, returning Unit either way. onStarted and onFinished let the parent post its events first
 * and then post their own, and onFinished also shows a pending notification if one is set. The
 * companion decides from stored settings whether a local license needs checking again.
 */
package app.license3;

import android.content.Context;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import java.util.AbstractMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.action.SenderItemType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.license4.LicenseProvider;
import app.license4.LicenseStore;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppSettings;
import app.repackage.check.RepackageStatus;
import app.security3.VersionUtils;

public final class LocalLicenseCheckTask extends LicenseCheckTask {

    /**
     * UNKNOWN means nothing to notify; onFinished resets it to UNKNOWN after requesting a
     * notification so it is not shown twice.
     */
    public app.scan3.EventType pendingNotification;
    @NotNull
    public static final LocalLicenseCheckTask.LocalLicenseCompanion Companion = new LocalLicenseCheckTask.LocalLicenseCompanion((DefaultConstructorMarker)null);

    public LocalLicenseCheckTask(@NotNull Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "context");
    }

    @Override
    @Nullable
    public Object runTask(@Nullable ParamMap param, @NotNull Continuation<? super Unit> continuation) {
        this.setResult(CheckResult2.InputError);
        this.pendingNotification = app.scan3.EventType.UNKNOWN;
        int lastRepackageVerifyResult = AppSettings.INSTANCE.getLastRepackageVerifyResult();
        Unit returnValue;
        if (lastRepackageVerifyResult != RepackageStatus.Warning.ordinal() && lastRepackageVerifyResult != RepackageStatus.Danger.ordinal()) {
            returnValue = Unit.INSTANCE;
        } else {
            returnValue = Unit.INSTANCE;
        }

        return returnValue;
    }

    @Override
    public void onStarted() {
        super.onStarted();
        ParamMap param = new ParamMap(LocalLicenseCheckTask.class);
        // super.onStarted has already posted LicenseCheckBegin tagged RepackageCheck, so listeners
        // receive two begin events, the second tagged SplashCheckGroup.
        EventTaxiHub.postTo(EventType.LicenseCheckBegin, param, SenderItemType.SplashCheckGroup);
    }

    @Override
    public void onFinished() {
        super.onFinished();
        if (this.pendingNotification != app.scan3.EventType.UNKNOWN) {
            PromotedIssueNotifier notifier = PromotedIssueNotifier.INSTANCE;
            app.scan3.EventType notification = this.pendingNotification;
            Intrinsics.checkNotNull(notification);
            notifier.requestNotifyNotification(notification);
            this.pendingNotification = app.scan3.EventType.UNKNOWN;
        }

        ParamMap param = new ParamMap(LocalLicenseCheckTask.class);
        ((AbstractMap)param).put(ParamKey.LicenseCheckStatus, this.result);
        // Likewise follows the parent's finish event; both carry the same result.
        EventTaxiHub.postTo(EventType.LicenseCheckFinish, param, SenderItemType.SplashCheckGroup);
    }

    public static final class LocalLicenseCompanion {
        public final boolean needToCheckLocalLicense(@NotNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            if ("".length() == 0 && AppSettings.INSTANCE.getLocalLicenseVerifiedVersion() == AppSettings.INVALID_VERSION_CODE) {
                return false;
            } else {
                // For a locally granted premium license an app upgrade forces a new check: a
                // verified version below the current version code clears the stored server result
                // and verified version, then returns true.
                if (LicenseProvider.getLicense(context).getLicenseType() == LicenseStore.LicenseType.PREMIUM_LOCAL_LICENSE) {
                    AppSettings it = AppSettings.INSTANCE;
                    int verifiedVersion = it.getLocalLicenseVerifiedVersion();
                    if (verifiedVersion < VersionUtils.getVersionCode(context)) {
                        // 버전 차이가 발생시 재 체크할 수 있도록 정보 초기화
                        it.setLastLicenseVerifiedResultInServer("");
                        it.setLocalLicenseVerifiedVersion(AppSettings.INVALID_VERSION_CODE);

                        return true;
                    }
                }

                String lastResult = AppSettings.INSTANCE.getLastLicenseVerifiedResultInServer();
                // An empty stored result means a check is needed; otherwise the stored name's
                // retry flag decides, so "NetworkError" gives true, "Expiration" gives false, and
                // an unrecognised name maps to UnknownError and gives true.
                return lastResult.length() <= 0 ? true : ((LocalLicenseCheckTask.CheckResult2.Companion.findValue(lastResult)).getRetry());
            }
        }

        public LocalLicenseCompanion(DefaultConstructorMarker marker) {
        }
    }
}
