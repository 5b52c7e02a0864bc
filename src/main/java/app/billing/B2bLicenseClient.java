package app.billing;

import al0.r1_2;

import com.dorvira.alyac.data.api.B2bLicenseApiService;

import org.jetbrains.annotations.NotNull;

import app.functions.l;
import app.functions.p;

import retrofit2.Call;

import app.telrivio.d0;

import zk0.m;
import zk0.o;
import zk0.z_2;

import app.remote.B2bLicenseApi;

import app.factory.ApiServiceFactory;

/**
 * Client for the B2B license endpoints. The API service is created lazily on the first request.
 */
public final class B2bLicenseClient extends ApiErrorParser implements B2bLicenseApi {
    public final m apiServiceLazy;
    public Call call;

    public B2bLicenseClient() {
        final int i = 8;
        this.apiServiceLazy = o.lazy(new ApiServiceFactory(i));
    }

    @Override // app.remote.B2bLicenseApi
    public void authB2bLicense(@NotNull String adId, @NotNull l onSuccess, @NotNull p onFail, @NotNull l onError) {
        d0.checkNotNullParameter(adId, "adId");
        d0.checkNotNullParameter(onSuccess, "onSuccess");
        d0.checkNotNullParameter(onFail, "onFail");
        d0.checkNotNullParameter(onError, "onError");
        // only the latest auth request is kept in flight
        Call call = this.call;
        if (call != null) {
            // Cancelling makes B2bAuthCallback return without any callback, so only the latest
            // caller hears back.
            call.cancel();
        }
        // The ad id is sent as a one-entry body map under "adId".
        Call callPostLicenseAuth = ((B2bLicenseApiService) this.apiServiceLazy.getValue()).postLicenseAuth(r1_2.mapOf(z_2.to("adId", adId)));
        this.call = callPostLicenseAuth;
        // The callback takes the error handler first, so the handlers are passed in a different
        // order than this method receives them.
        callPostLicenseAuth.enqueue(new B2bAuthCallback(onError, onSuccess, onFail, this));
    }

    @Override // app.remote.B2bLicenseApi
    public void getB2bLicense(@NotNull String adId, @NotNull l onSuccess, @NotNull p onFail, @NotNull l onError) {
        d0.checkNotNullParameter(adId, "adId");
        d0.checkNotNullParameter(onSuccess, "onSuccess");
        d0.checkNotNullParameter(onFail, "onFail");
        d0.checkNotNullParameter(onError, "onError");
        ((B2bLicenseApiService) this.apiServiceLazy.getValue()).getLicense(adId).enqueue(new B2bLicenseCallback(onError, onSuccess, onFail, this));
    }
}
