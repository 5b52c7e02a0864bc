package app.messaging

object PushLogger {
    @JvmField
    var logLevel = 2

    @JvmStatic
    fun verbose(message: String?) {
    }

    @JvmStatic
    @JvmOverloads
    fun error(message: String?, throwable: Throwable? = null) {
    }
}
