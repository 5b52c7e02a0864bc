package ad.provider;

import android.net.Uri;

import com.naver.ads.network.raw.HttpRequestProperties;
import com.naver.gfpsdk.internal.CancellationToken;
import com.naver.gfpsdk.internal.deferred.Deferred;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import adconfig.AdPropertiesProvider;
import ads.mediation2.GfpSettings;
import ads.mediation2.AdParam;
import app.common.util.Preconditions;
import app.http.HttpMethod;
import app.http.HttpUrlBuilder;
import app.request.BaseRawRequest;
import app.request.HasRawRequestProperties;
import app.request.RequestFactory;
import app.tasks3.Task2;
import app.tasks3.Tasks2;
import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The ad call: a GET to the ad server naming the ad unit and the ad parameters, sent once the
 * providers' signals are collected (a failed collection sends the call without them).
 */
public final class AdCallRequest extends BaseRawRequest {
    public static final String PATH_AD_CALL = "adcall";

    @NotNull
    private final AdParam adParam;
    @NotNull
    private final Deferred<?> signalsBundleDeferred;

    public AdCallRequest(@NotNull AdParam adParam, @NotNull Deferred<?> signalsBundleDeferred, @Nullable CancellationToken cancellationToken) {
        super(cancellationToken);
        this.adParam = adParam;
        this.signalsBundleDeferred = signalsBundleDeferred;
    }

    @Override
    @NotNull
    public Task2 getRawRequestProperties() {
        return Tasks2.callInBackground(() -> {
            CountDownLatch latch = new CountDownLatch(1);
            signalsBundleDeferred.addCompleteCallback(deferred -> latch.countDown(), Runnable::run);
            latch.await();
            HttpUrlBuilder builder = HttpUrlBuilder.from(GfpSettings.getGfpServerUrl())
                    .addPathSegments(PATH_AD_CALL)
                    .addQueryParam("u", adParam.getAdUnitId())
                    .addQueryParam("curl", adParam.getCurrentPageUrl())
                    .addQueryParam("rurl", adParam.getRefererPageUrl())
                    .addQueryParam("vsi", adParam.getVsi())
                    .addQueryParam("vri", adParam.getVri())
                    .addQueryParam("vcl", adParam.getVcl())
                    .addQueryParam("vsd", adParam.getVsd())
                    .addQueryParam("vrr", adParam.getVrr());
            for (Map.Entry<String, String> custom : adParam.getCustomParam().entrySet()) {
                builder.addQueryParam(custom.getKey(), custom.getValue());
            }
            if (signalsBundleDeferred.isSuccessful() && signalsBundleDeferred.getResult() != null) {
                builder.addQueryParam("signals", signalsBundleDeferred.getResult().toString());
            }
            Uri uri = Preconditions.checkNotNull(builder.toUri());
            return new HttpRequestProperties.Builder()
                    .uri(uri)
                    .method(HttpMethod.GET)
                    .headers(TuplesKt.to("User-Agent", AdPropertiesProvider.getUserAgent()))
                    .build();
        });
    }

    public static final class Factory implements RequestFactory {
        @NotNull
        private final AdParam adParam;
        @NotNull
        private final Deferred<?> signalsBundleDeferred;

        public Factory(@NotNull AdParam adParam, @NotNull Deferred<?> signalsBundleDeferred) {
            this.adParam = adParam;
            this.signalsBundleDeferred = signalsBundleDeferred;
        }

        @Override
        @NotNull
        public HasRawRequestProperties create(@Nullable CancellationToken cancellationToken) {
            return new AdCallRequest(adParam, signalsBundleDeferred, cancellationToken);
        }
    }
}
