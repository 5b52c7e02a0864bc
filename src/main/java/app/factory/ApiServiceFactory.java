package app.factory;

import com.dorvira.alyac.data.api.B2bLicenseApiService;
import com.dorvira.alyac.data.api.CommonApiClient;

import kotlin.jvm.functions.Function0;

/**
 * Creates an API service on first use, for LazyKt.lazy. The kind picks the service; 8 is the B2B
 * licence service on the common API client.
 */
public final class ApiServiceFactory implements Function0<Object> {
    public final int kind;

    public ApiServiceFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 8:
                return CommonApiClient.INSTANCE.getRetrofit().create(B2bLicenseApiService.class);
            default:
                throw new IllegalArgumentException("Unknown API service kind " + this.kind);
        }
    }
}
