/*
 * Takes a snapshot of device, locale, screen and network details at construction. Build fields are
 * read at their declarations, while init fills in carrier, country, language, screen size,
 * connection type and OS name. Connection type comes from getConnectionType, which checks the
 * active network's transports. For cellular, getConnectionType calls
 * telephonyManagerDataNetworked, which needs READ_PHONE_STATE and maps the data network type
 * through telephonyNetworkType, using isNRConnected's reflection to split type 19 into 5G or 4G.
 * Most lookups fall back to "unknown", "UNKNOWN" or the default locale instead of throwing.
 */
package com.elnolin.dexopsagent.common.information

import android.Manifest
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.telephony.TelephonyManager.NETWORK_TYPE_1xRTT
import android.telephony.TelephonyManager.NETWORK_TYPE_CDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_EDGE
import android.telephony.TelephonyManager.NETWORK_TYPE_EHRPD
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_0
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_A
import android.telephony.TelephonyManager.NETWORK_TYPE_EVDO_B
import android.telephony.TelephonyManager.NETWORK_TYPE_GPRS
import android.telephony.TelephonyManager.NETWORK_TYPE_GSM
import android.telephony.TelephonyManager.NETWORK_TYPE_HSDPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPA
import android.telephony.TelephonyManager.NETWORK_TYPE_HSPAP
import android.telephony.TelephonyManager.NETWORK_TYPE_HSUPA
import android.telephony.TelephonyManager.NETWORK_TYPE_IWLAN
import android.telephony.TelephonyManager.NETWORK_TYPE_LTE
import android.telephony.TelephonyManager.NETWORK_TYPE_NR
import android.telephony.TelephonyManager.NETWORK_TYPE_TD_SCDMA
import android.telephony.TelephonyManager.NETWORK_TYPE_UMTS
import com.elnolin.dexopsagent.common.logger.Log
import java.util.Locale
import androidx.core.content.ContextCompat

class DeviceInfo(application: Application)
{
    companion object
    {
        private const val TAG = "DeviceInfo"
    }

    // OS 버전
    val osVersion: String = Build.VERSION.RELEASE ?: ""

    // 제조사
    val manufacturer: String = Build.MANUFACTURER ?: ""

    // 브랜드
    val brand: String = Build.BRAND ?: ""

    // 제품명
    val product: String = Build.PRODUCT ?: ""

    // 모델명
    val model: String = Build.MODEL ?: ""

    // 스크린 너비
    val screenWidth: Int

    // 스크린 높이
    val screenHeight: Int

    // 국가 Code(ISO)
    val regionCode: String

    // 언어 Code
    val languageCode: String

    // 통신사 정보
    val carrier: String

    // 접속 네트워크 구분
    var cellularType: String = ""

    // 안드로이드 OS 버전명
    val osName: String

    init
    {
        Log().debug(TAG, "DeviceInfo init")

        val context = application.applicationContext

        // The nullable cast lets a missing telephony service fall through to the defaults rather
        // than crash.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?

        carrier = telephonyManager?.networkOperatorName ?: "unknown"

        // Only a null from a missing service falls back to the default locale; an empty ISO string
        // returned by the network is kept as it is.
        regionCode = telephonyManager?.networkCountryIso ?: Locale.getDefault().country

        languageCode =  try {
            // This takes the first configured locale; if reading it throws, the default locale's
            // language is used.
            context.resources.configuration.locales[0].language
        } catch (e: Exception) {
            Locale.getDefault().language
        }

        // Both dimensions are raw pixel counts taken from the resources' display metrics.
        screenWidth = context.resources.displayMetrics.widthPixels

        screenHeight = context.resources.displayMetrics.heightPixels

        // This replaces the empty default given at the declaration.
        cellularType = getConnectionType(context)

        // This finds a VERSION_CODES constant whose value equals SDK_INT. When several constants
        // share that value, the last one in declaredFields order wins. Because the fields are
        // static, the object passed to getInt is ignored. If nothing matches, for example on an
        // SDK newer than the constants, the result is "unknown".
        osName = Build.VERSION_CODES::class.java.declaredFields.lastOrNull {
            it.getInt(Build.VERSION_CODES::class) == Build.VERSION.SDK_INT
        }?.name ?: "unknown"

        Log().debug(TAG, "DeviceInfo(osVersion='$osVersion', osName='$osName', manufacturer='$manufacturer', brand='$brand', product='$product', model='$model', screenWidth='$screenWidth', screenHeight='$screenHeight', regionCode='$regionCode', languageCode='$languageCode', carrier='$carrier', cellularType='$cellularType')")
    }

