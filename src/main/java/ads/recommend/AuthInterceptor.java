/*
 * Signs each OkHttp request passing through the chain. The request's encoded path and optional
 * query are joined and passed, with the HTTP method and the stored key and secret, to
 * ProductsRepository.getAuthorization. The returned value becomes the Authorization header, a JSON
 * Content-Type is set, and the rebuilt request proceeds.
 */
package ads.recommend;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AuthInterceptor implements Interceptor {
    public final ProductsRepository authProvider;
    public final String signingKey;
    public final String signingSecret;

    public AuthInterceptor(ProductsRepository authProvider, String signingKey, String signingSecret) {
        this.authProvider = authProvider;
        this.signingKey = signingKey;
        this.signingSecret = signingSecret;
    }

    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        okhttp3.Request request;
        request = chain.request();
        // Only the encoded path and query are signed, not scheme or host; a GET to
        // /v1/items?page=2 is signed over "/v1/items?page=2", and a URL without a query is signed
        // over the bare path.
        var urlBuilder = new StringBuilder();

        urlBuilder.append(request.url().encodedPath());
        String query;
        query = request.url().encodedQuery();
        if (query != null) {

            urlBuilder.append("?").append(query);
        }
        String urlPath;
        urlPath = urlBuilder.toString();
        var builder = request.newBuilder();
        String method;
        method = request.method();
        String apiKey;
        apiKey = signingKey;
        String apiSecret;
        apiSecret = signingSecret;
        String authorization;
        authorization = authProvider.getAuthorization(method, urlPath, apiKey, apiSecret);
        // header() replaces earlier values, so any Authorization or Content-Type set by the caller
        // is overwritten; method and body are carried over unchanged.
        return chain.proceed(builder.header("Authorization", authorization)
                .header("Content-Type", "application/json; charset=UTF-8")
                .method(request.method(), request.body())
                .build());
    }
}
