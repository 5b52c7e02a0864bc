/*
 * Dagger members injector for DetectedHistoryAdapter. Each injectMembers call asks the provider
 * for a Context and writes it into the adapter's package-private mContext field.
 */
package app.antivirus.ui;

import android.content.Context;

public final class DetectedHistoryAdapterInjector implements dagger.MembersInjector {
    public final javax.inject.Provider provider;

    public DetectedHistoryAdapterInjector(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new DetectedHistoryAdapterInjector(provider);
    }

    /**
     * Assigns the field directly, which is why mContext in the adapter cannot be private.
     */
    public static void injectMContext(DetectedHistoryAdapter obj, Context context) {
        obj.mContext = context;
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((DetectedHistoryAdapter) obj);
    }

    public void injectMembers(DetectedHistoryAdapter detectedHistoryAdapter) {
        injectMContext(detectedHistoryAdapter, (Context) this.provider.get());
    }
}
