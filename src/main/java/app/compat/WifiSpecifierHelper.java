package app.compat;

import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Builds the Q+ Wi-Fi network request specifier.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public final class WifiSpecifierHelper {
    private WifiSpecifierHelper() {
    }

    public static WifiNetworkSpecifier.Builder newSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }

    public static WifiNetworkSpecifier.Builder setPassphrase(WifiNetworkSpecifier.Builder builder, String passphrase) {
        return builder.setWpa2Passphrase(passphrase);
    }
}
