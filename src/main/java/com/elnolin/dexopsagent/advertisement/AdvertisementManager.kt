/*
 * Fetches an advertisement from the campaign host and delivers it as a raw response, a loose
 * key-value map, or a banner shown inside a given layout. Each public entry first checks shared
 * preferences to skip a placement suppressed for today, then builds request parameters through
 * AdsParamManager, then calls requestAD, which performs the HTTP GET on a one-shot background
 * executor and reports through a completion callback. A suppressed placement completes at once on
 * the caller's thread without any network call. bannerView additionally posts view creation to the
 * main looper before showing the ad.
 */
package com.elnolin.dexopsagent.advertisement

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.elnolin.dexopsagent.advertisement.AdsInfoResponse.ResponseAdInfoDTO.ResponseAdDTO
import com.elnolin.dexopsagent.common.Environments
import com.elnolin.dexopsagent.common.logger.Log
import com.elnolin.dexopsagent.common.util.ElnoLinSharedPreference
import com.elnolin.dexopsagent.common.util.HttpClient
import com.elnolin.dexopsagent.common.util.Utils
import java.util.concurrent.Executors
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

@SuppressLint("StaticFieldLeak")
class AdvertisementManager(private val application: Application) {
    @SuppressLint("StaticFieldLeak")
    private val adsParamManager: AdsParamManager
    private val elnoLinSharedPreference: ElnoLinSharedPreference

    init {
        Log().debug(TAG, "AdvertisementManager init")
        adsParamManager = AdsParamManager(application)
        elnoLinSharedPreference = ElnoLinSharedPreference(application)
    }

    /**
     * Completion receives (true, decoded response) when the body parses as AdsInfoResponse, and
     * (false, null) for a transport error or an unreadable body.
     */
    private fun requestAD(param: AdsParam, completion: (Boolean, AdsInfoResponse?) -> Unit) {
        Log().debug(TAG, "requestAD = [ $param ]")

        val endPoint = "${Environments.campaignHost}/appReqAd?${param.toQueryString()}"
        // A new single-thread executor is created per request; shutting it down at the end lets
        // the already submitted task finish and then releases its thread.
        val service = Executors.newSingleThreadExecutor()
        service.execute {
            val kClient = HttpClient.shared()
            val handleResult: (Result<AdsInfoResponse>) -> Unit = { adsResult ->
                adsResult
                    .onSuccess { result: AdsInfoResponse ->
                        Log().info(TAG, "Request Ads success")
                        completion.invoke(true, result)
                    }
                    .onFailure { error: Throwable ->
                        Log().info(TAG, "Request Ads failure = [ ${error.localizedMessage} ]")
                        completion.invoke(false, null)
                    }
            }
            kClient.getRequest(endPoint, 5000) { response: Result<String> ->
                response.onSuccess { body ->
                    val decoded: Result<AdsInfoResponse> = try {
                        val json = kClient.kJson
                        Result.success(json.decodeFromString(AdsInfoResponse.serializer(), body))
                    } catch (e: Exception) {
                        // An unreadable body is reported as a decoding failure
                        Log().info("HttpClient", "get decodeFromString error = [ ${e.localizedMessage} ]")
                        Result.failure(HttpClient.HttpClientError.ResponseDecodingError)
                    }
                    handleResult(decoded)
                }
                // A Result is either success or failure, so exactly one of this branch and the
                // onSuccess branch above calls handleResult.
                response.exceptionOrNull()?.let { error ->
                    handleResult(Result.failure(error))
                }
            }
        }
        // Runs right after execute; shutdown refuses new tasks but does not cancel the one already
        // queued.
        service.shutdown()
    }

    /**
     * Returns the first ad only when status is true and the ad list is present and non-empty; for
     * example, status false with three ads still gives null.
     */
    private fun validResponse(response: AdsInfoResponse?): ResponseAdDTO? {
        // A null response, a null status or a null ad list each return null before status is
        // checked.
        val status = response?.status ?: run { return null }
        val dtoes = response.adsInfo?.ads ?:  run { return null }

        if (!status) return null
        if (dtoes.isEmpty()) return null

        return dtoes.first()
    }

