/*
 * Callback for registered dialogs, given the dialog id and the pressed button code.
 */
package com.dorvira.alyac.util;

import android.view.View;

public interface AYDialogSelectListener {
	public void onDialogSelected(int dialogId, int choice);
	public void onWithViewDialogSelected(int dialogId, int choice, View body);
}
