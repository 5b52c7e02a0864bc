package app.breadcrumb;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for taking a breadcrumb recorder and registering it.
 */
public interface BreadcrumbRegistrar {
    void register(@NotNull BreadcrumbRecorder breadcrumbRecorder);
}
