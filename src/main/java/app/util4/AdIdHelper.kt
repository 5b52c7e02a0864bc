/*
 * Reads the device advertising ID through Google Play services and falls back to a caller-supplied
 * key when the ID is missing or the lookup throws. It can also return that value as a hex-encoded
 * SHA-256 digest.
 */
package app.util4

import android.content.Context
import app.log.Logger2
import app.security3.HashUtils
import app.util4.HexUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

class AdIdHelper {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun getAdId(context: Context, defaultKey: String = "default"): String {
            // Every failure path logs and returns defaultKey, so callers always get a string; a
            // null info object or a null id gives the same result.
            return try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                adInfo?.id ?: defaultKey
            } catch (e: IOException) {
                Logger2.exception(e)
                defaultKey
            } catch (e: GooglePlayServicesNotAvailableException) {
                Logger2.exception(e)
                defaultKey
            } catch (e: GooglePlayServicesRepairableException) {
                Logger2.exception(e)
                defaultKey
            } catch (e: Exception) {
                Logger2.exception(e)
                defaultKey
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getAdIdHash(context: Context, defaultKey: String = "default"): String {
            // Hashes whatever getAdId returned, so a failed lookup yields the digest of defaultKey
            // rather than an error.
            return HexUtils.ByteToHex(HashUtils.SHA256(getAdId(context, defaultKey)))
        }

    }

}
