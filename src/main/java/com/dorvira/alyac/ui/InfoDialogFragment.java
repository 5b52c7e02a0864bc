package com.dorvira.alyac.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Dialog that shows one text resource with an OK button.
 */
public class InfoDialogFragment extends DialogFragment {
	private static final String ARG_TEXT_ID = "TEXT_ID";

	public static InfoDialogFragment newInstance(int textId) {
		InfoDialogFragment fragment = new InfoDialogFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_TEXT_ID, textId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(getArguments().getInt(ARG_TEXT_ID))
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
