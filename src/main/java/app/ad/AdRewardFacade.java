/*
 * A singleton that is set up once through initialize(). Setup registers it on the controller event
 * bus, creates one instance of every AdProvider and hands them to AdSdkManager with the
 * application, then installs the shared AdPolicyController as the ad policy along with an
 * analytics sender. The same static controller answers reward popup ad list queries, and its cache
 * is cleared when a RemoteConfigChanged event arrives. Per-activity setup and resource release
 * reach the SDK only for users who are not premium.
 */
package app.ad;

import android.content.Context;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.extentions.controller.ad.AdPolicyController;

import java.util.ArrayList;
import java.util.List;

import event.bus.EventBuses;
import event.bus.EventTarget;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import app.task3.Initializable;

import app.ads3.AdSdkManager;
import app.prefs.CommonPreferences;
import app.event.EventType;
import ads.policy.AdPolicyProvider;
import analytics2.AnalyticsLogger;
import app.analytics.AnalyticsSendableImpl;
import app.adprovider.AdProvider;
import nativead.NativeAdVendor;

public final class AdRewardFacade implements Initializable {

    @NotNull
    public static final AdRewardFacade INSTANCE = new AdRewardFacade();

    /**
     * The policy provider, the reward popup query and the cache clearing in onEvent all use this
     * single static controller, so they share its cache.
     */
    public static final AdPolicyController adController = new AdPolicyController();

    @NotNull
    public List<NativeAdVendor> getRewardPopupNativeAdListByPolicy() {
        return adController.getRewardPopupNativeAdListByPolicy();
    }

    @Override
    public void initialize() {
        EventBuses.registerBusStop(EventTarget.toController, this);

        MainApplication application = MainApplication.getInstance();
        AdProvider[] providers = AdProvider.values();
        // The list is sized to the number of providers and gets one new instance per AdProvider
        // constant, in declaration order.
        ArrayList providerInstances = new ArrayList<>(providers.length);
        for (AdProvider adProvider : providers) {
            providerInstances.add(adProvider.newInstance());
        }
        AdSdkManager.INSTANCE.init(application, providerInstances);

        AdPolicyProvider.Companion.setPolicy(adController);
        AnalyticsLogger.Companion.setSendable(new AnalyticsSendableImpl());
    }

    public void initializeForActivity(@NotNull Context context) {
        if (!CommonPreferences.INSTANCE.getPremium()) {
            AdSdkManager.INSTANCE.initializeForActivity(context);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(@NotNull Event event) {
        // Runs on a background thread. Event types other than RemoteConfigChanged are ignored.
        if (EventType.RemoteConfigChanged == event.type) {
            adController.clearCache();
        }
    }

    public void releaseResource() {
        if (!CommonPreferences.INSTANCE.getPremium()) {
            AdSdkManager.INSTANCE.releaseResource();
        }
    }
}
