/*
 * Tracks the health of each service, or each service and method pair, as a circuit breaker.
 * Callers ask isServiceAlive before a request, then report the outcome with addSuccessEvent or
 * addErrorEvent. Enough failures in CLOSED move a key to OPEN. After the configured wait, the next
 * alive check moves it to HALF_OPEN and lets probes through one at a time. Their successes close
 * it again, and any failure reopens it. Both registries share one key, and every open or close is
 * posted on EventBus.
 */
package com.bd.android.shared.cloudguardian

import app.circuitbreaker.model.ErrorItem
import app.circuitbreaker.model.ErrorResponse
import app.circuitbreaker.model.FailedRequestInfo
import app.circuitbreaker.model.ServiceData
import com.bd.android.shared.BDUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CircuitBreaker {
    /**
     * Config for each key; isServiceAlive registers a key with default settings when it finds no
     * entry here.
     */
    private val configRegistry : ConcurrentHashMap<String, CircuitBreakerConfig> = ConcurrentHashMap()
    /**
     * Runtime state for each key; addErrorEvent ignores keys missing here, so a key must first be
     * registered by addConfigFor or by a first isServiceAlive call.
     */
    private val serviceRegistry : ConcurrentHashMap<String, ServiceData> = ConcurrentHashMap()

    companion object {
        private var sInstance: CircuitBreaker? = null
        const val GENERIC_ERROR = "Unknown error"

        @JvmStatic
        fun init() {
            // Each call builds a fresh instance, dropping every config and state held by the
            // previous one.
            sInstance = CircuitBreaker()
        }

        @JvmStatic
        fun getInstance(): CircuitBreaker {
            // Throws until init has been called.
            return sInstance ?: throw RuntimeException("CircuitBreaker was not initialized!")
        }
    }

    @Synchronized
    fun addConfigFor(service: String, method: String?, config: CircuitBreakerConfig = CircuitBreakerConfig.Builder().build()) {
        val key = getServiceKey(service, method)

        configRegistry[key] = config
        // Registering again resets the key to CLOSED with new ServiceData, discarding its failure
        // and success history.
        serviceRegistry[key] = ServiceData(CircuitBreakerState.CLOSED)
    }

    @Synchronized
    fun addErrorEvent(service: String, method: String, timestamp: Long, error: String? = null, errorCode: Int? = null, httpErrorCode: Int? = null) {
        val key = getServiceKey(service, method)

        var serviceData = serviceRegistry[key] ?: return

        // Any failure wipes the successes gathered so far, so closing needs successThreshold
        // successes with no failure in between.
        serviceData.succeededRequests.clear()
        serviceData.failedRequests.add(FailedRequestInfo(timestamp, error, errorCode, httpErrorCode))

        // With default thresholds the fifth failure in CLOSED opens the breaker, since each CLOSED
        // success clears the list; in HALF_OPEN a single failure reopens it, and failures arriving
        // while already OPEN are only recorded.
        if (shouldOpenService(serviceData, key)) {
            BDUtils.logDebugInfo("CircuitBreaker", "Transition for service $key: ${if (isInHalfOpen(serviceData)) "HALF_OPEN" else "CLOSED"} -> OPEN")

            if (isInHalfOpen(serviceData))
                // Only the failing probe is kept, so the posted errors and later responses
                // describe the current outage.
                serviceData.failedRequests.clearAllExceptLast()

            serviceData.serviceState = CircuitBreakerState.OPEN
            // Later compared with DateTime.now().millis, so timestamp must be in epoch
            // milliseconds.
            serviceData.openStateTimestamp = timestamp
            serviceData.hasOngoingRequests = false

            EventBus.getDefault().post(CircuitBreakerEvent(true, service, createErrorListFor(key)))
        }

        serviceRegistry[key] = serviceData
    }

    @Synchronized
    fun addSuccessEvent(service: String, method: String, timestamp: Long) {
        val key = getServiceKey(service, method)
        // Successes are only counted while OPEN or HALF_OPEN. In CLOSED a success clears the
        // failure history.
        if (serviceRegistry[key]?.serviceState == CircuitBreakerState.CLOSED) {
            serviceRegistry[key]?.failedRequests?.clear()
            return
        }

        // Successes are counted in OPEN too, so enough of them close the breaker from OPEN as
        // well; clearing hasOngoingRequests frees HALF_OPEN for the next probe.
        serviceRegistry[key]?.succeededRequests?.add(timestamp)
        serviceRegistry[key]?.hasOngoingRequests = false

        checkStateForService(key)
    }

    @Synchronized
    fun isServiceAlive(service: String, method: String?): IsServiceAliveResponse {
        val key = getServiceKey(service, method)
        // A disabled config short-circuits the check: the key is always reported alive and its
        // state is left untouched.
        if(configRegistry[key] != null && configRegistry[key]?.enabled==false)
            return IsServiceAliveResponse(true, null)

        if(!configRegistry.containsKey(key))
            addConfigFor(service, method)

        // Only one probe runs at a time: while a HALF_OPEN request is unanswered, other callers
        // are refused with the last failure.
        if (serviceRegistry[key]?.serviceState == CircuitBreakerState.HALF_OPEN && serviceRegistry[key]?.hasOngoingRequests == true)
            return IsServiceAliveResponse(false, getLastResponseFor(key))

        if (serviceRegistry[key]?.serviceState == CircuitBreakerState.OPEN && isTimeToHalfOpenFor(key)) {
            BDUtils.logDebugInfo("CircuitBreaker", "Transition for service $service: OPEN -> HALF_OPEN")
            serviceRegistry[key]?.serviceState = CircuitBreakerState.HALF_OPEN
            serviceRegistry[key]?.openStateTimestamp = 0
        }

        if (serviceRegistry[key]?.serviceState == CircuitBreakerState.HALF_OPEN) {
            // This caller becomes the probe; its later addSuccessEvent or addErrorEvent clears the
            // flag.
            serviceRegistry[key]?.hasOngoingRequests = true
        }

        // Only OPEN blocks; CLOSED and HALF_OPEN callers that got past the probe check are alive.
        val isServiceAlive = serviceRegistry[key]?.serviceState != CircuitBreakerState.OPEN

        return IsServiceAliveResponse(isServiceAlive, if (!isServiceAlive) getLastResponseFor(key) else null)
    }

    /**
     * Called only from addSuccessEvent; closing clears failures but keeps succeededRequests, which
     * the next failure clears.
     */
    private fun checkStateForService(serviceId: String) {
        if (areEnoughSucceededRequests(serviceId)) {
            BDUtils.logDebugInfo("CircuitBreaker", "Transition for service $serviceId: HALF_OPEN -> CLOSED")
            serviceRegistry[serviceId]?.serviceState = CircuitBreakerState.CLOSED
            serviceRegistry[serviceId]?.failedRequests?.clear()

            EventBus.getDefault().post(CircuitBreakerEvent(false, getOnlyService(serviceId)))
        }
    }

    private fun areEnoughSucceededRequests(serviceId: String): Boolean {
        val numberOfSuccessRequests = serviceRegistry[serviceId]?.succeededRequests?.size ?: 0
        // Falls back to the builder default of 5 when the key has no config.
        return numberOfSuccessRequests >= configRegistry[serviceId]?.successThreshold ?: CircuitBreakerConfig.Builder().build().successThreshold
    }

    private fun shouldOpenService(serviceData: ServiceData, serviceId: String): Boolean {
        return (serviceData.serviceState == CircuitBreakerState.CLOSED && serviceData.failedRequests.size >= configRegistry[serviceId]?.failureThreshold ?: CircuitBreakerConfig.Builder().build().failureThreshold) || isInHalfOpen(serviceData)
    }

    private fun isInHalfOpen(serviceData: ServiceData) = serviceData.serviceState == CircuitBreakerState.HALF_OPEN

    private fun isTimeToHalfOpenFor(serviceId: String): Boolean {
        // Example: opened at 1,000,000 ms and now 1,031,500 ms gives 31 s, which passes the
        // default 30 s; toSeconds truncates, so 29.9 s counts as 29.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(DateTime.now().millis - getOpenStateTimeStampFor(serviceId))
        return seconds >= configRegistry[serviceId]?.periodOpenToHalfOpen ?: CircuitBreakerConfig.Builder().build().periodOpenToHalfOpen
    }

    private fun <T> ArrayList<T>.clearAllExceptLast() {
        // An empty list is left unchanged.
        if(this.isEmpty())
            return

        val last = this.last()
        this.clear()
        this.add(last)
    }

    private fun getLastResponseFor(serviceId: String): Pair<Int?, String?> {
        // With no service data for the key, the result is (200, null).
        val lastRequest = serviceRegistry[serviceId]?.failedRequests?.last() ?: return Pair(HttpURLConnection.HTTP_OK, null)

        // Example: a last failure with httpErrorCode 503 and error "timeout" gives 503 plus the
        // error wrapped in ErrorResponse JSON; without an HTTP code the result is 200 and the raw
        // error text.
        return if(lastRequest.httpErrorCode != null) {
            Pair(lastRequest.httpErrorCode, if(lastRequest.error != null) Gson().toJson(
                ErrorResponse(lastRequest.error)
            ) else null)
        } else {
            Pair(HttpURLConnection.HTTP_OK, lastRequest.error)
        }
    }

    /**
     * Builds one ErrorItem per recorded failure, each named with the method part of the key.
     */
    private fun createErrorListFor(serviceId: String): List<JsonObject> {
        val errorObjects = serviceRegistry[serviceId]?.failedRequests?.toList() ?: return listOf()

        return errorObjects.mapNotNull {
            try {
                Gson().toJsonTree(ErrorItem(
                    getOnlyMethod(serviceId),
                    getFieldValue(it.httpErrorCode),
                    getValueValue(it.httpErrorCode, it.error, it.errorCode)
                )).asJsonObject
            } catch (ex: IllegalStateException) {
                // Items whose tree is not a JSON object are skipped
                null
            }
        }
    }

    /**
     * Without an HTTP code the field is "error.code", otherwise "error".
     */
    private fun getFieldValue(httpErrorCode: Int?) = if(httpErrorCode == null) "error.code" else "error"

    /**
     * Without an HTTP code the value is errorCode as text, so 42 becomes "42"; otherwise it is the
     * error string; either falls back to GENERIC_ERROR when missing.
     */
    private fun getValueValue(httpErrorCode: Int?, error: String?, errorCode: Int?) = if(httpErrorCode == null) (errorCode.getDefaultValue(
        GENERIC_ERROR
    )).toString() else error.getDefaultValue(
        GENERIC_ERROR
    )

    private fun getOpenStateTimeStampFor(serviceId: String) = serviceRegistry[serviceId]?.openStateTimestamp ?: 0L

    /**
     * Example: ("auth", "login") gives "auth.login", while a null or empty method gives just
     * "auth".
     */
    private fun getServiceKey(serviceId: String, method: String?) =
        if(method.isNullOrEmpty())
            serviceId
        else
            "$serviceId.$method"

    /**
     * Splits at the first dot: "auth.login" gives "auth", and a key with no dot is returned whole.
     */
    private fun getOnlyService(value: String) = value.substringBefore(".")

    /**
     * For a key with no dot, substringAfter returns the whole key, so the method part equals the
     * service.
     */
    private fun getOnlyMethod(value: String) = value.substringAfter(".")

    private fun <T> T?.getDefaultValue(defaultValue: T): T {
        return this ?: defaultValue
    }
}
