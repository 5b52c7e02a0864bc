/*
 * Forwards fingerprint results to a locker page without calling the base class. A failed match
 * shows the confirm error and a success completes authentication. Error and help messages are
 * converted to strings and discarded, so neither reaches the host.
 */
package app.locker2;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.util.Objects;

public final class FingerprintAuthCallback extends FingerprintManagerCompat.AuthenticationCallback {
    public final LockerBasePage host;

    public FingerprintAuthCallback(LockerBasePage host) {
        super();
        this.host = host;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        Objects.toString(errString);
    }

    @Override
    public void onAuthenticationFailed() {
        host.showConfirmError();
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        Objects.toString(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        host.completeAuthentication();
    }
}
