package app.home;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 *
 * Google CMP(Consent Management Platform) 사용시 사용자가 사이트에서 동의 양식 작성을 다 끝낸 경우 발생하는
 * 이벤트를 처리하는 리스너.
 */
public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {

    public ConsentDismissListener(int kind) {
        this.kind = kind;
    }

    public final int kind;

    /**
     * UMP passes a null FormError when the form closed without an error.
     */
    @Override
    public final void onConsentFormDismissed(FormError error) {
        switch (kind) {
            case 0:
                break;
        }
    }

    private final void handleFormError(FormError error) {}
}
