package util

/** The value when it is not null; otherwise an IllegalStateException with the message. */
fun <T : Any> checkNotNull(value: T?, message: String): T = value ?: throw IllegalStateException(message)
