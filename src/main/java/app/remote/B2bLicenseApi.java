package app.remote;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The B2B licence server calls, keyed by the device's advertising id. Results go to onSuccess,
 * onFail (error code and message) or onError (exception).
 */
public interface B2bLicenseApi {
    void authB2bLicense(String adId, Function1 onSuccess, Function2 onFail, Function1 onError);

    void getB2bLicense(String adId, Function1 onSuccess, Function2 onFail, Function1 onError);
}
