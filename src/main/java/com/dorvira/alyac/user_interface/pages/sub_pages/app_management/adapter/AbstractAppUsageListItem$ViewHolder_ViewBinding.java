/*
 * Attaches the four views of one usage row to an AbstractAppUsageListItem.ViewHolder and later
 * detaches them. The holder's constructor creates this binding, which fills the holder fields from
 * the row view by resource id. unbind nulls those fields again and may run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

public class AbstractAppUsageListItem$ViewHolder_ViewBinding implements Unbinder {
	public AbstractAppUsageListItem.ViewHolder holder;

	@UiThread
	public AbstractAppUsageListItem$ViewHolder_ViewBinding(AbstractAppUsageListItem.ViewHolder holder, View source) {
		this.holder = holder;

		// Each lookup is required, so a row layout without one of these ids or with a different
		// view type throws here, and the message names the field.
		holder.imageViewAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_app_icon, "field 'imageViewAppIcon'", ImageView.class);
		holder.textViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'textViewAppName'", TextView.class);
		holder.textViewUsage = Utils.findRequiredViewAsType(source, R.id.text_view_usage, "field 'textViewUsage'", TextView.class);
		holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AbstractAppUsageListItem.ViewHolder holder = this.holder;
		// A second unbind call throws here instead of clearing the holder again.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.imageViewAppIcon = null;
		holder.textViewAppName = null;
		holder.textViewUsage = null;
		holder.progressBar = null;
	}
}
