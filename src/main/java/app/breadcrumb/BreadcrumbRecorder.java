package app.breadcrumb;

import org.jetbrains.annotations.NotNull;

/**
 * Accepts tracking events as breadcrumbs, and lets callbacks be added and removed that are tied to
 * a breadcrumb being added.
 */
public interface BreadcrumbRecorder {
    void addBreadcrumb(@NotNull TrackingEvent trackingEvent);

    void addBreadcrumbAddedCallback(@NotNull BreadcrumbCallback breadcrumbCallback);

    void removeBreadcrumbAddedCallback(@NotNull BreadcrumbCallback breadcrumbCallback);
}
