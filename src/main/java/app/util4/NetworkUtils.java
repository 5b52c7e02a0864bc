/*
 * Classifies the active network as Wi-Fi, mobile or none, and checks whether it uses private DNS,
 * all through ConnectivityManager. getConnectivityStatus chooses between NetworkCapabilities and
 * the older NetworkInfo API based on VersionChecks.isOverQ. isNetworkAvailable only compares that
 * result with None.
 */
package app.util4;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;

//requires ACCESS_NETWORK_STATE permission
public class NetworkUtils {

    /**
     * None covers both the case of no active network and an active network whose transport is
     * neither Wi-Fi nor cellular.
     */
    public enum NetworkType2 {
        None, WIFI, MOBILE
    }

    static public NetworkType2 getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (VersionChecks.isOverQ()) {
            NetworkCapabilities actNw = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (actNw != null) {
                // Wi-Fi is tested first, so a network that reports both Wi-Fi and cellular
                // transports counts as WIFI; ethernet or any other transport falls through to
                // None.
                if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return NetworkType2.WIFI;
                else if (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    return NetworkType2.MOBILE;
            }
        } else {
            //noinspection deprecation
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork != null) {
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)
                    return NetworkType2.WIFI;
                else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                    return NetworkType2.MOBILE;
            }
        }
        return NetworkType2.None;
    }

    static public boolean isNetworkAvailable(@NonNull Context context) {
        // An active network of another kind, such as ethernet, counts as unavailable here.
        return getConnectivityStatus(context) != NetworkType2.None;
    }

    //checking private dns of the active network (null when unknown)
    static public Boolean isPrivateDnsActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network activeNetwork = connectivityManager.getActiveNetwork();
        // Gives null rather than false when there is no active network, no link properties, or the
        // SDK is below P.
        if (activeNetwork != null) {
            LinkProperties linkProperties = connectivityManager.getLinkProperties(activeNetwork);
            if (linkProperties != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                return linkProperties.isPrivateDnsActive();
        }
        return null;
    }
}
