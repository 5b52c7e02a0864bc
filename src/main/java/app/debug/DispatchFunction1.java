package app.debug;

import com.dorvira.alyac.domain.model.RespB2bAuth;
import com.dorvira.alyac.domain.model.RespB2bLicense;

/**
 * Routes one-argument callbacks to a B2B handler chosen by kind, passing the same owner to every
 * handler.
 */
public final class DispatchFunction1 implements ql0.l {
    // Selects which B2B response handler this callback forwards to.
    public final int kind;
    public final B2bLicenseHost owner;
    public DispatchFunction1(B2bLicenseHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        // Kinds 0 and 1 go to the auth coroutine, 2 and every other value to the license job; the
        // argument is cast to suit the handler, so a mismatched type throws ClassCastException.
        switch (kind) {
            case 0:
                return B2bLicenseAuthCoroutine.onLicenseAuthResponse(owner, (RespB2bAuth) o);
            case 1:
                return B2bLicenseAuthCoroutine.onLicenseAuthError(owner, (Throwable) o);
            case 2:
                return B2bLicenseRequestJob.onLicenseResponse(owner, (RespB2bLicense) o);
            default:
                return B2bLicenseRequestJob.onLicenseError(owner, (Throwable) o);
        }
    }
}
