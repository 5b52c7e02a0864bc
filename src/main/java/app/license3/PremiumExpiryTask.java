/*
 * Reconciles the premium flag in preferences with the license type, marking LicenseTypeModified in
 * the parameters whenever it flips, and recomputes whole days left from the stored end time. At
 * zero or fewer days it downgrades the license to free and swaps the registration notification for
 * an expiry notification; at exactly one day it only swaps the notifications.
 */
package app.license3;

import android.content.Context;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.event.ParamKey;
import app.event.ParamMap;
import app.scan3.EventType;
import app.license4.LicenseProvider;
import app.license4.LicenseStore;
import app.notification3.PromotedIssueNotifier;
import app.prefs.CommonPreferences;
import app.task3.Startable;

/**
 * 라이센스 만료를 체크하는 태스크
 */

public class PremiumExpiryTask implements Startable {

    public final LicenseStore license;

    public PremiumExpiryTask(Context context) {
        license = LicenseProvider.getLicense(context);
    }

    @Override
    public void start(ParamMap param) {

        if (license.isFreeVersion()) {
            if (CommonPreferences.INSTANCE.getPremium()) { // 무료 버전이지만 premium 상태라면,
                param.put(ParamKey.LicenseTypeModified, true);
                CommonPreferences.INSTANCE.setPremium(false);
            }
            return;
        }

        // premium version 이지만, premium 상태가 아니라면,
        if (!CommonPreferences.INSTANCE.getPremium()) {
            param.put(ParamKey.LicenseTypeModified, true);
            CommonPreferences.INSTANCE.setPremium(true);
        }

        // Unboxing a null end time throws NullPointerException; one day is added so the stored end
        // date itself still counts as usable.
        long endTime = (Long) license.getLicenseEndTime().getValue();
        long realEndTime = endTime +
                TimeUnit.DAYS.toMillis(1);

        Calendar cal = Calendar.getInstance();
        Calendar expireCal = Calendar.getInstance();
        expireCal.setTimeInMillis(realEndTime);

        // Days are YEAR*365 plus DAY_OF_YEAR in the device time zone; for an end time at the start
        // of day 100, realEndTime falls on day 101, so today on day 99 gives 2, day 100 gives 1
        // (notify only) and day 101 gives 0 (downgrade).
        long today = cal.get(Calendar.YEAR) * 365
                + cal.get(Calendar.DAY_OF_YEAR);
        long expireDay = expireCal.get(Calendar.YEAR) * 365
                + expireCal.get(Calendar.DAY_OF_YEAR);

        int daysLeft = (int) (expireDay - today);
        license.getLicenseDaysLeft().setValue(daysLeft);

        if (daysLeft <= 0) {
            param.put(ParamKey.LicenseTypeModified, true);
            license.setLicenseType(LicenseStore.LicenseType.FREE);
            license.initLicense();
            CommonPreferences.INSTANCE.setPremium(false);

            // 알림 작동
            PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.LICENSE_EXPIRED);
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(EventType.LICENSE_REGISTER);
        } else if (daysLeft <= 1) {
            // 알림 작동
            PromotedIssueNotifier.INSTANCE.requestNotifyNotification(EventType.LICENSE_EXPIRED);
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(EventType.LICENSE_REGISTER);
        }
    }
}
