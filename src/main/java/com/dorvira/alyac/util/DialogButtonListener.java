package com.dorvira.alyac.util;

import android.view.View;

/**
 * Receives the button presses of a dialog shown through AYApp's dialog manager, with the marker
 * the dialog was shown with.
 */
public interface DialogButtonListener {
    void onButtonClick(int marker, int which);

    void onDialogViewEvent(int marker, int which, View view);
}
