package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Posted after the page opens: focuses the input field and shows the soft keyboard for it. A page
 * that is no longer added when this runs is left alone.
 */
public final class PhoneNumberInputTask implements Runnable {
    public final SettingPhoneNumberDirectlyFragment fragment;

    public PhoneNumberInputTask(SettingPhoneNumberDirectlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        EditText editText = fragment.mEditTextPhoneNumber;
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
