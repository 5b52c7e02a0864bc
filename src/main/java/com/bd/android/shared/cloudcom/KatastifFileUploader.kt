/*
 * Uploads local files to the katastif/manager service through BdMelnoRex in two steps. First, an
 * add request sends the file's MD5, size, service and metadata. Then, if the reply holds a uri,
 * the file content is sent to that uri. uploadAll does this for each file and deletes a local file
 * once the server reports it uploaded or already present. A shared default connect source must be
 * set through setConnectSource before any upload that passes none of its own.
 */
package com.bd.android.shared.cloudcom

import com.bd.android.shared.BDHashing
import com.bd.android.shared.BDUtils
import org.json.JSONObject
import java.io.File

object KatastifFileUploader {
    private const val TAG = "KatastifFileUploader"

    private const val SERVICE_KATASTIF_MANAGER = "katastif/manager"
    private const val METHOD_ADD = "add"

    private const val KEY_MD5 = "md5"
    private const val KEY_FILE_SIZE = "file_size"
    private const val KEY_SERVICE = "service"
    private const val KEY_METADATA = "metadata"
    private const val KEY_URI = "uri"
    private const val KEY_CONTENT_TYPE = "content_type"
    private const val KEY_FILE_NAME = "file_name"
    private const val KEY_DATA = "data"
    private const val KEY_STATUS = "status"

    private const val VALUE_APPLICATION_OCTET_STREAM = "application/octet-stream"
    private const val VALUE_OK = "ok"
    private const val VALUE_FILE_EXISTS = "file_exists"

    /**
     * lateinit, so reading it before setConnectSource throws; uploadAll and the two shorter upload
     * calls always read it.
     */
    private lateinit var connectSource: JSONObject

    fun setConnectSource(connectSource: JSONObject) {
        this.connectSource = connectSource
    }

    private fun generateParamsRequestBody(
        service: String,
        file: File,
        metaData: JSONObject?
    ): JSONObject {
        val paramsJson = JSONObject()

        // Rebuilding from the JSON text copies the caller's metadata, so the keys added below
        // never alter the object uploadAll reuses for every file.
        val metaDataToUse = metaData?.let {
            JSONObject(it.toString())
        } ?: JSONObject()

        // The MD5 is sent upper-cased, and file.length() is 0 for a file that does not exist.
        paramsJson.put(KEY_MD5, BDHashing.file_md5(file.absolutePath).uppercase())
        paramsJson.put(KEY_FILE_SIZE, file.length())
        paramsJson.put(KEY_SERVICE, service)

        // These run after the copy, so they overwrite same-named caller keys; for example, a
        // caller file_name "x" becomes file.name.
        metaDataToUse.put(KEY_CONTENT_TYPE, VALUE_APPLICATION_OCTET_STREAM)
        metaDataToUse.put(KEY_FILE_NAME, file.name)

        paramsJson.put(KEY_METADATA, metaDataToUse)

        return paramsJson
    }

    /**
     * Deletes the file only after an HTTP 200 whose JSON-RPC result has status ok, or whose error
     * data is file_exists; every other outcome is logged and the file is kept.
     */
    private fun handleUploadResponse(response: BdMelnoRexResponse, file: File) {
        if (response.httpResponseCode != 200) {
            BDUtils.logDebugDebug(TAG, "Error uploading file: ${file.name}")
            return
        }

        // The success result is checked before the error, so a reply carrying both counts as
        // uploaded.
        response.jsonRpcResponse?.let {
            // Success response
            if (it.optString(KEY_STATUS) == VALUE_OK) {
                BDUtils.logDebugDebug(TAG, "File uploaded: ${file.name}, deleting it from local storage")
                file.delete()
                return
            }
        }

        response.errorResponse?.let {
            // File already exists because it was uploaded before.
            if (it.optString(KEY_DATA) == VALUE_FILE_EXISTS) {
                BDUtils.logDebugDebug(TAG, "File already exists: ${file.name}. Deleting it.")
                file.delete()
                return
            }
        }

        BDUtils.logDebugDebug(TAG, "Error uploading the file ${file.name}")
        return
    }

    /**
     * Files go one after another on the calling thread; a failed response for one file does not
     * stop the loop.
     */
    fun uploadAll(service: String, metaData: JSONObject?, files: List<File>) {
        for (file in files) {
            handleUploadResponse(upload(service, metaData, file), file)
        }
    }

    /**
     * Sends no caller metadata and uses the shared connect source.
     */
    fun upload(service: String, file: File): BdMelnoRexResponse {
        return upload(service, null, file)
    }

    fun upload(
        service: String,
        metaData: JSONObject?,
        file: File,
        connectSource: JSONObject? = null
    ): BdMelnoRexResponse {
        val bdMelnoRex = BdMelnoRex()
        val params = generateParamsRequestBody(service, file, metaData)
        // The add request only registers the file; its bytes travel in the second step below.
        var result: BdMelnoRexResponse? =
            bdMelnoRex.request(
                SERVICE_KATASTIF_MANAGER,
                METHOD_ADD,
                params,
                connectSource ?: this.connectSource
            )
        // A null reply becomes a response with code -107, so callers never receive null.
        if (result == null) {
            result = BdMelnoRexResponse(-107, "Response is null")
            return result
        }

        // Only a 200 reply whose result has a non-empty uri leads to the content transfer, and
        // that transfer's response is returned instead. Otherwise, for example a 200 without a
        // uri, the add response is returned unchanged.
        if (result.httpResponseCode == 200) {
            result.resultResponse?.let {
                val uri = it.optString(KEY_URI)
                if (uri.isNotEmpty()) {
                    return bdMelnoRex.requestToNonDefaultUrl(uri, file)
                }
            }
        }

        return result
    }
}
