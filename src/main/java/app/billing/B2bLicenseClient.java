/*
 * Sends B2B license requests keyed by an advertising id through a lazily built API service. Each
 * reply goes to a callback object that splits it into success, server failure and error. Auth
 * requests are serialized: the last enqueued auth call is remembered so that a new one can cancel
 * it. License lookups run independently. All methods enqueue asynchronously and return at once.
 */
package app.billing;

import kotlin.collections.MapsKt;

import com.dorvira.alyac.data.api.B2bLicenseApiService;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Call;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

import app.remote.B2bLicenseApi;

import app.factory.ApiServiceFactory;

public final class B2bLicenseClient extends ApiErrorParser implements B2bLicenseApi {
    /**
     * The service is created on the first request, not in the constructor.
     */
    public final Lazy apiServiceLazy;
    /**
     * Holds the most recent auth call; it is replaced on every authB2bLicense call and never
     * cleared.
     */
    public Call call;

    public B2bLicenseClient() {
        final int i = 8;
        this.apiServiceLazy = LazyKt.lazy(new ApiServiceFactory(i));
    }

    @Override // app.remote.B2bLicenseApi
    public void authB2bLicense(@NotNull String adId, @NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        // only the latest auth request is kept in flight
        Call call = this.call;
        if (call != null) {
            // Cancelling makes the old call's callback see isCanceled in onFailure and stay
            // silent, so only the newest auth result reaches a caller.
            call.cancel();
        }
        Call callPostLicenseAuth = ((B2bLicenseApiService) this.apiServiceLazy.getValue()).postLicenseAuth(MapsKt.mapOf(TuplesKt.to("adId", adId)));
        this.call = callPostLicenseAuth;
        callPostLicenseAuth.enqueue(new B2bAuthCallback(onError, onSuccess, onFail, this));
    }

    @Override // app.remote.B2bLicenseApi
    public void getB2bLicense(@NotNull String adId, @NotNull Function1 onSuccess, @NotNull Function2 onFail, @NotNull Function1 onError) {
        Intrinsics.checkNotNullParameter(adId, "adId");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onFail, "onFail");
        Intrinsics.checkNotNullParameter(onError, "onError");
        ((B2bLicenseApiService) this.apiServiceLazy.getValue()).getLicense(adId).enqueue(new B2bLicenseCallback(onError, onSuccess, onFail, this));
    }
}
