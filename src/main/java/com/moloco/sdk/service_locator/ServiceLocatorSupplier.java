/*
 * Zero-argument supplier whose stored index picks one of thirty factory calls, on ServiceLocator
 * modules or on ad renderer classes, and returns the result as an untyped Object. The index is
 * fixed at construction, so each instance always yields the same kind of object, and callers must
 * cast the result to the type their index produces. Nothing is cached here; whether repeated calls
 * return fresh or shared objects depends on each called factory.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivityFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidHelper;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidBridge;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivityFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.TemplateErrorFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.UiFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ToolbarFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.OverlayFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.CloseButtonFactory;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastResolver;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplier functions for creating instances of various service classes by [ServiceLocator].
 * The [index] selects which supplier [invoke] runs.
 */
public final class ServiceLocatorSupplier implements Function0 {
    /**
     * Valid selectors are 0 to 28 for the listed cases. Any other value, including negatives and
     * 29 or above, reaches the default branch.
     */
    public final int index;
    
    public ServiceLocatorSupplier(int index) {
        super();
        this.index = index;
    }
    
    @java.lang.Override()
    public final Object invoke() {
        // Cases 0 to 15 call ServiceLocator modules grouped by area: 0 SDK, 1 to 2 storage, 3 to 7
        // device, 8 to 11 network, 12 tracking and 13 to 15 ads. Later cases call renderer
        // factories directly.
        switch (index) {
            case 0:
                return ServiceLocator.SdkModule.provideInstance();
            case 1:
                return ServiceLocator.StorageModule.provideDataStore();
            case 2:
                return ServiceLocator.StorageModule.providePreferences();
            case 3:
                return ServiceLocator.DeviceModule.provideDeviceInfo();
            case 4:
                return ServiceLocator.DeviceModule.provideAppInfo();
            case 5:
                return ServiceLocator.DeviceModule.provideScreenInfo();
            case 6:
                return ServiceLocator.DeviceModule.provideNetworkInfo();
            case 7:
                return ServiceLocator.DeviceModule.provideStorageInfo();
            case 8:
                return ServiceLocator.NetworkModule.provideHttpClient();
            case 9:
                return ServiceLocator.NetworkModule.provideConnectivity();
            case 10:
                return ServiceLocator.NetworkModule.provideUserAgent();
            case 11:
                return ServiceLocator.NetworkModule.provideTimeouts();
            case 12:
                return ServiceLocator.TrackingModule.provideTracker();
            case 13:
                return ServiceLocator.AdModule.provideAdLoader();
            case 14:
                return ServiceLocator.AdModule.provideAdCache();
            case 15:
                return ServiceLocator.AdModule.provideAdFactory();
            case 16:
                return MraidActivity.create();
            case 17:
                return MraidActivityFactory.create();
            case 18:
                return MraidHelper.createController();
            case 19:
                return MraidHelper.createState();
            case 20:
                // This selector builds nothing and returns the shared Unit instance, so the caller
                // gets a non-null value and no object is created.
                return Unit.INSTANCE;
            case 21:
                return MraidBridge.create();
            case 22:
                return StaticAdActivityFactory.create();
            case 23:
                return TemplateErrorFactory.create();
            case 24:
                return UiFactory.create();
            case 25:
                return ToolbarFactory.create();
            case 26:
                return OverlayFactory.create();
            case 27:
                return CloseButtonFactory.create();
            case 28:
                return VastResolver.create();
            default:
                // An index of 29 lands here, as does any out-of-range value such as -1 or 100, so
                // a bad index returns a VastTracker instead of failing.
                return VastTracker.create();
        }
    }
}
