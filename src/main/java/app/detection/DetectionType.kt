package app.detection

/**
 * The kinds of personal data the privacy image scan looks for. [detectionKey] is the key under
 * which counts are stored and shown (the keyword option uses "키워드" beside these); the name is
 * what the settings keep.
 */
enum class DetectionType(val detectionKey: String) {
    RESIDENT_NUMBER("주민등록번호"),
    CREDIT_CARD("신용카드"),
    BANK_ACCOUNT("계좌번호"),
    PASSPORT("여권번호"),
    PHONE_NUMBER("전화번호"),
    EMAIL("이메일"),
    DRIVER_LICENSE("운전면허"),
    VEHICLE_PLATE("차량번호");

    companion object {
        /** Every type, for a scan with no stored choice. */
        @JvmStatic
        fun defaultSet(): Set<DetectionType> = entries.toSet()

        @JvmStatic
        fun fromNameOrNull(name: String?): DetectionType? = entries.firstOrNull { it.name == name }
    }
}
