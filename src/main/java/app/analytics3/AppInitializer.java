/*
 * Runs one-time app setup from a singleton enum. After its Context is injected, it registers every
 * sub-page fragment class by name and initializes two Firebase trackers with OS version and
 * test-user properties. It then starts the statistics manager with a daily analytics sender. Every
 * step after the injection depends on mContext.
 */
package app.analytics3;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.home.ComponentHolder;

import analytics.FirebaseTracker;
import analytics.ScreenFirebaseTracker;

import app.task3.Initializable;

import registry.ClassNameRegistry;

import statistics.StatisticsManager;

import ui.page.FragmentInventory;

public enum AppInitializer implements Initializable {
    INSTANCE;

    Context mContext;

    @Override
    public void initialize() {
        // Injection must come first because it fills mContext. Every later step casts mContext to
        // Application, so the injected Context must be an Application or the cast throws.
        ComponentHolder.Companion.getComponent().inject(this);

        // Only fragments in the SubPage category are registered. Each one is keyed by its own
        // class.
        for (FragmentInventory pageFragment: FragmentInventory.fromCategory(FragmentInventory.PageCategory.SubPage)) {
            ClassNameRegistry.INSTANCE.registerClassName(pageFragment.getClazz(), pageFragment);
        }

        {
            ScreenFirebaseTracker.INSTANCE.init((Application) mContext);

            int osVersion = Build.VERSION.SDK_INT;

            ScreenFirebaseTracker.INSTANCE.setUserProperty("os_version", String.valueOf(osVersion));
            // test_user is always reported as the string "false".
            ScreenFirebaseTracker.INSTANCE.setUserProperty("test_user", String.valueOf(false));
        }
        {
            FirebaseTracker.INSTANCE.init((Application) mContext);

            int osVersion = Build.VERSION.SDK_INT;

            FirebaseTracker.INSTANCE.setUserProperty("os_version", String.valueOf(osVersion));
            FirebaseTracker.INSTANCE.setUserProperty("test_user", String.valueOf(false));
        }
        StatisticsManager.INSTANCE.init((Application) mContext);
        // The daily sendable is added only after the statistics manager has been initialized with
        // the same context.
        StatisticsManager.INSTANCE.addDailySendable(new GreenPharmacyAnalytics(mContext));
    }

}
