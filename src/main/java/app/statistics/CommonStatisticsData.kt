package app.statistics

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are the JSON keys, so the Kotlin properties can be renamed freely, but
 * changing a key string changes the serialized payload.
 */
data class CommonStatisticsData(
    @SerializedName("collected_info_version")   // 수집되는 키의 버전 int
    val infoVersion: Int,

    @SerializedName("collected_date")           // 수집 시간 long
    val collectedDte: Long,

    @SerializedName("alyac_a_key")
    val alyacAKey: String,

    @SerializedName("alyac_d_key")
    val alyacDKey: String,

    @SerializedName("alyac_c_key")
    val alyacCKey: String,

    @SerializedName("os_version")               // 안드로이드 os 버전 int
    val osVersion: Int,

    @SerializedName("device_model")             // 디바이스 모델 string
    val deviceModel: String,

    @SerializedName("product_version")          // 앱 버전 string
    val productVersion: String,

    @SerializedName("language")                 // 사용 언어 정보 string
    val language: String,

    @SerializedName("country")                  // 단말 국가 정보 string
    val country: String
)
