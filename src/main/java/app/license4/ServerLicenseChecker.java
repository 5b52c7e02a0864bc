/*
 * Checker for paid license types that judges validity from stored dates and days left, refreshing
 * from the server on background threads. A forced check stamps the last-check time, then refreshes
 * through a new LicenseUpdater. trueIfLicenseValid uses that stamp to limit how often checks
 * start, and tryShowLicenseNotification uses the stored days left to fire at most once per
 * reminder day.
 */
package app.license4;

import android.content.Context;

import app.activation.SubscriptionInfo;
import app.log.Logger2;

public final class ServerLicenseChecker implements LicenseChecker
{
    public final LicenseStore license;
    /**
     * Days-left values at which a reminder is due; shareware licenses use the shorter list.
     */
    public final int[] regularReminderDays = {20, 15, 10, 5, 4, 3, 2, 1, 0};
    public final int[] sharewareReminderDays = {5, 4, 3, 2, 1, 0};

    public ServerLicenseChecker(LicenseStore license)
    {
        this.license = license;
    }

    @Override
    public SubscriptionInfo forceLicenseCheck(Context context)
    {
        SubscriptionInfo ret = null;
        try
        {
            // Stamped before the network call, so checks started meanwhile or after a failed
            // request see a recent time and do not spawn more threads; failures are logged and
            // give null.
            this.license.getLicenseLastlicenseCheckered().setValue(Long.valueOf(System.currentTimeMillis()));
            ret = LicenseManager.getInstance(context).refreshFromServer();
        }
        catch (Exception e)
        {
            Logger2.exception(e);
        }
        return ret;
    }

    @Override
    public boolean trueIfLicenseValid(Context context, boolean fallback)
    {
        long startTime = ((Long) this.license.getLicenseStartTime().getValue()).longValue();
        long endTime = ((Long) this.license.getLicenseEndTime().getValue()).longValue();
        long lastChecked = ((Long) this.license.getLicenseLastlicenseCheckered().getValue()).longValue();
        // A negative difference means the clock is behind the stamp, and it is treated like an
        // overdue check.
        long diff = System.currentTimeMillis() - lastChecked;
        if ((startTime != -1L) && (endTime != -1L))
        {
            // known license period: re-check in the background after 8 hours
            if ((diff < 0L) || (diff > 28800000L)) {
                new LicenseRecheckThread(this, context).start();
            }
            // Validity here uses the stored day count, not the dates: 1 or more is valid, and 0 or
            // -1 is not, even while a recheck runs.
            return ((Integer) this.license.getLicenseDaysLeft().getValue()).intValue() > 0;
        }
        // no license period yet: check in the background after 5 minutes
        else if ((diff < 0L) || (diff > 300000L)) {
            new LicenseCheckThread(this, context).start();
        }
        return fallback;
    }

    @Override
    public boolean tryShowLicenseNotification(Context context)
    {
        boolean showed = false;
        // Licenses on a regular plan never get a reminder.
        if (((Boolean) this.license.isRegular().getValue()).booleanValue())
        {
            return false;
        }
        else
        {
            int daysLeft = ((Integer) this.license.getLicenseDaysLeft().getValue()).intValue();
            long lastNotifyTime = ((Long) this.license.getLicenseNotifyShownTime().getValue()).longValue();
            // The notification-time preference holds the days-left value last notified, so the
            // same count never fires twice. With 5 days left and a stored -1, 5 is in the list, so
            // 5 is saved and true returned; a second call at 5 returns false, and 7 matches
            // neither list.
            if (lastNotifyTime != daysLeft)
            {
                int[] reminderDays;
                if (license.getLicenseType() == LicenseStore.LicenseType.SHAREWARE)
                {
                    reminderDays = sharewareReminderDays;
                }
                else
                {
                    reminderDays = regularReminderDays;
                }
                int reminderCount = reminderDays.length;
                int index = 0;
                while (index < reminderCount)
                {
                    if (reminderDays[index] != daysLeft)
                    {
                        index += 1;
                    }
                    else
                    {
                        lastNotifyTime = daysLeft;
                        this.license.getLicenseNotifyShownTime().setValue(Long.valueOf(lastNotifyTime));
                        showed = true;
                        break;
                    }
                }
            }
            return showed;
        }
    }
}
