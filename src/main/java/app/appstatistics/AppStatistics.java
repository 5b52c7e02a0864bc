package app.appstatistics;

/**
 * Switch of the installed-app statistics, set from the remote statistics policy and the user's
 * consent.
 */
public enum AppStatistics {
    INSTANCE;

    private boolean enable;

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
