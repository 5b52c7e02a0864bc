/*
 * Builds a java.net.SocketTimeoutException with a cause, which its message-only constructor cannot
 * take.
 */
package network

import java.net.SocketTimeoutException

fun SocketTimeoutException(message: String, cause: Throwable? = null): SocketTimeoutException {
    return java.net.SocketTimeoutException(message).apply {
        initCause(cause)
    }
}
