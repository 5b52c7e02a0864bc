package app.nordarex

/**
 * 알림 차단을 위한 키워드 모델입니다.
 */
data class NordaRexKeyword(
    /**
     * 차단할 키워드입니다.
     */
    var keyword: String,
    /**
     * 알림 제목을 검열할지 여부입니다.
     */
    var checkTitle: Boolean,
    /**
     * 알림 내용을 검열할지 여부입니다.
     */
    var checkMessage: Boolean,
    /**
     * 등록 시간입니다.
     */
    var registeredTime: Long
) {
    /** 키워드 고유 ID */
    var id: Int = 0

    /**
     * Nothing in this class applies these limits, so callers must check them before storing a
     * keyword.
     */
    companion object {
        /** 키워드의 최대 허용 길이 */
        const val MAX_LENGTH = 15

        /** 키워드의 최소 허용 길이 */
        const val MIN_LENGTH = 2

        /** 키워드 최대 등록 개수 */
        const val MAX_REGISTER_COUNT = 2
    }
}
