/*
 * Holds the loaded license for the process and answers per-product status queries against it.
 * initialize first tries a JSON cache in the app's files directory, accepted only when its stored
 * MD5 matches the dash-stripped key passed in; otherwise it downloads an XML license over HTTPS
 * and parses its products. Both paths rebuild every product through createProduct, so state and
 * remaining days reflect today. The cache and a marker file are written when a download yields any
 * product that is not dead, and removed once all products are dead. Queries return Unknown or null
 * until initialize has set license.
 */
package app.license

import android.content.Context
import app.license2.LicenseInfo
import app.license2.LicenseXmlInfo
import app.license2.ProductEntry
import app.license2.ProductInfo
import app.log.Logger2
import app.security3.HashUtils
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import app.license.LicenseStatus2 as LicenseStatus

object LicenseManager {
    /**
     * Set only by initialize; null means nothing was loaded, or the download or parse produced no
     * license.
     */
    var license: LicenseInfo? = null
        private set

    /**
     * Product names compare case-insensitively and the first match wins; its stored licenseState
     * integer is mapped back to the enum constant with the same value, and Unknown is returned
     * when no product or no constant matches.
     */
    fun getLicenseState(product: LicenseProduct) : LicenseStatus {
        license?.product?.let {
            for (productInfo in it) {
                if (productInfo.productName.equals(product.productName, true)) {
                    enumValues<LicenseStatus>().forEach { enum ->
                        if (enum.value == productInfo.licenseState) {
                            return enum
                        }
                    }
                }
            }
        }

        return LicenseStatus.Unknown
    }

    /**
     * Same case-insensitive, first-match lookup as getLicenseState, returning the raw ProductInfo
     * or null.
     */
    fun getProductInfo(product: LicenseProduct) : ProductInfo? {
        license?.product?.let {
            for (productInfo in it) {
                if (productInfo.productName.equals(product.productName, true)) {
                    return productInfo
                }
            }
        }

        return null
    }

    fun initialize(context: Context, licenseKey: String) {
        var licenseInfo: LicenseInfo? = null

        // The same file name is rewritten or deleted later in this method, depending on the
        // product states.
        val cachFile = File(context.filesDir, "sdk_license_info")
        if (cachFile.exists()) {
            val reader = FileReader(cachFile)
            val bufferedReader = BufferedReader(reader)

            // The whole cached LicenseInfo is read at once; the reader is closed right after,
            // before any network work.
            val saveLicenseInfo = Gson().fromJson<LicenseInfo>(bufferedReader, LicenseInfo::class.java)

            try {
                bufferedReader.close()
            } catch (e: IOException) {
                Logger2.exception(e)
            }

            // The cached info is only used when it belongs to the same license key
            val calculatedHash = HashUtils.getMd5(licenseKey.replace("-", "").toByteArray())
            if (saveLicenseInfo.calledHash == calculatedHash) {
                licenseInfo = saveLicenseInfo
            }
        }

        if (licenseInfo == null) {
            // The key is appended as the last path segment with its dashes kept.
            val url = "${AYCSourceWrapper.getSdkLicenseXmlURL()}/${licenseKey}"

            var serverLicenseXmlInfo: LicenseXmlInfo? = null
            var bufferedReader: BufferedReader? = null
            var urlConnection: HttpsURLConnection? = null
            try {
                urlConnection = (URL(url).openConnection()) as HttpsURLConnection
                urlConnection.requestMethod = "GET"
                // With caching off, each call that finds no matching cache asks the server again.
                urlConnection.useCaches = false
                val responseCode = urlConnection.responseCode
                val responseMessage = urlConnection.responseMessage

                // Any status other than 200 leaves serverLicenseXmlInfo null, so no new license is
                // built.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    bufferedReader = BufferedReader(InputStreamReader(urlConnection.inputStream))
                    val stringBuilder = StringBuilder()

                    // Lines are joined without separators, so line breaks in the body are lost
                    // before parsing.
                    do {
                        val line: String? = bufferedReader.readLine()
                        line?.let {
                            stringBuilder.append(line)
                        }
                    } while (line != null)

                    val result = stringBuilder.toString()
                    serverLicenseXmlInfo = makeLicenseXmlInfo(result)

                    serverLicenseXmlInfo?.let {
                        val log = it.toString()
                    }
                }

                serverLicenseXmlInfo.toString()
            } catch (e: Exception) {
                // Connection and read errors are logged and not rethrown; the method goes on with
                // whatever was parsed, null if nothing.
                Logger2.exception(e)
            } finally {
                // Disconnect and reader close run on success and failure alike.
                urlConnection?.disconnect()
                bufferedReader?.let {
                    try {
                        it.close()
                    } catch (e: IOException) {
                        Logger2.exception(e)
                    }
                }
            }

            if(serverLicenseXmlInfo != null) {
                // Dates are handled as day-only yyyyMMdd strings in the default time zone.
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())

                val product = serverLicenseXmlInfo.product.map {
                    // Dashes are stripped so dashed dates of the form yyyy-MM-dd parse with the
                    // yyyyMMdd pattern.
                    val endDate = it.endDate.replace("-", "")
                    val endTime = sdf.parse(endDate).time

                    // A product becomes dead 30 days after its end date
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = endTime
                    // Example: an end date on the 10th of a 31-day month gives a dead date on the
                    // 9th of the next month.
                    calendar.add(Calendar.DAY_OF_YEAR, 30)
                    val deadDate = calendar.timeInMillis

                    // The XML pdt_key becomes the product name, so getLicenseState matches callers
                    // against pdt_key values.
                    return@map createProduct(it.pdtKey, endDate, sdf.format(deadDate))
                }

                // The hash comes from the key the server returned, not the key passed in, so a
                // later cache hit needs both to be equal once dashes are removed.
                val calledHash = HashUtils.getMd5(serverLicenseXmlInfo.key.replace("-", "").toByteArray())!!
                licenseInfo = LicenseInfo(calledHash, product)
            }

