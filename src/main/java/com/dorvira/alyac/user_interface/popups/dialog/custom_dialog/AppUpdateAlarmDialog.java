/*
 * Fills the shared custom dialog frame with an app update notice. It reads a version and an
 * improvements text from the event attached to the DialogInfo, formats the version into a string
 * resource and renders the improvements as HTML. It runs as the bindDialogData step at the end of
 * CustomDialog.init, so every base view is already bound when it starts.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.event.ParamKey;

import app.model.HtmlUtils;

public class AppUpdateAlarmDialog extends CustomDialog {

    @BindView(R.id.image_view_warning_icon)
    ShapedBackgroundIconView mWarningIcon;

    @BindView(R.id.text_view_app_version_update_message)
    TypefaceTextView mUpdateMessageTextView;

    @BindView(R.id.text_view_app_version_update_info_message)
    TypefaceTextView mUpdateContentTextView;

    /**
     * Binds the same view ids as the base class's close icon and title icon fields, so both names
     * point at one view.
     */
    @BindView(R.id.image_view_close)
    ImageView mCloseImage;
    @BindView(R.id.image_view_custom_dialog_title_icon)
    ImageView mIconImage;


    public AppUpdateAlarmDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindDialogData(DialogInfo dialogEvent) {
        Event event = dialogEvent.getEvent();
        // Both keys are required; if either is missing, the dialog fails with
        // IllegalArgumentException before any view is changed.
        if( !event.params.containsKey(ParamKey.ProductUpdateAppVersion) || !event.params.containsKey(ParamKey.ProductUpdateAppImprovements)  ){

            throw new IllegalArgumentException("ProductUpdateAppVersion and ProductUpdateAppImprovements needed");
        }

        // Runs after init has set the close icon's visibility from isClosable, so this setting
        // wins; INVISIBLE keeps the icon's space in the title row, unlike GONE.
        mCloseImage.setVisibility(View.INVISIBLE);

        final String version = event.params.getString(ParamKey.ProductUpdateAppVersion);
        final String improvements = event.params.getString(ParamKey.ProductUpdateAppImprovements);

        // The version is passed as the format argument of the string resource.
        String message = getContext().getString(R.string.app_version_update_dialog_content_update_message, version);

        mUpdateMessageTextView.setText(message);
        mUpdateContentTextView.setText(HtmlUtils.fromHtml(improvements));



    }
}