    // 네트워크 연결타입
    private fun getConnectionType(context: Context): String
    {
        val cellularType: String
        // A missing connectivity service returns "UNKNOWN", and so do missing capabilities, as
        // when there is no active network.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "UNKNOWN"
        val network = cm.activeNetwork
        val capabilities = cm.getNetworkCapabilities(network) ?: return "UNKNOWN"

        // Cellular is tested before Wi-Fi, so a network reporting both transports gets a
        // generation label rather than "wifi".
        cellularType =
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                telephonyManagerDataNetworked(context)
            else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                "wifi"
            else
                "UNKNOWN"

        Log().debug(TAG, "getConnectionType Type [ $cellularType ]")

        return cellularType
    }

    @SuppressLint("PrivateApi")
    private fun isNRConnected(telephonyManager: TelephonyManager): Boolean
    {
        return try
        {
            // The hidden getServiceState is invoked by reflection on the manager's runtime class.
            val serviceState = Class.forName(telephonyManager.javaClass.name).getDeclaredMethod("getServiceState").invoke(telephonyManager)
            val methods = Class.forName(serviceState.javaClass.name).declaredMethods

            var result = false

            // If no method named getNrState is declared, the loop finds nothing and result stays
            // false.
            for (method in methods)
            {
                if (method.name == "getNrState")
                {
                    // Access is forced because the method may not be public.
                    method.isAccessible = true
                    val state = method.invoke(serviceState) as Int
                    result = state == 3 // NR connected
                    break
                }
            }

            result
        }
        catch (exception: Exception)
        {
            // Any reflection failure counts as not connected, including a missing method or a
            // non-Int return.
            false
        }
    }

    // 셀룰러 네트워크 연결 타입
    private fun telephonyManagerDataNetworked(context: Context): String
    {
        val telephonyManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return "UNKNOWN"

        // Without READ_PHONE_STATE the method returns "UNKNOWN" before dataNetworkType is read.
        return if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
            "UNKNOWN"
        else if (telephonyManager.dataNetworkType == 19) { // LTE_CA
            // Only type 19 is refined: an NR state of connected gives "5G", otherwise "4G".
            if (isNRConnected(telephonyManager)) "5G" else "4G"
        }
        else
            telephonyNetworkType(telephonyManager.dataNetworkType)
    }

    private fun telephonyNetworkType(value: Int): String
    {
        // Radio technologies are grouped into generation labels; e.g. NETWORK_TYPE_HSPAP gives
        // "3G", and any unlisted value gives "UNKNOWN".
        val result = when (value)
        {
            NETWORK_TYPE_EDGE,
            NETWORK_TYPE_GPRS,
            NETWORK_TYPE_CDMA,
            NETWORK_TYPE_1xRTT,
            NETWORK_TYPE_GSM -> "2G"

            NETWORK_TYPE_UMTS,
            NETWORK_TYPE_EVDO_0,
            NETWORK_TYPE_EVDO_A,
            NETWORK_TYPE_HSDPA,
            NETWORK_TYPE_HSUPA,
            NETWORK_TYPE_HSPA,
            NETWORK_TYPE_EVDO_B,
            NETWORK_TYPE_EHRPD,
            NETWORK_TYPE_HSPAP,
            NETWORK_TYPE_TD_SCDMA -> "3G"

            19, // LTE_CA
            NETWORK_TYPE_LTE,
            NETWORK_TYPE_IWLAN -> "4G"

            NETWORK_TYPE_NR -> "5G"

            else -> "UNKNOWN"
        }

        return result
    }
}
