/*
 * Persists license state in the "License" shared preferences and routes license checks to a
 * checker picked from the stored type. Each field is a typed preference bound to this store, with
 * -1 or an empty string meaning not yet known, and the license type is kept as an enum ordinal.
 * initFields and setLicenseType both pick the checker: FreeLicenseChecker for FREE and
 * ServerLicenseChecker otherwise. The three LicenseChecker methods forward to it, so changing the
 * type through setLicenseType is what switches between local and server behaviour.
 */
package app.license4;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedList;

import app.activation.SubscriptionInfo;
import preference.BooleanPreference;
import preference.IntPreference;
import preference.LongPreference;
import preference.StringPreference;
import prefs.PreferenceStore;

public class LicenseStore extends PreferenceStore implements LicenseChecker
{
    /**
     * Stored by ordinal, so the order of these constants is part of the saved data: moving or
     * inserting one changes what earlier saved values mean, while appending at the end keeps them.
     */
    public static enum LicenseType
    {
        FREE,
        ONE_YEAR,
        REGULAR_YEAR,
        REGULAR_MONTH,
        REGISTRATION,
        SHAREWARE,
        REGISTRATION_REGULAR_YEAR,
        REGISTRATION_REGULAR_MONTH,
        PREMIUM_APP,
        KT_APP_FREE,
        PREMIUM_KIOSK,
        PREMIUM_CLOSE_NETWORK,
        PREMIUM_LOCAL_LICENSE
    }

    public LongPreference licenseEndTime;
    public IntPreference licenseDaysLeft;
    public LongPreference licenseStartTime;
    public LongPreference licenseNotifyShownTime;
    public LongPreference licenseLastChecked;
    public StringPreference licenseKey;
    public StringPreference licenseUserId;
    public BooleanPreference regular;
    public IntPreference licenseType;
    public LicenseChecker checker;
    public LicenseStore(Context context)
    {
        this.inTransaction = false;
        // Mode 0 is Context.MODE_PRIVATE; the queue and list are set up before initFields, which
        // creates the preferences bound to this store.
        this.preferences = context.getSharedPreferences("License", 0);
        this.changeQueue = new LinkedList();
        this.entries = new ArrayList();
        initFields();
    }

    @Override
    public SubscriptionInfo forceLicenseCheck(Context context) {
        return (this.checker.forceLicenseCheck(context));
    }

    public IntPreference getLicenseDaysLeft()
    {
        return this.licenseDaysLeft;
    }

    public LongPreference getLicenseEndTime()
    {
        return this.licenseEndTime;
    }

    public StringPreference getLicenseKey()
    {
        return this.licenseKey;
    }

    public LongPreference getLicenseLastlicenseCheckered()
    {
        return this.licenseLastChecked;
    }

    public LongPreference getLicenseNotifyShownTime()
    {
        return this.licenseNotifyShownTime;
    }

    public LongPreference getLicenseStartTime()
    {
        return this.licenseStartTime;
    }

    public LicenseStore.LicenseType getLicenseType()
    {
        // Turns the stored ordinal back into the enum; the default 0 gives FREE, and a stored
        // value outside 0..12 throws ArrayIndexOutOfBoundsException.
        return LicenseStore.LicenseType.values()[((Integer) this.licenseType.getValue()).intValue()];
    }

    public StringPreference getLicenseUserID()
    {
        return this.licenseUserId;
    }

    public final void initFields()
    {
        this.licenseEndTime = new LongPreference("licenseEndTime", Long.valueOf(-1L), this);
        this.licenseDaysLeft = new IntPreference("licenseDaysLeft", Integer.valueOf(-1), this);
        this.licenseStartTime = new LongPreference("licenseStartTime", Long.valueOf(-1L), this);
        this.licenseNotifyShownTime = new LongPreference("licenseNotifyShownTime", Long.valueOf(-1L), this);
        // The key differs from the field name; renaming the key would stop earlier saved check
        // times from being read.
        this.licenseLastChecked = new LongPreference("licenseLastForceChecked", Long.valueOf(-1L), this);
        this.licenseKey = new StringPreference("licenseKey", "", this);
        this.licenseUserId = new StringPreference("licenseUserID", "", this);
        this.regular = new BooleanPreference("isRegular", Boolean.valueOf(false), this);
        this.licenseType = new IntPreference("licenseType", Integer.valueOf(LicenseStore.LicenseType.FREE.ordinal()), this);
        // Picks the checker from the type just loaded, by the same rule setLicenseType applies on
        // each change.
        switch (getLicenseType())
        {
            default:
                this.checker = new ServerLicenseChecker(this);
                break;
            case FREE:
                this.checker = new FreeLicenseChecker();
                break;
        }
    }

    /**
     * Clears the period, days left, notification marker, regular flag and user ID in one
     * transaction, leaving key and type untouched. Last-checked becomes 0, so with start and end
     * back at -1, the next validity check starts a background check.
     */
    public void initLicense()
    {
        beginTransaction();
        this.licenseEndTime.setValue(Long.valueOf(-1L));
        this.licenseStartTime.setValue(Long.valueOf(-1L));
        this.licenseDaysLeft.setValue(Integer.valueOf(-1));
        this.licenseNotifyShownTime.setValue(Long.valueOf(-1L));
        this.regular.setValue(Boolean.valueOf(false));
        long zero = 0;
        this.licenseLastChecked.setValue(zero);
        this.licenseUserId.setValue("");
        endTransaction();
    }

    public boolean isFreeVersion()
    {
        boolean freeEqualTo = false;
        if (getLicenseType() == LicenseStore.LicenseType.FREE)
        {
            freeEqualTo = true;
        }
        return freeEqualTo;
    }

    public BooleanPreference isRegular()
    {
        return this.regular;
    }

    /**
     * Stores the new ordinal, then re-picks the checker, so a store moving from FREE to a paid
     * type consults the server on its next validity check.
     */
    public void setLicenseType(LicenseStore.LicenseType licenseType)
    {
        this.licenseType.setValue(Integer.valueOf(licenseType.ordinal()));
        switch(getLicenseType())
        {
            default:
                this.checker = new ServerLicenseChecker(this);
                break;
            case FREE:
                this.checker = new FreeLicenseChecker();
                break;
        }
    }

    @Override
    public boolean trueIfLicenseValid(Context context, boolean fallback) {
        return (this.checker.trueIfLicenseValid(context, fallback));
    }

    @Override
    public boolean tryShowLicenseNotification(Context context) {
        return (this.checker.tryShowLicenseNotification(context));
    }

}
