package appremove;

/**
 * Hears the result of an uninstall flow: once per package asked for, then once at the end.
 */
public interface AppRemoveListener {
    void appRemove(String packageName, boolean removed);

    void appRemoverFinish();
}
