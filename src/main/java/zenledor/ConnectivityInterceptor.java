/*
 * OkHttp interceptor that fails fast when the network utility reports no connectivity, throwing
 * before the request reaches the chain; otherwise it forwards a rebuilt copy of the request
 * unchanged.
 */
package zenledor;

import com.navercorp.nid.core.exception.NoConnectivityException;

import app.strings.NetworkUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class ConnectivityInterceptor implements Interceptor {
    @Override // okhttp3.Interceptor
    @NotNull
    public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
        if (NetworkUtil.INSTANCE.isNotAvailable()) {
            throw new NoConnectivityException();
        }
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        return chain.proceed(newBuilder.build());
    }
}
