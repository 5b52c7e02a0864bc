/*
 * Alert that shows the icon and label of an app for a white list removal. The package name comes
 * from the params of the inherited event field. The icon goes through AppIconLoader and the label
 * through PackageUtils. All three button callbacks are left empty.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.app_management;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.glide.AppIconLoader;

import app.dialog.DialogInfo;

import app.event.ParamKey;

import app.log.Logger2;

public class AppWhiteListDeleteAlertDialog extends CustomDialog {
	@BindView(R.id.image_view_icon)
	ImageView mIconImageView;
	@BindView(R.id.text_view_app_label)
	TextView mAppLabelTextView;

	public AppWhiteListDeleteAlertDialog(Context context) {
		super(context);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		try {
			// Without a package name in the params, both views keep their layout defaults.
			if(event.params.containsKey(ParamKey.PackageName)) {
				String packageName = event.params.getString(ParamKey.PackageName);

				AppIconLoader.loadAppIconDrawable(getContext(), packageName, mIconImageView);
				mAppLabelTextView.setText(PackageUtils.getLabel(getContext(), packageName));
			}
		} catch (NullPointerException | PackageManager.NameNotFoundException e) {
			Logger2.exception(e);
			dismiss();
		}

	}

	@Override
	public final void onClickNeutralButton() { }

	@Override
	public final void onClickPositiveButton() { }

	@Override
	public final void onClickNegativeButton() { }
}
