/*
 * Finds SDK module initializers declared as meta-data on the init provider, creates each one once,
 * and exposes values gathered from them. initialize runs the whole sequence at most once: it
 * registers the application context, reads the provider's meta-data, loads each class whose entry
 * value matches the initializer tag, then constructs the classes in insertion order and calls
 * create on each. Every module gets an ExtrasCallback that routes its extras into NasFlags.
 * getUserAgent and collectNeloReportOptions read the resulting instances, so before initialization
 * they fall back to a default factory or an empty list.
 */
package ads.util;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import adcore.AppContextHolder;
import adconfig.AdSdkInitializer;
import adconfig.ExtrasReceiver;
import adconfig.NeloReportOptions;
import app.breadcrumb.BreadcrumbRecorder;
import app.common.util.ClassLoaderUtils;
import app.common.util.NameFactory;
import app.common.util.UserAgentProvider;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.ads.NasInitProvider;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import lifecycle.FragmentLifecycleState;

public final class NasInitializer {

    public static final NasInitializer instance = new NasInitializer();

    public static final String INITIALIZER_TAG = "com.naver.ads.nasinitializer";

    /**
     * Flipped by the first initialize call before any work is done, so a first call that fails is
     * not retried; every later call does nothing.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * LinkedHashSet keeps discovery order and drops duplicate classes, so each module is created
     * once, in meta-data order.
     */
    public static final Set<Class<? extends AdSdkInitializer>> initializerClasses = new LinkedHashSet<Class<? extends AdSdkInitializer>>();

    public static final Set<AdSdkInitializer> initializers = new LinkedHashSet<AdSdkInitializer>();

    public static String cachedUserAgent;

    public static NameFactory userAgentFactory = new UserAgentProvider();

    private NasInitializer() {
    }

    /**
     * The last initializer whose factory is not a UserAgentProvider overrides the default. The
     * user agent is recomputed when that choice differs by equals from the stored factory;
     * otherwise the cached string is reused and created only on first use. With no custom factory,
     * a fresh UserAgentProvider is compared to the stored one, so reuse then depends on how
     * UserAgentProvider implements equals.
     */
    @NonNull
    public static String getUserAgent(@NonNull Context context) {
        NameFactory transientFactory = new UserAgentProvider();

        for (AdSdkInitializer initializer : initializers) {
            NameFactory factory = initializer.getUserAgentFactory();
            if (!(factory instanceof UserAgentProvider)) {
                transientFactory = factory;
            }
        }

        if (!Objects.equals(userAgentFactory, transientFactory)) {
            userAgentFactory = transientFactory;
            cachedUserAgent = userAgentFactory.create(context);

        } else if (cachedUserAgent == null) {
            cachedUserAgent = transientFactory.create(context);
        }

        return cachedUserAgent;
    }

    @NonNull
    public static List<NeloReportOptions> collectNeloReportOptions() {
        List<NeloReportOptions> options = new ArrayList<>();
        for (AdSdkInitializer initializer : initializers) {
            NeloReportOptions opts = initializer.getNeloReportOptions();
            if (opts != null) {
                options.add(opts);
            }
        }

        // Returns a separate list built by toList rather than the working list.
        return CollectionsKt.toList(options);
    }

    public static void initialize(@NonNull Context context, @NonNull String userId, @NonNull BreadcrumbRecorder eventHub) {
        // compareAndSet lets exactly one caller run the setup, even when threads race.
        if (initStarted.compareAndSet(false, true)) {
            AppContextHolder.initialize(context);
            try {
                // The provider is looked up in this app's own package, and it is the provider's
                // meta-data, not the application's, that lists the initializers.
                ComponentName provider = new ComponentName(context.getPackageName(), NasInitProvider.class.getName());
                ProviderInfo info = context.getPackageManager().getProviderInfo(provider, PackageManager.GET_META_DATA);
                instance.loadInitializers(info.metaData);
                instance.initializeModules(context, userId, eventHub);

            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Null meta-data means the provider declares none, so nothing is loaded. Keys are taken as
     * class names, and a class that ClassLoaderUtils returns as null is skipped.
     */
    public final void loadInitializers(Bundle meta) {
        if (meta == null) {
            return;
        }

        try {
            Set<String> keys = meta.keySet();
            List<String> classNames = new ArrayList<>();
            for (String key : keys) {
                String value = meta.getString(key, null);
                // The match ignores case, so an entry whose value is the tag in upper case is
                // still selected; a non-string value reads as null and never matches.
                if (StringsKt.equals(INITIALIZER_TAG, value, true)) {
                    classNames.add(key);
                }
            }

            List<Class<? extends AdSdkInitializer>> classes = new ArrayList<>();
            for (String className : classNames) {
                Class<? extends AdSdkInitializer> loadedClass = ClassLoaderUtils.loadClass(className, AdSdkInitializer.class);
                if (loadedClass != null) {
                    classes.add(loadedClass);
                }
            }

            initializerClasses.addAll(CollectionsKt.toList(classes));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each class needs a no-argument constructor. Any failure, including one thrown from create,
     * stops the loop with IllegalStateException; instances already created stay registered, while
     * the failing one is not added.
     */
    public final void initializeModules(Context context, String userId, BreadcrumbRecorder eventHub) {
        for (Class<? extends AdSdkInitializer> initializer : initializerClasses) {
            try {
                AdSdkInitializer instance = initializer.getDeclaredConstructor().newInstance();
                instance.create(context, userId, eventHub, new ExtrasCallback());
                initializers.add(instance);
            } catch (Throwable e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Receives settings pushed by modules. Extras go to NasFlags.addExtras, which throws if
     * NasFlags has not been initialized yet.
     */
    public static final class ExtrasCallback implements ExtrasReceiver {

        @Override
        public void onReceivedExtras(@NonNull Bundle extras) {
            NasFlags.instance.addExtras(extras);
        }

        @Override
        public void onReceivedIgnoreFragmentLifecycleStates(@NonNull Set<? extends FragmentLifecycleState> ignoreFragmentLifecycleStates) {
            // When ErrorReporter has no home card yet, the states sent now are dropped rather than
            // stored.
            HomeCard card = ErrorReporter.getHomeCard();
            if (card == null) {
                return;
            }
            card.setIgnoreFragmentLifecycleStates(ignoreFragmentLifecycleStates);
        }
    }

}
