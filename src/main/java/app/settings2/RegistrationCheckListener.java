/*
 * Ties the agreement checkbox to the RegistrationFragment's submit button. Checking enables the
 * button and hides the soft keyboard for inputField; unchecking disables the button.
 */
package app.settings2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.listener.CheckedChangeListener;
public final class RegistrationCheckListener implements CheckedChangeListener {
    public final RegistrationFragment fragment;

    public RegistrationCheckListener(RegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CheckableImageView view, Boolean checked) {
        RegistrationFragment fragment = this.fragment;
        // checked is unboxed here, so it must not be null.
        fragment.submitButton.setEnabled(checked);
        // The keyboard is hidden only on checking, and unchecking leaves it as it is.
        if (checked) {
            // hide the keyboard once the box is checked
            InputMethodManager inputMethodManager = (InputMethodManager) fragment.inputField.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // HIDE_NOT_ALWAYS lets the system keep a keyboard the user opened explicitly.
                inputMethodManager.hideSoftInputFromWindow(fragment.inputField.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
