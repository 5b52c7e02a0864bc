package com.dorvira.alyac.license;

import android.content.Context;

import app.license4.LicenseProvider;
import app.license4.LicenseStore;

/**
 * The licence of the older screens: the same stored licence and checks as the rest of the
 * application.
 */
public final class LicenseManager {
    private final Context context;
    private final LicenseStore store;

    /** The time of the last licence check, in milliseconds. */
    public static final class CheckTime {
        public final long value;

        CheckTime(long value) {
            this.value = value;
        }
    }

    private LicenseManager(Context context) {
        this.context = context.getApplicationContext();
        this.store = LicenseProvider.getLicense(this.context);
    }

    public static LicenseManager getInstance(Context context) {
        return new LicenseManager(context);
    }

    /** Whether the licence is valid; fallback is the answer when it cannot be checked now. */
    public boolean checkLicense(Context context, boolean fallback) {
        return store.trueIfLicenseValid(context, fallback);
    }

    /** A paid licence that is valid. */
    public boolean isLicensed() {
        return !store.isFreeVersion() && store.trueIfLicenseValid(context, false);
    }

    public boolean isFreeLicense() {
        return store.isFreeVersion();
    }

    public LicenseStore.LicenseType getLicenseType() {
        return store.getLicenseType();
    }

    /** Stores the licence type; the store then checks by the rules of that type. */
    public void setLicenseType(LicenseStore.LicenseType licenseType) {
        store.setLicenseType(licenseType);
    }

    /** The stored licence key, to be replaced by a key that the user or the build supplies. */
    public LicenseKey getLicenseKey() {
        return new LicenseKey(store);
    }

    /** The licence key item of the store. */
    public static final class LicenseKey {
        private final LicenseStore store;

        LicenseKey(LicenseStore store) {
            this.store = store;
        }

        public String get() {
            Object value = store.getLicenseKey().getValue();
            return value instanceof String ? (String) value : "";
        }

        public void set(String key) {
            store.getLicenseKey().setValue(key);
        }
    }

    public CheckTime getLastCheckTime() {
        Object value = store.getLicenseLastlicenseCheckered().getValue();
        return new CheckTime(value instanceof Long ? (Long) value : 0L);
    }
}
