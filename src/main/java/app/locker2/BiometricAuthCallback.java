/*
 * Forwards BiometricPrompt results to a locker page: a rejected attempt shows the confirm error on
 * the host, and a success completes authentication there. Errors only reach the base handler, and
 * the converted error string is discarded, so the host is not told.
 */
package app.locker2;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import java.util.Objects;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final LockerBasePage host;

    public BiometricAuthCallback(LockerBasePage host) {
        super();
        this.host = host;
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        Objects.toString(errString);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        host.showConfirmError();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        host.completeAuthentication();
    }
}
