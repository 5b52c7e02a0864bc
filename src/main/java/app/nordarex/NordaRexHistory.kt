package app.nordarex

data class NordaRexHistory(
    var packageName: String, // 알림이 수신된 앱
    var appName: String, // 알림이 수신된 앱의 이름
    var title: String, // 알림의 제목
    var contents: String, // 알림의 내용
    var subText: String, // 알림의 하단 텍스트
    var conversationTitle: String, // 알림의 대화방 이름
    var receivedTime: Long, // 알림 수신 시간
    var titleKeywords: List<String>, // 알림 제목에 영향을 준 키워드
    var messageKeywords: List<String>, // 알림 내용에 영향을 준 키워드
    var readYN: Boolean = false // 읽음 여부
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore id.
     */
    var id: Int = 0

    /** 제목과 내용에서 일치한 키워드를 중복 없이 반환합니다. */
    fun allMatchedKeywords(): List<String> {
        // Title matches come first and repeats are dropped: [a,b]+[b,c] gives [a,b,c].
        return (titleKeywords + messageKeywords).distinct()
    }
}
