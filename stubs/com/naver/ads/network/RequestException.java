// Stand-in for the NAVER ads SDK's network layer (not served by Maven Central): a server answer with an error status.
package com.naver.ads.network;

public class RequestException extends Exception {
    private final int statusCode;

    public RequestException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
