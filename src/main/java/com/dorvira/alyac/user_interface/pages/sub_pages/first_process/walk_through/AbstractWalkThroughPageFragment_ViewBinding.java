/*
 * Connects an AbstractWalkThroughPageFragment to its inflated inner view: the four bound fields
 * are looked up by id and cast, and the next button gets a click listener. The next button has no
 * field on the target, so this binding keeps its own reference to it so unbind can detach the
 * listener.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.first_process.walk_through;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AbstractWalkThroughPageFragment_ViewBinding implements Unbinder {
	public AbstractWalkThroughPageFragment target;
	public View nextButtonView;

	@UiThread
	public AbstractWalkThroughPageFragment_ViewBinding(AbstractWalkThroughPageFragment target, View view) {
		this.target = target;

		// findRequiredViewAsType throws if an id is missing or the view has another type, so every
		// inner walk-through layout must contain all four views.
		target.mBottomButtonArea = Utils.findRequiredViewAsType(view, R.id.bottom_button_area, "field 'mBottomButtonArea'", ViewGroup.class);
		target.mImageView = Utils.findRequiredViewAsType(view, R.id.image_view, "field 'mImageView'", ImageView.class);
		target.mTextViewTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
		target.mTextViewSummary = Utils.findRequiredViewAsType(view, R.id.text_view_summary, "field 'mTextViewSummary'", TextView.class);
		View view1;
		nextButtonView = view1 = Utils.findRequiredView(view, R.id.button_next, "method 'onNextButtonClicked'");
		view1.setOnClickListener(new NextButtonClickListener(target));
	}

	@Override
	@CallSuper
	public void unbind() {
		AbstractWalkThroughPageFragment target = this.target;
		// Calling unbind a second time throws rather than clearing the fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mBottomButtonArea = null;
		target.mImageView = null;
		target.mTextViewTitle = null;
		target.mTextViewSummary = null;

		nextButtonView.setOnClickListener(null);
		nextButtonView = null;
	}
}
