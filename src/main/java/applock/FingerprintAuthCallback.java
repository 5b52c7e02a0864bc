package applock;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.BaseAppLockerUiBinder;

/**
 * Result of the fingerprint reader on the locker screen (before Android R): success completes the
 * authentication, a failed attempt shows the input error.
 */
public final class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final BaseAppLockerUiBinder binder;

    public FingerprintAuthCallback(BaseAppLockerUiBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onAuthenticationFailed() {
        binder.showInputError();
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        binder.finishAuthentication();
    }
}
