package app.ads3;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class to manage advertisement SDK.
 */
public final class AdSdkManager {

    @NotNull
    public static final AdSdkManager INSTANCE = new AdSdkManager();

    /**
     * This is null until init runs, and the other methods refuse to run before that.
     */
    public static List<? extends SdkInitializer> adSdkList;

    private AdSdkManager() {

    }

    /**
     * Initialize AdSdk.
     *
     * @param application Global Application class. appContext recommended.
     * @param sdkList     SDK a list of ad. The SDK will be initialized in order of list.
     */
    public void init(@NotNull Application application, @NotNull List<? extends SdkInitializer> sdkList) {
        // The list is kept by reference, so later changes to it affect the per-activity and
        // release passes.
        AdSdkManager.adSdkList = sdkList;

        // An initializer that throws ends the loop, leaving every later SDK in the list
        // uninitialized.
        for (SdkInitializer api : sdkList) {
            api.initialize(application);
        }
    }

    /**
     * Reserve initialization of advertisement SDK
     *
     * @param context activity want reserve init.
     */
    public void initializeForActivity(@NotNull Context context) {
        if (adSdkList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adSdkList");
        }
        for (SdkInitializer api : adSdkList) {
            api.initializeForActivity(context);
        }
    }

    /**
     * Release all resource of ad repositories.
     */
    public void releaseResource() {
        if (adSdkList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adSdkList");
        }
        for (SdkInitializer api : adSdkList) {
            api.releaseResource();
        }
    }
}
