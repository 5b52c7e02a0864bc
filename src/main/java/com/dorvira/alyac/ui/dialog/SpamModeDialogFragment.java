package com.dorvira.alyac.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Dialog about the spam blocking mode; the "MODE" argument is 11 for SMS blocking and 22 for call
 * blocking.
 */
public class SpamModeDialogFragment extends DialogFragment {
}
