/*
 * Adapts B2B license test callbacks to a Kotlin one-argument function. On each invoke, the kind
 * fixed at construction decides whether the argument goes to the auth handler or the license
 * handler, and whether as a response or an error. It then returns Unit.
 */
package app.debug;

import com.dorvira.alyac.domain.model.RespB2bAuth;
import com.dorvira.alyac.domain.model.RespB2bLicense;

public final class DispatchFunction1 implements kotlin.jvm.functions.Function1 {
    // Selects which B2B response handler this callback forwards to.
    public final int kind;
    public final B2bLicenseTestFragment owner;
    public DispatchFunction1(B2bLicenseTestFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        // Any kind other than 0, 1 or 2 takes the license-error path, so the argument must then be
        // a Throwable or the cast throws.
        switch (kind) {
            case 0:
                // A new auth coroutine object is built on every call rather than reused.
                new B2bLicenseAuthCoroutine(owner).onLicenseAuthResponse(owner, (RespB2bAuth) o);
                break;
            case 1:
                new B2bLicenseAuthCoroutine(owner).onLicenseAuthError(owner, (Throwable) o);
                break;
            case 2:
                B2bLicenseRequestJob.Companion.onLicenseResponse(owner, (RespB2bLicense) o);
                break;
            default:
                B2bLicenseRequestJob.Companion.onLicenseError(owner, (Throwable) o);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
