package com.dorvira.alyac.fcm

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.fcm.CompletionListener
import app.fcm.FcmPushSettings
import com.dorvira.alyac.fcm.worker.RegistrationWorker
import com.dorvira.alyac.fcm.worker.SendAdPushConsentInfoWorker
import com.dorvira.alyac.fcm.worker.ShowNotificationWorker
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import push.PushHandler
import java.util.Locale

/**
 * The push client: keeps the FCM token registered with the push server under this app's id,
 * receives the client id the server gives back, reports the ad-push consent and hands each
 * received message to the push handler, or a notice to the notification worker.
 *
 * The push server's address is the setting `push.server.url` (a system property, so that it can
 * name this machine); without it nothing is registered.
 */
object FcmPushManager {
    private const val SERVER_URL_PROPERTY = "push.server.url"

    /** The same object, for Java callers that read it as a field. */
    @JvmField
    val instance: FcmPushManager = this

    private val settings by lazy { FcmPushSettings() }
    private val client by lazy { OkHttpClient() }

    private var appId: String = ""
    private var handler: PushHandler? = null
    private var listener: CompletionListener? = null

    /** The id the push server gave this install; empty until registered. */
    @get:JvmName("clientIdValue")
    val clientId: String
        get() = settings.clientId

    fun getClientId(): String = clientId

    /** The current FCM token; empty until Firebase has handed one over. */
    val token: String
        get() = settings.token

    fun init(context: Context, appId: String, handler: PushHandler, listener: CompletionListener, debug: Boolean) {
        this.appId = appId
        this.handler = handler
        this.listener = listener
        if (isRegistered()) {
            listener.onCompleted(clientId)
        }
        val appContext = context.applicationContext
        FirebaseMessaging.getInstance().token.addOnSuccessListener { newToken ->
            refreshNewToken(appContext, newToken)
        }
        // A changed app version, OS version or language is registered again.
        if (isRegistered() && registrationOutdated(appContext)) {
            requestRegistrationWork(appContext)
        }
    }

    fun isRegistered(): Boolean = clientId.isNotEmpty() && settings.lastRegistrationResult

    /** The ad-push consent has not been reported since this install registered. */
    fun isRequireSendAdPushConsent(): Boolean = isRegistered() && settings.lastSendAdPushConsentTime == 0L

    fun refreshNewToken(context: Context, token: String) {
        if (token.isEmpty()) {
            return
        }
        if (token != settings.token || !isRegistered()) {
            settings.token = token
            requestRegistrationWork(context)
        }
    }

    fun requestRegistrationWork(context: Context) {
        val request = OneTimeWorkRequest.Builder(RegistrationWorker::class.java)
            .setConstraints(networkConstraints())
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    fun requestSendAdPushConsentInfoWork(consent: Boolean, timestamp: Long, context: Context) {
        val request = OneTimeWorkRequest.Builder(SendAdPushConsentInfoWorker::class.java)
            .setConstraints(networkConstraints())
            .setInputData(
                Data.Builder()
                    .putBoolean(SendAdPushConsentInfoWorker.IS_CONSENT, consent)
                    .putLong(SendAdPushConsentInfoWorker.TIMESTAMP, timestamp)
                    .build()
            )
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /** Registers the token; true when the server answered with a client id. */
    fun fcmTokenRegistration(context: Context): Boolean {
        if (settings.token.isEmpty()) {
            return false
        }
        val body = JSONObject()
            .put("appId", appId)
            .put("token", settings.token)
            .put("clientId", clientId)
            .put("os", "android")
            .put("osVersion", Build.VERSION.SDK_INT)
            .put("appVersion", appVersion(context))
            .put("language", Locale.getDefault().language)
        val response = post("register", body) ?: run {
            settings.lastRegistrationResult = false
            return false
        }
        val newClientId = response.optString("clientId")
        if (newClientId.isEmpty()) {
            settings.lastRegistrationResult = false
            return false
        }
        settings.clientId = newClientId
        settings.lastRegistrationResult = true
        settings.lastAppVersion = appVersion(context)
        settings.lastOsVersion = Build.VERSION.SDK_INT
        settings.lastLanguage = Locale.getDefault().language
        listener?.onCompleted(newClientId)
        return true
    }

    /** Reports the ad-push consent and its time; true when the server took it. */
    fun sendAdPushConsentInfo(consent: Boolean, timestamp: Long, context: Context): Boolean {
        if (!isRegistered()) {
            return false
        }
        val body = JSONObject()
            .put("appId", appId)
            .put("clientId", clientId)
            .put("consent", consent)
            .put("timestamp", timestamp)
        post("consent", body) ?: return false
        settings.lastSendAdPushConsentTime = timestamp
        return true
    }

    fun handleMessage(context: Context, remoteMessage: RemoteMessage) {
        val data = HashMap(remoteMessage.data)
        remoteMessage.notification?.let { notification ->
            notification.title?.let { data["title"] = it }
            notification.body?.let { data["body"] = it }
        }
        if (data.containsKey(PushHandler.PUSH_TYPE)) {
            handler?.handle(context, data)
            return
        }
        // A notice or marketing push (title, content, action_url, channel_id...) is posted by the worker.
        val request = OneTimeWorkRequest.Builder(ShowNotificationWorker::class.java)
            .setInputData(Data.Builder().putString(ShowNotificationWorker.NOTIFICATION_DATA, JSONObject(data as Map<*, *>).toString()).build())
            .build()
        WorkManager.getInstance(context).enqueue(request)
    }

    /** Appended to a landing URL before it is signed, so a link signs for this install only. */
    fun getWebViewAdditionalValidCheckString(): String = clientId

    private fun registrationOutdated(context: Context): Boolean =
        settings.lastAppVersion != appVersion(context) ||
            settings.lastOsVersion != Build.VERSION.SDK_INT ||
            settings.lastLanguage != Locale.getDefault().language

    private fun appVersion(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    private fun networkConstraints(): Constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    private fun post(path: String, body: JSONObject): JSONObject? {
        val baseUrl = System.getProperty(SERVER_URL_PROPERTY).orEmpty().trimEnd('/')
        if (baseUrl.isEmpty()) {
            return null
        }
        val request = Request.Builder()
            .url("$baseUrl/$path")
            .post(body.toString().toRequestBody("application/json".toMediaType()))
            .build()
        return try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) null else JSONObject(response.body?.string().orEmpty())
            }
        } catch (e: Exception) {
            null
        }
    }
}
