package ads.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import adcore.AppContextHolder;
import network.NetworkType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the current connection type; the connectivity broadcast refreshes it, and the first
 * resolve reads it from the held application context.
 */
public final class NetworkTypeResolver {
    @NotNull
    public static final NetworkTypeResolver instance = new NetworkTypeResolver();

    @Nullable
    private volatile NetworkType networkType;

    private NetworkTypeResolver() {
    }

    @NotNull
    public NetworkType resolve() {
        NetworkType type = networkType;
        if (type == null) {
            type = updateNetworkType(AppContextHolder.getContext());
        }
        return type;
    }

    @NotNull
    @SuppressWarnings("deprecation")
    public NetworkType updateNetworkType(@Nullable Context context) {
        NetworkType type = NetworkType.NETWORK_TYPE_UNKNOWN;
        if (context != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    type = NetworkType.NETWORK_TYPE_NONE;
                } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    type = NetworkType.NETWORK_TYPE_WIFI;
                } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    type = NetworkType.NETWORK_TYPE_MOBILE;
                }
            } catch (SecurityException e) {
                type = NetworkType.NETWORK_TYPE_UNKNOWN;
            }
            networkType = type;
        }
        return type;
    }
}
