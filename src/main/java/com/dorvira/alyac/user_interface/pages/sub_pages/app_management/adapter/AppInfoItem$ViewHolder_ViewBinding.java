/*
 * Attaches the five views of an app-info row to an AppInfoItem.ViewHolder and later detaches them.
 * The holder's constructor creates this binding, and it must finish before that constructor
 * touches the icon view. unbind clears each field and throws if it is called a second time.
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

public class AppInfoItem$ViewHolder_ViewBinding implements Unbinder {
	public AppInfoItem.ViewHolder holder;

	@UiThread
	public AppInfoItem$ViewHolder_ViewBinding(AppInfoItem.ViewHolder holder, View source) {
		this.holder = holder;

		// A missing view, or one of another type, throws during the lookup, and the message names
		// the field. The checkbox field must be a CheckableImageView.
		holder.imageViewAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_app_icon, "field 'imageViewAppIcon'", ImageView.class);
		holder.imageViewDangerIcon = Utils.findRequiredViewAsType(source, R.id.image_view_danger_icon, "field 'imageViewDangerIcon'", ImageView.class);
		holder.textViewAppName = Utils.findRequiredViewAsType(source, R.id.text_view_app_name, "field 'textViewAppName'", TextView.class);
		holder.textViewAppInfo = Utils.findRequiredViewAsType(source, R.id.text_view_app_info, "field 'textViewAppInfo'", TextView.class);
		holder.checkbox = Utils.findRequiredViewAsType(source, R.id.checkable_image_view, "field 'checkbox'", CheckableImageView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		AppInfoItem.ViewHolder holder = this.holder;
		// The holder reference is nulled right after this check, which makes unbind usable only
		// once.
		if (holder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.holder = null;

		holder.imageViewAppIcon = null;
		holder.imageViewDangerIcon = null;
		holder.textViewAppName = null;
		holder.textViewAppInfo = null;
		holder.checkbox = null;
	}
}
