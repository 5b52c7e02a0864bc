/*
 * Attaches four views of a recently installed app row to a LatestAppInfoItem.ViewHolder and later
 * detaches them. The holder's constructor creates this binding, and unbind nulls each field once
 * and throws on a second call.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_management.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

public class LatestAppInfoItem$ViewHolder_ViewBinding implements Unbinder {
	public LatestAppInfoItem.ViewHolder holder;

	@UiThread
	public LatestAppInfoItem$ViewHolder_ViewBinding(LatestAppInfoItem.ViewHolder holder, View source) {
		this.holder = holder;

		holder.imageViewAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'imageViewAppIcon'", ImageView.class);
		holder.textViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_content, "field 'textViewAppName'", TextView.class);
		// itemBody is looked up without a type check because the holder stores it as a plain View.
		holder.itemBody = Utils.findRequiredView(source, R.id.item_body, "field 'itemBody'");
		// This lookup is still required and typed, so a check_box view that is not a
		// CheckableImageView throws here.
		holder.checkableImageView = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkableImageView'", CheckableImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		LatestAppInfoItem.ViewHolder holder = this.holder;
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.imageViewAppIcon = null;
		holder.textViewAppName = null;
		holder.itemBody = null;
		holder.checkableImageView = null;
	}
}
