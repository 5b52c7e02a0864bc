/*
 * Looks up the arc chart, four usage and space text views and the recycler view of
 * StorageInfoPageFragment by id, and stores them on the fragment. unbind sets all six to null and
 * may run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.hookedonplay.decoviewlib.DecoView;

public class StorageInfoPageFragment_ViewBinding implements Unbinder {
	public StorageInfoPageFragment target;

	public StorageInfoPageFragment_ViewBinding(StorageInfoPageFragment target, View source) {
		this.target = target;

		// Each lookup fails with the quoted field name if the layout lacks the id or the view has
		// another type.
		target.mDecoView = Utils.findRequiredViewAsType(source, R.id.arc_char_view, "field 'mDecoView'", DecoView.class);
		target.mTextViewUsagePercent = Utils.findRequiredViewAsType(source, R.id.text_view_usage_percent, "field 'mTextViewUsagePercent'", TextView.class);
		target.mTextViewUsagePercentProgress = Utils.findRequiredViewAsType(source, R.id.text_view_usage_percent_progress, "field 'mTextViewUsagePercentProgress'", TextView.class);
		target.mTextViewTotalSpace = Utils.findRequiredViewAsType(source, R.id.text_view_total_space, "field 'mTextViewTotalSpace'", TextView.class);
		target.mTextViewUsingSpace = Utils.findRequiredViewAsType(source, R.id.text_view_using_space, "field 'mTextViewUsingSpace'", TextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);

	}

	@Override
	public void unbind() {
		StorageInfoPageFragment target = this.target;
		// A cleared target means unbind already ran, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mDecoView = null;
		target.mTextViewUsagePercent = null;
		target.mTextViewUsagePercentProgress = null;
		target.mTextViewTotalSpace = null;
		target.mTextViewUsingSpace = null;
		target.mRecyclerView = null;
	}
}
