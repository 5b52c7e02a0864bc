package app.notification4

/**
 * copy() always yields notiID 0, because it copies only constructor properties.
 */
data class QuaneViaHistory(
    var packageName: String,
    var appName: String,
    var title: String,
    var contents: String,
    var receivedTime: Long,
    var readYN: Boolean,
    var conversationTitle: String
) {
    // Kept out of equals, hashCode and toString
    var notiID: Int = 0
}
