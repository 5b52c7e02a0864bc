// Stand-in for the NAVER ads SDK's network layer (not served by Maven Central): what one HTTP request sends (address, method, headers, body).
package com.naver.ads.network.raw;

import android.net.Uri;

import app.http.HttpMethod;
import kotlin.Pair;

public final class HttpRequestProperties {
    private final Uri uri;
    private final HttpMethod method;
    private final HttpHeaders headers;
    private final String body;

    HttpRequestProperties(Builder builder) {
        this.uri = builder.uri;
        this.method = builder.method;
        this.headers = builder.headers;
        this.body = builder.body;
    }

    public Uri getUri() {
        return uri;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public HttpHeaders getHeaders() {
        return headers;
    }

    /** The request body, or null when the request sends none. */
    public String getBody() {
        return body;
    }

    public static final class Builder {
        private Uri uri;
        private HttpMethod method = HttpMethod.GET;
        private HttpHeaders headers = new HttpHeaders();
        private String body;

        public Builder uri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder headers(HttpHeaders headers) {
            this.headers = headers == null ? new HttpHeaders() : headers;
            return this;
        }

        @SafeVarargs
        public final Builder headers(Pair<String, String>... pairs) {
            HttpHeaders set = new HttpHeaders();
            for (Pair<String, String> pair : pairs) {
                set.put(pair.getFirst(), pair.getSecond());
            }
            this.headers = set;
            return this;
        }

        public Builder body(Object body) {
            this.body = body == null ? null : body.toString();
            return this;
        }

        /** Fails when no address was given: no request goes out without one. */
        public HttpRequestProperties build() {
            if (uri == null) {
                throw new IllegalStateException("No request address is set.");
            }
            return new HttpRequestProperties(this);
        }
    }
}
