/*
 * Finds the page's linear layout in a given root view, assigns it to the fragment's field, and
 * sets it back to null in unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class MessengerCleaningSummaryPageFragment_ViewBinding implements Unbinder {
	public MessengerCleaningSummaryPageFragment target;

	@UiThread
	public MessengerCleaningSummaryPageFragment_ViewBinding(MessengerCleaningSummaryPageFragment target, View source) {
		this.target = target;

		// Throws if no view with this id exists or it is not a LinearLayout, naming the field in
		// the message.
		target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout, "field 'mLinearLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessengerCleaningSummaryPageFragment target = this.target;
		// Target is cleared on the first unbind, so a second call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLinearLayout = null;
	}
}
