package app.fishingdetector;

import android.content.Context;

import app.fishing.DraleNoDetector;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DraleNoDetector.mContext from contextProvider each time injectMembers runs.
 */
public final class DraleNoDetectorInjector implements MembersInjector<DraleNoDetector> {
    public final Provider<Context> contextProvider;

    public DraleNoDetectorInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<DraleNoDetector> create(Provider<Context> contextProvider) {
        return new DraleNoDetectorInjector(contextProvider);
    }

    public static void injectMContext(DraleNoDetector instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(DraleNoDetector instance) {
        injectMContext(instance, contextProvider.get());
    }
}
