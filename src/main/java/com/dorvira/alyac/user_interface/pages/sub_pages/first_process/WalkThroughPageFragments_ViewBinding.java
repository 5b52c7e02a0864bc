/*
 * Connects a WalkThroughPageFragments instance to its inflated view: it finds the pager, the
 * indicator and the close button by id, fills the bound fields and attaches a click listener to
 * the close button, and unbind undoes all of it.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.viewpagerindicator.CirclePageIndicator;

public class WalkThroughPageFragments_ViewBinding implements Unbinder {
	public WalkThroughPageFragments target;
	/**
	 * Held separately from the target's field so unbind can still detach the listener after the
	 * target reference is cleared.
	 */
	public View closeButtonView;

	@UiThread
	public WalkThroughPageFragments_ViewBinding(WalkThroughPageFragments target, View view) {
		this.target = target;

		target.mIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
		target.mViewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'mViewPager'", ViewPager.class);
		View view1;
		target.mCloseButton = view1 = Utils.findRequiredView(view, R.id.image_view_close, "field 'mCloseButton' and method 'onCloseButtonClicked'");
		closeButtonView = view1;
		view1.setOnClickListener(new ViewClickListener(target));
	}

	@Override
	@CallSuper
	public void unbind() {
		WalkThroughPageFragments target = this.target;
		// A second unbind call fails at once instead of clearing the fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIndicator = null;
		target.mViewPager = null;
		target.mCloseButton = null;

		closeButtonView.setOnClickListener(null);
		closeButtonView = null;
	}
}
