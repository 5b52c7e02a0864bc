package app.adprovider;

import android.app.Application;
import android.content.Context;

import com.igaworks.ssp.AdPopcornSSP;

import org.jetbrains.annotations.NotNull;

import app.ads3.SdkInitializer;

/**
 * The ad SDKs that are started with the app. Each constant makes the initializer that
 * AdSdkManager runs at start, for each activity and at release.
 */
public enum AdProvider {
    IGAW {
        @NotNull
        @Override
        public SdkInitializer newInstance() {
            return new SdkInitializer() {
                @Override
                public void initialize(@NotNull Application application) {
                    AdPopcornSSP.init(application, IGAW_APP_KEY, null);
                }

                @Override
                public void initializeForActivity(@NotNull Context activity) {
                }

                @Override
                public void releaseResource() {
                }
            };
        }
    };

    /** Same key as the interstitial uses (app.ads.interstitial.IgaWorksInterstitial). */
    static final String IGAW_APP_KEY = "YOUR_IGAW_APP_KEY";

    @NotNull
    public abstract SdkInitializer newInstance();
}
