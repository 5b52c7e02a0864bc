package app.breadcrumb;

/**
 * Callback that a BreadcrumbRecorder notifies when a breadcrumb is added.
 */
public interface BreadcrumbCallback {
}
