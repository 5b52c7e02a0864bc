/*
 * Connects FinishCardViewHolder to its layout. The constructor looks up each annotated view by id
 * in the source view, casts it to the field's type and stores it on the holder. It also wires the
 * button to onButtonClicked. unbind reverses all of this and may run only once per binding.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

public class FinishCardViewHolder_ViewBinding implements Unbinder {
	public FinishCardViewHolder target;

	public View buttonView;

	public FinishCardViewHolder_ViewBinding(final FinishCardViewHolder target, View source) {
		this.target = target;

		// Utils.findRequiredViewAsType fails with the quoted field name when the id is missing
		// from the layout or the view has another type, so the layout and the holder must agree.
		target.mIcon = Utils.findRequiredViewAsType(source, R.id.image_view_inner_button_icon, "field 'mIcon'", ImageView.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTitle'", TypefaceTextView.class);
		target.mSummary = Utils.findRequiredViewAsType(source, R.id.text_view_summary, "field 'mSummary'", TypefaceTextView.class);
		target.mStatus = Utils.findRequiredViewAsType(source, R.id.text_view_status, "field 'mStatus'", TypefaceTextView.class);

		View view = Utils.findRequiredView(source, R.id.button_text_view, "field 'mButtonTextView' and method 'onButtonClicked'");
		target.mButtonTextView = Utils.castView(view, R.id.button_text_view, "field 'mButtonTextView'", ButtonTypefaceTextView.class);
		// The button is kept in buttonView so unbind can remove its listener.
		// DebouncingOnClickListener drops clicks that arrive too soon after an accepted one.
		buttonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onButtonClicked();
			}
		});

		target.mBarChartTitleArea = Utils.findRequiredViewAsType(source, R.id.bar_chart_title_area, "field 'mBarChartTitleArea'", LinearLayout.class);
		target.mBarChartGraphArea = Utils.findRequiredViewAsType(source, R.id.bar_chart_graph_area, "field 'mBarChartGraphArea'", LinearLayout.class);

	}

	@Override public void unbind() {
		FinishCardViewHolder target = this.target;
		// A nulled target marks the binding as cleared, so a second unbind throws instead of
		// touching the holder again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mIcon = null;
		target.mTitle = null;
		target.mSummary = null;
		target.mStatus = null;
		target.mButtonTextView = null;

		target.mBarChartTitleArea = null;
		target.mBarChartGraphArea = null;

		buttonView.setOnClickListener(null);
		buttonView = null;

	}
}
