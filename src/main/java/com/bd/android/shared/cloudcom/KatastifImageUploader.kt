/*
 * Uploads a Bitmap as PNG to the katastif/manager service. An add JSON-RPC call first registers
 * the image with its MD5 and fixed metadata, and then the raw bytes are POSTed to the uri the
 * server returns. upload drives both steps on a worker thread: bitmapToByteArray and getMd5
 * prepare the bytes and hash before the request, and uploadImage performs the HTTPS transfer. Most
 * failures come back as BdMelnoRexResponse values with negative codes rather than exceptions.
 */
package com.bd.android.shared.cloudcom

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import com.bd.android.shared.BDUtils
import com.bd.android.shared.SharedUtils
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.math.BigInteger
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection

object KatastifImageUploader  {

    private val TAG: String = "KatastifImageUploader"

    private const val CAMERA_PHOTO_FILENAME = "android_photo_filename.jpeg"

    private const val JKEY_URI = "uri"
    private const val JKEY_URI_ID = "id"
    private const val JKEY_SERIVCE = "service"
    private const val JKEY_MD5 = "md5"
    private const val JKEY_METADATA = "metadata"
    private const val JKEY_M_FILE_NAME = "file_name"
    private const val JKEY_M_CONTENT_TYPE = "content_type"

    private const val SERVICE_KATASTIF = "katastif/manager"

    private const val METHOD_ADD = "add"

    const val VAL_CONTENT_TYPE_IMAGE = "image/png"


    @WorkerThread
    @Throws(NoSuchAlgorithmException::class, JSONException::class)
    fun upload(service: String, image: Bitmap, connectSource: JSONObject): BdMelnoRexResponse {
        // The bytes are encoded once and used for both the hash and the transfer, so the MD5 sent
        // always describes the bytes uploaded.
        val imageByteArray = bitmapToByteArray(image)
        val md5 = getMd5(imageByteArray)
        val metaDataJson = JSONObject().apply {
            put(JKEY_M_CONTENT_TYPE, VAL_CONTENT_TYPE_IMAGE)
            put(JKEY_M_FILE_NAME, CAMERA_PHOTO_FILENAME)
        }
        val paramsJson = JSONObject().apply {
            put(JKEY_METADATA, metaDataJson)
            put(JKEY_SERIVCE, service)
            put(JKEY_MD5, md5)
        }
        val result = BdMelnoRex().request(SERVICE_KATASTIF, METHOD_ADD, paramsJson, connectSource)
        if (result == null) {
            return BdMelnoRexResponse(-107, "Response is null")
        }

        // Success here is decided by SharedUtils.isHttpCodeSuccess, not by an exact 200.
        if (SharedUtils.isHttpCodeSuccess(result.httpResponseCode) ) {
            result.resultResponse?.let {
                // optString yields an empty string when id is absent, and that value is still
                // added to the final reply.
                val id = it.optString(JKEY_URI_ID)
                val uri = it.optString(JKEY_URI)
                if (uri?.isNotEmpty() == true) {
                    return uploadImage(imageByteArray, uri, id)
                }
            }
        }
        return result
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    @WorkerThread
    private fun uploadImage(imageByteArray: ByteArray, uri: String, id: String): BdMelnoRexResponse {

        // Declared outside the try so the outer finally can disconnect a connection that was
        // opened before a failure.
        var conn: HttpsURLConnection? = null
        try {
            val url = URL(uri)
            conn =
                FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection


            // Allow Inputs & Outputs.
            conn.apply {
                doInput = true
                doOutput = true
                useCaches = false

                // Enable POST method
                requestMethod = "POST"

                setRequestProperty(
                    "Content-type", "application/octet-stream"
                )

                // 30 seconds becomes 30000 ms. This bounds only connecting; the read timeout keeps
                // the connection default.
                connectTimeout = TimeUnit.SECONDS.toMillis(30).toInt()
            }

            // Closing the stream ends the request body; reading responseCode afterwards completes
            // the request and waits for the status.
            val outputStream = DataOutputStream(conn.outputStream)
            outputStream.write(imageByteArray)
            outputStream.close()


            val responseCode = conn.responseCode
            // The HTTP status itself is returned as the response code, for example 403.
            if (!SharedUtils.isHttpCodeSuccess(responseCode)) {
                BDUtils.logDebugError(TAG, "Image upload response code error:$responseCode")
                return BdMelnoRexResponse(responseCode , "Response code error:$responseCode")
            }

            val inputStream = BufferedInputStream(conn.inputStream)
            // use closes the reader and the buffered stream beneath it, so the next close acts on
            // an already closed stream.
            val result = inputStream.bufferedReader().use { it.readText() }
            inputStream.close()

            try {
                val resultJson = JSONObject(result)
                val md5 = resultJson.optString(JKEY_MD5)
                // A reply without md5 counts as failed even with a success status, and it reuses
                // -101 from the IOException path.
                return if (md5.isNullOrEmpty()) {
                    BdMelnoRexResponse(-101, "Upload failed. md5 is null or empty")
                } else {
                    BDUtils.logDebugDebug(TAG, "Image upload success:$resultJson")
                    // The id from the add step is merged into the server's reply before it is
                    // returned as text.
                    resultJson.put(JKEY_URI_ID, id)

                    BdMelnoRexResponse(responseCode, resultJson.toString())
                }
            } catch (e: JSONException) {
                BDUtils.logDebugError(TAG, "Error reading result json for result:$result")
                return BdMelnoRexResponse(-108, "Error reading json:$result")
            } finally {
                // The outer finally disconnects again on every path, including the early return on
                // a bad status.
                conn.disconnect()
            }
        } catch (e: IOException) {
            BDUtils.logDebugError(TAG, "Upload failed, reason=${e.message}")
            // MalformedURLException and socket timeouts are IOExceptions, so a bad uri or a
            // connect timeout also ends here with -101.
            return BdMelnoRexResponse(-101, "Upload failed")
        } finally {
            conn?.disconnect()
        }
    }

    private fun bitmapToByteArray(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100 /*ignored for PNG*/, stream)
        return stream.toByteArray()
    }

    @Throws(NoSuchAlgorithmException::class)
    private fun getMd5(byteArray: ByteArray): String {
        // Signum 1 reads the 16 digest bytes as unsigned. toString(16) drops leading zeros, so
        // padStart restores 32 characters; for example, a digest starting with 0x0A gives 31
        // digits before padding.
        val md5 =
            BigInteger(1, MessageDigest.getInstance("MD5").digest(byteArray)).toString(16)
                .padStart(32, '0').uppercase()
        return md5
    }
}
