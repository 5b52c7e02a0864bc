/*
 * Contract for setting up an ad SDK from a Context, a string, a breadcrumb recorder and an extras
 * receiver, plus optional report options and a user-agent factory.
 */
package adconfig;

import android.content.Context;

import app.breadcrumb.BreadcrumbRecorder;
import app.common.util.NameFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AdSdkInitializer {
    void create(@NotNull Context context, @NotNull String str, @NotNull BreadcrumbRecorder breadcrumbRecorder, @NotNull ExtrasReceiver extrasReceiver);

    @Nullable
    NeloReportOptions getNeloReportOptions();

    @NotNull
    NameFactory getUserAgentFactory();
}
