package appmanager;

/**
 * Held by AppManager for removing apps; the removal itself goes through AppRemoveActivity.
 */
final class AppRemover {
}