    fun bannerInfo(
        adsType: Int,
        placementType: Int,
        instlSeq: Int,
        completion: (Boolean, AdsInfoResponse?) -> Unit
    ) {
        // When this returns true for the three ids, the placement is skipped and completion gets
        // (false, null) without a request.
        val checkShowToday = elnoLinSharedPreference.isCheckShowToday(
            adsType.toString(),
            placementType.toString(),
            instlSeq.toString()
        )
        if (checkShowToday) {
            completion.invoke(false, null)
            return
        }

        adsParamManager.makeAdsParam(
            adsType,
            placementType,
            instlSeq
        ) { adsParam ->
            requestAD(adsParam) { isSuccess, response ->
                if (isSuccess) {
                    // A successful request can still carry status false or null; both are reported
                    // as false while the response is kept for the caller.
                    val isStatus = response?.status ?: run { false }
                    completion.invoke(isStatus, response)
                } else {
                    completion.invoke(false, null)
                }
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    fun bannerInfoMap(
        adsType: Int,
        placementType: Int,
        instlSeq: Int,
        completion: (Boolean, Map<String, Any>?) -> Unit
    ) {
        val checkShowToday = elnoLinSharedPreference.isCheckShowToday(
            adsType.toString(),
            placementType.toString(),
            instlSeq.toString()
        )
        if (checkShowToday) {
            completion.invoke(false, null)
            return
        }

        adsParamManager.makeAdsParam(
            adsType,
            placementType,
            instlSeq
        ) { adsParam ->
            requestAD(adsParam) { isSuccess, response ->
                if (isSuccess) {
                    val util = Utils()
                    val kJson = util.getKotlinJson()
                    var json = ""
                    try {
                        // Converts the response into a generic map by encoding it to JSON and
                        // decoding that text; if encoding fails, the empty string fails to decode
                        // and the map stays null.
                        json = kJson.encodeToString(response)
                    } catch (e: Exception) {
                        // Falls back to an empty string, which then yields no map
                    }
                    var map: Map<String, Any>? = null
                    try {
                        // Any decoding failure leaves the map null while isStatus is still
                        // reported, so a caller can receive (true, null).
                        map = kJson.decodeFromString<Map<String, Any>>(json)
                    } catch (e: Exception) {
                        // Leaves the map null when the response can't be converted
                    }
                    val isStatus = response?.status ?: run { false }
                    completion.invoke(isStatus, map)
                } else {
                    completion.invoke(false, null)
                }
            }
        }
    }

    /**
     * 광고 요청 및 뷰 노출
     *
     * @param parentLayout 광고를 노출할 레이아웃
     * @param actvtyTypeCd 불러 오려는 화면 타입코드
     * @param actvtyDetlTypeCd 상세 타입코드
     * @param instlSeq instlSeq
     * @param bannerOptions 기타 다른 옵션
     * @param listener ElnoLinAdsStatusListener
     * @param completion 성공 및 실패에 대한 콜백
     */
    fun bannerView(
        parentLayout: FrameLayout,
        actvtyTypeCd: Int,
        actvtyDetlTypeCd: Int,
        instlSeq: Int,
        bannerOptions: Map<String, Any>,
        listener: ElnoLinAdsStatusListener?,
        completion: (Boolean, String?) -> Unit
    ) {
        val checkShowToday = elnoLinSharedPreference.isCheckShowToday(
            actvtyTypeCd.toString(),
            actvtyDetlTypeCd.toString(),
            instlSeq.toString()
        )
        if (checkShowToday) {
            // Unlike the other entry points, this one reports the reason for failure as a string.
            completion.invoke(false, "no show today")
            return
        }

        adsParamManager.makeAdsParam(
            actvtyTypeCd, actvtyDetlTypeCd, instlSeq
        ) { adsParam ->
            requestAD(adsParam) { isSuccess, response ->
                if (!isSuccess || response == null) {
                    completion.invoke(false, "not found ads")
                    return@requestAD
                }

                // A response with status false or no ads also ends with "not found ads" and no
                // view is created.
                val dto = validResponse(response) ?: run {
                    completion.invoke(false, "not found ads")
                    return@requestAD
                }

                // The view is built and shown on the main looper because Android views must be
                // touched on the UI thread; completion with (true, "success") runs there after
                // showAD returns.
                Handler(Looper.getMainLooper()).post {
                    val layout = AdsLinearLayout(application.applicationContext)
                    layout.initialize(
                        application, parentLayout,
                        dto, bannerOptions, listener
                    )
                    layout.showAD()
                    completion.invoke(true, "success")
                }
            }
        }
    }

    companion object {
        private const val TAG = "AdvertisementManager"
    }
}
