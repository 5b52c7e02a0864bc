package network;

import org.jetbrains.annotations.NotNull;

/**
 * The kind of connection the device is on, as the ad requests report it.
 */
public enum NetworkType {
    NETWORK_TYPE_UNKNOWN("unknown"),
    NETWORK_TYPE_NONE("none"),
    NETWORK_TYPE_WIFI("wifi"),
    NETWORK_TYPE_MOBILE("cellular");

    @NotNull
    private final String categorizedName;

    NetworkType(@NotNull String categorizedName) {
        this.categorizedName = categorizedName;
    }

    /** The name sent to the ad server. */
    @NotNull
    public String getCategorizedName() {
        return categorizedName;
    }
}