            // On the download path license is assigned even when null, replacing any earlier
            // value.
            this.license = licenseInfo

            // Files are written only when at least one product is Normal or Expired, so an
            // all-dead license is not cached.
            if(license != null && !isAllDead(license!!)) {
                val newLicenseFile = File(context.filesDir, "sdk_license")
                if(newLicenseFile.exists()) {
                    newLicenseFile.delete()
                }
                newLicenseFile.createNewFile()
                // The marker file holds only the package name.
                newLicenseFile.writeText(context.packageName)

                val newCachFile = File(context.filesDir, "sdk_license_info")
                if(newCachFile.exists()) {
                    newCachFile.delete()
                }
                newCachFile.createNewFile()

                // The cache stores states computed now; on a later cache hit they are recomputed
                // from the stored dates.
                newCachFile.writeText(Gson().toJson(license))
            }
        }
        else {
            // Cached entries keep their stored expiration and dead dates, but state and remaining
            // days are recalculated for today; calledHash carries over unchanged.
            val product = licenseInfo.product.map {
                return@map createProduct(it.productName, it.expirationDate, it.deadDate)
            }

            this.license = LicenseInfo(licenseInfo.calledHash, product)
        }

        // Runs after both paths: once every product is Dead, the marker and cache are removed, so
        // the next initialize downloads again.
        this.license?.let {
            if(isAllDead(it)) {
                val newLicenseFile = File(context.filesDir, "sdk_license")
                if(newLicenseFile.exists()) {
                    newLicenseFile.delete()
                }

                val newCachFile = File(context.filesDir, "sdk_license_info")
                if(newCachFile.exists()) {
                    newCachFile.delete()
                }
            }
        }
    }

    /**
     * Today is truncated to midnight by formatting and reparsing, so comparisons are by calendar
     * day. Before the end date the state is Normal; from the end date until the day before the
     * dead date it is Expired; from the dead date on it is Dead. For example, today equal to the
     * end date gives Expired. Day counts come from toDays, which truncates, and go negative once a
     * date has passed.
     */
    private fun createProduct(name: String, endDate: String, deadDate: String) : ProductInfo{

        val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val endTime = sdf.parse(endDate).time
        val deadTime = sdf.parse(deadDate).time
        val nowTime = sdf.parse(sdf.format(System.currentTimeMillis())).time

        val status = when {
            nowTime < endTime -> LicenseStatus.Normal
            endTime <= nowTime && nowTime < deadTime -> LicenseStatus.Expired
            else -> LicenseStatus.Dead
        }

        return ProductInfo(
            name,
            status.value,
            endDate,
            TimeUnit.MILLISECONDS.toDays(endTime - nowTime).toInt(),
            deadDate,
            TimeUnit.MILLISECONDS.toDays(deadTime - nowTime).toInt(),
            false
        )
    }

    /**
     * Only Normal and Expired count as alive; a license with no products is treated as all dead.
     */
    private fun isAllDead(licenseInfo: LicenseInfo) : Boolean{
        for(product in licenseInfo.product) {
            if(product.licenseState == LicenseStatus.Normal.value ||
                product.licenseState == LicenseStatus.Expired.value) return false
        }

        return true
    }

    /**
     * key starts a new LicenseXmlInfo with an empty product list, and a later key tag replaces it,
     * dropping products gathered so far. product opens an entry that child tags fill; child tags
     * outside a product are ignored. A product's end tag appends it only if a key was already
     * seen. On a parser error, what was built so far is returned.
     */
    private fun makeLicenseXmlInfo(xmlString: String): LicenseXmlInfo? {
        var licenseXmlInfo: LicenseXmlInfo? = null

        var innerProductEntry: ProductEntry? = null
        try {
            val xmlPullParserFactory = XmlPullParserFactory.newInstance()
            val xmlPullParser = xmlPullParserFactory.newPullParser()

            xmlPullParser.setInput(StringReader(xmlString))

            var eventType = xmlPullParser.eventType

            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        when (xmlPullParser.name) {
                            "key" -> {
                                licenseXmlInfo = LicenseXmlInfo(xmlPullParser.nextText(), ArrayList())
                            }
                            "max_usr" -> {
                                innerProductEntry?.let {
                                    // A missing or non-numeric max_usr keeps the entry's existing
                                    // value.
                                    it.maxUser = xmlPullParser.nextText().trim().toIntOrNull() ?: it.maxUser
                                }
                            }
                            "product" -> {
                                innerProductEntry = ProductEntry()
                            }
                            "pdt_key" -> {
                                innerProductEntry?.let {
                                    it.pdtKey = xmlPullParser.nextText()
                                }
                            }
                            "start_date" -> {
                                innerProductEntry?.let {
                                    it.startDate = xmlPullParser.nextText()
                                }
                            }
                            "end_date" -> {
                                innerProductEntry?.let {
                                    it.endDate = xmlPullParser.nextText()
                                }
                            }
                            "code" -> {
                                innerProductEntry?.let {
                                    it.code = xmlPullParser.nextText()
                                }
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        when (xmlPullParser.name) {
                            "product" -> {
                                if (innerProductEntry != null && licenseXmlInfo != null) {
                                    licenseXmlInfo.product?.add(innerProductEntry)
                                }

                                innerProductEntry = null
                            }
                        }
                    }
                }

                eventType = xmlPullParser.next()
            }
        } catch (e: XmlPullParserException) {
            Logger2.exception(e)
        }

        return licenseXmlInfo
    }

}
