/*
 * Classifies the current connection as a NetworkTypeInfo pair made of a transport code and the
 * telephony network type. detectNetwork reads the active network's capabilities and, for Wi-Fi or
 * cellular, hands over to detectCellularGeneration. That method needs the phone-state permission
 * to read TelephonyManager.getNetworkType. detectNetworkStatic runs the same telephony lookup
 * without an instance but reports failures as -1 instead of 2.
 */
package ad.mraid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class NetworkTypeDetector {
    public static NetworkTypeDetector instance;
    public final Context context;

    public NetworkTypeDetector(Context context) {
        this.context = context;
    }

    public final NetworkTypeInfo detectNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // The same pair (2, 2) comes back when there is no connectivity service, no
            // capabilities, or a transport other than Wi-Fi and cellular.
            return new NetworkTypeInfo(2, 2);
        } else {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            // With no active network, activeNetwork is null and the capabilities come back null,
            // which takes the branch below.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                // 네트워크 없음
                return new NetworkTypeInfo(2, 2);
            }

            // Wi-Fi passes transport 2, which is kept; cellular passes -1, which is replaced by
            // the telephony type. If getNetworkType reads 13, cellular gives (13, 13) and Wi-Fi
            // gives (2, 13).
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                // 와이파이 연결됨
                return detectCellularGeneration(context, 2);
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // 셀룰러 연결됨
                return detectCellularGeneration(context, -1);
            } else {
                // 다른 연결 (이더넷 등)
                return new NetworkTypeInfo(2, 2);
            }
        }
    }



    public final NetworkTypeInfo detectCellularGeneration(Context context, int transport) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // Without the permission the telephony type is not read, and (2, 2) comes back whatever
        // transport was passed.
        if (AdUtils.isPhoneStatePermissionDenied(context)) {
            return new NetworkTypeInfo(2, 2);
        } else {
            int networkType = telephonyManager.getNetworkType();

            if (transport == -1) {
                // The whole condition holds only when networkType is 19, so the reflective lookup
                // runs for that type alone.
                if (networkType != 3 && networkType != 13 && networkType != 15 && networkType == 19) {
                    TelephonyManager tm = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);

                    // Looks up the NR state through the hidden ServiceState API; the value is not used.
                    try {
                        // Reflection failures, such as a method absent on the running platform,
                        // are printed and ignored; the returned pair does not depend on them.
                        Method method = tm.getClass().getDeclaredMethod("getServiceState");
                        Object serviceState = method.invoke(tm);

                        Class<?> serviceStateClass = Class.forName(serviceState.getClass().getName());

                        Method[] methods = serviceStateClass.getDeclaredMethods();
                        for (Method method2 : methods) {
                            if (method2.getName().equals("getNrStatus") || method2.getName().equals("getNrState")) {
                                method2.setAccessible(true);
                                method2.invoke(serviceState);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                transport = networkType;
            }

            return new NetworkTypeInfo(transport, networkType);
        }
    }

    public static NetworkTypeInfo detectNetworkStatic(Context context, int transport) {
        // Here a denied permission or an absent TelephonyManager gives (-1, -1). Otherwise
        // transport 2 with type 13 gives (2, 13), and transport -1 gives (13, 13).
        if (AdUtils.isPhoneStatePermissionDenied(context)) {
            return new NetworkTypeInfo(-1, -1);
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int networkType;
        if (telephonyManager != null) {
            networkType = telephonyManager.getNetworkType();
            if (transport == -1) {
                transport = networkType;
            }
        } else {
            transport = -1;
            networkType = -1;
        }

        return new NetworkTypeInfo(transport, networkType);
    }
}
