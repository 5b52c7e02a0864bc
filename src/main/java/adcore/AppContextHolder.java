package adcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.appset.AppSet;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Tasks;

import ads.util.AdSlot;
import ads.util.DevicePropertiesImpl;
import ads.util.NasInitializer;
import app.metadata2.AdvertisingInfo;
import app.metadata2.ApplicationProperties;
import app.metadata2.DeviceProperties;
import app.tasks3.Task2;
import app.tasks3.Tasks2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the application context of the ad SDK, handed in by its initializer, and the device,
 * application and advertising properties read from it. Before a context is held every property
 * is empty.
 */
public final class AppContextHolder {
    @NotNull
    public static final AppContextHolder instance = new AppContextHolder();

    @Nullable
    private static volatile Context context;

    @Nullable
    private volatile AdvertisingInfo cachedAdvertisingProperties;
    @Nullable
    private volatile DeviceProperties cachedDeviceProperties;

    private AppContextHolder() {
    }

    /** Keeps the application context of the first call; later calls change nothing. */
    public static synchronized void initialize(@NotNull Context appContext) {
        if (context == null) {
            Context applicationContext = appContext.getApplicationContext();
            context = applicationContext != null ? applicationContext : appContext;
        }
    }

    @Nullable
    public static Context getContext() {
        return context;
    }

    /** Reads the advertising and app set ids in the background; fails when no context is held. */
    @NotNull
    public Task2 getAdvertisingProperties() {
        return Tasks2.callInBackground(() -> {
            Context held = requireContext();
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(held);
            String appSetId = null;
            try {
                AppSetIdInfo appSetIdInfo = Tasks.await(AppSet.getClient(held).getAppSetIdInfo());
                appSetId = appSetIdInfo == null ? null : appSetIdInfo.getId();
            } catch (Exception ignored) {
                // The app set id is optional; the advertising id alone is reported.
            }
            AdvertisingInfo properties = new AdSlot(info == null ? null : info.getId(), appSetId,
                    info != null && info.isLimitAdTrackingEnabled());
            cachedAdvertisingProperties = properties;
            return properties;
        });
    }

    /** The last advertising properties read, or empty ones before the first read. */
    @NotNull
    public AdvertisingInfo getCachedAdvertisingProperties() {
        AdvertisingInfo properties = cachedAdvertisingProperties;
        return properties != null ? properties : AdvertisingInfo.EMPTY_ADVERTISING_PROPERTIES;
    }

    @NotNull
    public String getUserAgent() {
        Context held = context;
        if (held == null) {
            String agent = System.getProperty("http.agent");
            return agent != null ? agent : "";
        }
        return NasInitializer.getUserAgent(held);
    }

    @NotNull
    public ApplicationProperties getApplicationProperties() {
        return new ApplicationInfo2(context);
    }

    /** Reads the device properties again and keeps them as the cached ones. */
    @NotNull
    public DeviceProperties getDeviceProperties() {
        Context held = context;
        DeviceProperties properties = held == null ? new DevicePropertiesImpl() : DevicePropertiesImpl.Companion.create(held);
        cachedDeviceProperties = properties;
        return properties;
    }

    @NotNull
    public DeviceProperties getCachedDeviceProperties() {
        DeviceProperties properties = cachedDeviceProperties;
        return properties != null ? properties : getDeviceProperties();
    }

    @NotNull
    private static Context requireContext() {
        Context held = context;
        if (held == null) {
            throw new IllegalStateException("The ad SDK has no application context yet.");
        }
        return held;
    }

    /** Name, package, version and installer of the app, read from the package manager. */
    private static final class ApplicationInfo2 implements ApplicationProperties {
        @Nullable
        private final String name;
        @Nullable
        private final String packageName;
        @Nullable
        private final String version;
        @Nullable
        private final String installerPackageName;

        ApplicationInfo2(@Nullable Context context) {
            String appName = null;
            String appVersion = null;
            String installer = null;
            String appPackage = context == null ? null : context.getPackageName();
            if (context != null) {
                PackageManager manager = context.getPackageManager();
                try {
                    ApplicationInfo info = context.getApplicationInfo();
                    appName = info == null ? null : String.valueOf(manager.getApplicationLabel(info));
                    PackageInfo packageInfo = manager.getPackageInfo(appPackage, 0);
                    appVersion = packageInfo.versionName;
                    installer = manager.getInstallerPackageName(appPackage);
                } catch (Exception ignored) {
                    // A field that can't be read stays null.
                }
            }
            this.name = appName;
            this.packageName = appPackage;
            this.version = appVersion;
            this.installerPackageName = installer;
        }

        @Override
        @Nullable
        public String getInstallerPackageName() {
            return installerPackageName;
        }

        @Override
        @Nullable
        public String getName() {
            return name;
        }

        @Override
        @Nullable
        public String getPackageName() {
            return packageName;
        }

        @Override
        @Nullable
        public String getVersion() {
            return version;
        }
    }
}
