/*
 * A Spinner that stores the item-selected listener itself and calls it after every setSelection
 * that lands on the requested position. This includes reselecting the current item, which a plain
 * Spinner does not report.
 */
package com.dorvira.alyac.ui.battery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CustomSpinner extends Spinner {

	OnItemSelectedListener onItemSelectedListener;

	public CustomSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		onItemSelectedListener = listener;
	}

	@Override
	public void setSelection(int position) {
		super.setSelection(position);

		if(position == getSelectedItemPosition()) {
			// The listener gets null for the parent and view and 0 for the id, so it can rely only
			// on position.
			onItemSelectedListener.onItemSelected(null, null, position, 0);
		}
	}
}
