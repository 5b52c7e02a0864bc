package applock;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.BaseAppLockerUiBinder;

/**
 * Result of the biometric prompt on the locker screen: success completes the authentication, a
 * failed attempt shows the input error.
 */
public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final BaseAppLockerUiBinder binder;

    public BiometricAuthCallback(BaseAppLockerUiBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
        binder.showInputError();
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        binder.finishAuthentication();
    }
}
