/*
 * Wraps HttpURLConnection for blocking GET and POST calls that report through a completion
 * callback instead of a return value. The typed functions get and post encode or decode JSON with
 * kJson and hand off to getRequest or postRequest. Those two open an instrumented connection, read
 * the body as a string and close the connection. Failures arrive as Result.failure, holding either
 * an HttpClientError object or the exception the connection raised. Work runs on the caller's
 * thread, so the callback has fired by the time the call returns.
 */
package com.elnolin.dexopsagent.common.util

import com.elnolin.dexopsagent.common.logger.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

class HttpClient {

    companion object {
        @PublishedApi internal const val TAG = "HttpClient"

        private var instance: HttpClient? = null

        /**
         * Checks the cached instance first without the lock and then again inside it, so two
         * threads racing on the first call still share one HttpClient.
         */
        fun shared(): HttpClient {
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }
                return HttpClient().also { instance = it }
            }
        }
    }

    /**
     * Public rather than private because the inline get, post and postForStrRes bodies are copied
     * into callers and may only touch public or published members.
     */
    @JvmField
    val kJson : Json = Utils().getKotlinJson()
    /**
     * Half-open range 200..299, used only by getRequest; a 204 reply passes here as an empty
     * string, while postRequest accepts only 200.
     */
    private val successRange = (200 until 300)

    /**
     * Each case is a single object with a fixed message and no cause, so the HTTP status or the
     * original exception can only be found in the log.
     */
    sealed class HttpClientError : Exception() {
        data object InvalidURL: HttpClientError() {
            override fun getLocalizedMessage(): String = "ElnoLin HttpClientError InvalidURL"
        }
        data object RequestEncodingError: HttpClientError(){
            override fun getLocalizedMessage(): String = "ElnoLin HttpClientError RequestEncodingError"
        }
        data object ResponseError: HttpClientError(){
            override fun getLocalizedMessage(): String = "ElnoLin HttpClientError ResponseError"
        }
        data object NoData: HttpClientError(){
            override fun getLocalizedMessage(): String = "ElnoLin HttpClientError NoData"
        }
        data object ResponseDecodingError: HttpClientError(){
            override fun getLocalizedMessage(): String = "ElnoLin HttpClientError ResponseDecodingError"
        }
    }

    /**
     * Decoding happens inside the request callback; a body that kJson cannot turn into T is logged
     * and reported as ResponseDecodingError, while request failures pass through unchanged.
     */
    inline fun <reified T> get(urlString: String, timeout: Int = 1000, crossinline completion: (Result<T>) -> Unit) {
        getRequest(urlString, timeout) { responseResult ->
            responseResult.onSuccess { responseData ->
                try {
                    // Decode the response data into the specified type T
                    val decodedResponse = kJson.decodeFromString<T>(responseData)
                    completion(Result.success(decodedResponse))
                } catch (decodingError: Exception) {
                    Log().info(TAG, "get decodeFromString error = [ ${decodingError.localizedMessage} ]")
                    completion(Result.failure(HttpClientError.ResponseDecodingError))
                }
            }.onFailure { requestError ->
                completion(Result.failure(requestError))
            }
        }
    }

    fun getForStrRes(urlString: String, timeout: Int = 1000, completion: (Result<String>) -> Unit){
        getRequest(urlString, timeout) { completion(it) }
    }

    fun getRequest(urlString: String, timeout: Int, completion: (Result<String>) -> Unit){
        // A malformed string makes URL throw; runCatching turns that into null, so the caller gets
        // InvalidURL and no connection is opened.
        val url = runCatching { URL(urlString) }.getOrNull()
        if (url == null){
            Log().info(TAG, "getRequest InvalidURL")
            completion(Result.failure(HttpClientError.InvalidURL))
            return
        }

        Log().debug(TAG, "getRequest url = [ $url ]")

        val connection: HttpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection

        connection.requestMethod = "GET"
        // The same timeout, in milliseconds, bounds both connecting and each read; the default of
        // 1000 allows one second for each.
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout)

        // The completion runs after the try, so an exception it throws is not caught here and
        // reported as a second, failed result.
        val result: Result<String> = try {
            // Reading responseCode sends the request and waits for the status line, so connect and
            // read failures surface here as exceptions.
            val responseCode = connection.responseCode
            if (responseCode in successRange){
                val buffReader = BufferedReader(InputStreamReader(connection.inputStream))
                val out = StringBuilder()
                var line: String?
                while (buffReader.readLine().also { line = it } != null) {
                    out.append(line)
                }
                buffReader.close()
                val response = out.toString()

                Log().debug(TAG, "getRequest response = [ $response ]")

                Result.success(response)
            }else{
                Log().info(TAG, "getRequest ResponseError responseCode = [ $responseCode ]")
                // The error stream is not read, and the status code appears only in the log.
                Result.failure(HttpClientError.ResponseError)
            }
        }
        catch (e: Exception){
            Log().info(TAG, "getRequest error = [ ${e.localizedMessage} ]")
            Result.failure(e)
        }
        finally {
            // Runs on success and on failure before completion is called, so the callback never
            // sees an open connection.
            connection.disconnect()
        }
        completion(result)
    }

    @Throws(IOException::class)
    inline fun <reified R, reified T> post(urlString: String, body: R, timeout: Int, crossinline completion: (Result<T>) -> Unit){
        // If encoding fails, the caller gets RequestEncodingError and the method returns before
        // any network call.
        val httpBody = runCatching { kJson.encodeToString(body) }.getOrNull()

        if (httpBody == null) {
            Log().info(TAG, "post body RequestEncodingError")
            completion(Result.failure(HttpClientError.RequestEncodingError))
            return
        }

        // Successes are decoded into T; postRequest failures are forwarded as they are.
        postRequest(urlString, httpBody, timeout){ result ->
            result.onSuccess { value ->
                try {
                    completion(Result.success(kJson.decodeFromString<T>(value)))
                } catch (error: Exception) {
                    Log().info(TAG, "post body ResponseDecodingError = [ ${error.localizedMessage} ]")
                    completion(Result.failure(HttpClientError.ResponseDecodingError))
                }
            }
            result.onFailure { error ->
                completion(Result.failure(error))
            }
        }
    }

    @Throws(IOException::class)
    inline fun <reified T> postForStrRes(urlString: String, body: T, timeout: Int = 1000, crossinline completion: (Result<String>) -> Unit){
        val httpBody = runCatching { kJson.encodeToString(body) }.getOrNull()

        if (httpBody == null) {
            Log().info(TAG, "postForStrRes body RequestEncodingError")
            completion(Result.failure(HttpClientError.RequestEncodingError))
            return
        }

        // Sends the encoded body and passes the raw response string to the caller without decoding
        // it.
        postRequest(urlString, httpBody, timeout){ completion(it) }
    }

    @PublishedApi
    @Throws(IOException::class)
    internal fun postRequest(urlString: String, body: String, timeout: Int, completion: (Result<String>) -> Unit) {
        val url = runCatching { URL(urlString) }.getOrNull()
        if (url == null){
            Log().info(TAG, "postRequest InvalidURL")
            completion(Result.failure(HttpClientError.InvalidURL))
            return
        }

        Log().debug(TAG, "postRequest url = [ $url ]")
        Log().debug(TAG, "postRequest httpBody = [ $body ]")

        val connection: HttpURLConnection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
        connection.requestMethod = "POST"
        connection.connectTimeout = timeout
        connection.readTimeout = timeout
        // Must be set before outputStream is requested; otherwise HttpURLConnection throws
        // ProtocolException instead of giving a stream for the body.
        connection.doOutput = true

        try {
            // OutputStreamWriter without a charset uses the platform default; if this write phase
            // fails, the caller gets that exception and the connection is closed before returning.
            val outputStreamWriter = OutputStreamWriter(connection.outputStream)
            outputStreamWriter.write(body)
            outputStreamWriter.flush()
            outputStreamWriter.close()
        }
        catch (e: Exception) {
            Log().info(TAG, "postRequest OutputStreamWriter Error = [ ${e.localizedMessage} ]")
            completion(Result.failure(e))
            connection.disconnect()
            return
        }

        try {
            val responseCode = connection.responseCode
            // Only exactly 200 counts as success here, so 201 or 204 produce ResponseError, unlike
            // the 2xx range in getRequest.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                val bufferedReader = BufferedReader(InputStreamReader(connection.inputStream))
                val stringBuilder = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                bufferedReader.close()

                val response = stringBuilder.toString()
                Log().debug(TAG, "postRequest response = [ $response ]")
                completion(Result.success(response))
            }
            else {
                // HTTP request failed
                Log().info(TAG, "postRequest Error responseCode = [ $responseCode ]")
                completion(Result.failure(HttpClientError.ResponseError))
            }

        }
        catch (e: Exception) {
            Log().info(TAG, "postRequest response Error = [ ${e.localizedMessage} ]")
            completion(Result.failure(e))
        }
        finally {
            connection.disconnect()
        }

    }

}
