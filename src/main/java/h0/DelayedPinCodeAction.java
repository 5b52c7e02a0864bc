package h0;

import com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder.PinCodeUiBinder;

/**
 * Runs shortly after the fourth PIN digit: submits the PIN and lets the keypad take input again.
 * Does nothing once the binder is unbound.
 */
public final class DelayedPinCodeAction implements Runnable {
    public final int kind;
    public final PinCodeUiBinder binder;
    public final String pinCode;

    public DelayedPinCodeAction(int kind, PinCodeUiBinder binder, String pinCode) {
        this.kind = kind;
        this.binder = binder;
        this.pinCode = pinCode;
    }

    @Override
    public void run() {
        if (binder.unbinder == null) return;
        binder.submitInput(pinCode);
        binder.inputEnabled = true;
    }
}
