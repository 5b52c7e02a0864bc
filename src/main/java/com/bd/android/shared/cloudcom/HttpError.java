/*
 * Shared integer result codes: the negative values stand for client-side failures such as
 * unreachable hosts, timeouts or unreadable bodies and are passed where an HTTP status would go,
 * and HTTP_OK is status 200.
 */
package com.bd.android.shared.cloudcom;

public class HttpError {
    public static final int E_UNKNOWN_COMMUNICATION_PROBLEM = -101;
    public static final int E_HTTP_UNKNOWN_HOST_EXCEPTION = -102;
    public static final int E_SOCKET_TIMEOUT = -103;
    public static final int E_CONNECTION_TIMEOUT = -104;
    public static final int E_SSL_HANDSHAKE_EXCEPTION = -105;
    public static final int E_INTERNAL_PROGRAMMING_ERROR = -106;
    public static final int E_READING_RESPONSE_BODY = -107;
    public static final int E_MALFORMED_SERVER_RESPONSE = -108;
    public static final int E_NO_HTTP_RESPONSE_EXCEPTION = -109;
    public static final int E_IO_EXCEPTION = -110;
    public static final int E_CANCELLATION_EXCEPTION = -111;
    public static final int HTTP_OK = 200;

}
