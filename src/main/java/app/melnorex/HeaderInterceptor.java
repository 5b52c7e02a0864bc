/*
 * OkHttp interceptor whose behavior is chosen by the mode fixed at construction. Mode 0 rebuilds
 * each request with the client-id and UUID headers, a User-Agent when one is available, and an
 * x-benchmark flag under verbose logging, then passes it on. Every other mode hands the chain to
 * CommonApiClient.addApiKeyHeader.
 */
package app.melnorex;

import com.bd.android.shared.BDUtils;
import com.bd.android.shared.cloudcom.BdMelnoRex;
import com.dorvira.alyac.data.api.CommonApiClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.telrivio.FileUtil;

public final class HeaderInterceptor implements Interceptor {
    public HeaderInterceptor(int mode) {
        this.mode = mode;
    }

    public final int mode;
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (mode) {
            case 0: {
                Request originalRequest = chain.request();
                // ClientState.instance must already be assigned; the first getClientUuid call also
                // creates and stores the UUID.
                ClientState clientState = ClientState.getInstance();

                Request.Builder builder = originalRequest.newBuilder();
                builder.addHeader("X-Nimbus-ClientId", BdMelnoRex.getNimbusClientId());
                builder.addHeader("X-Nimbus-UUID", clientState.getClientUuid());

                String userAgent = FileUtil.getUserAgent(clientState.getContext());
                if (userAgent != null) {
                    builder.addHeader("User-Agent", userAgent);
                }

                // addHeader appends rather than replaces, so this check leaves a caller-set
                // x-benchmark alone instead of giving it a second value.
                if (BDUtils.isVerboseLoggingEnabled() && originalRequest.header("x-benchmark") == null) {
                    builder.addHeader("x-benchmark", "true");
                }

                builder.method(originalRequest.method(), originalRequest.body());
                Request request = builder.build();

                return chain.proceed(request);

            }
            default: {
                return CommonApiClient.addApiKeyHeader(chain);

            }

        }
    }

}
