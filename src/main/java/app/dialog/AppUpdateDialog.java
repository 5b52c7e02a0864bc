/*
 * Shows an app update prompt built from the dialog's event. Binding reads the new version and an
 * HTML improvements text from the event, formats the version into the update message and renders
 * the improvements as styled HTML. It also hides the title close icon, and an event lacking either
 * value stops binding with an exception.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.event.ParamKey;

import app.model.HtmlUtils;

public class AppUpdateDialog extends DialogResponder{
    /**
     * Both message views are looked up from bodyView in bindInfo and stay null until bindInfo
     * runs.
     */
    public TypefaceTextView appVersionMessage;
    public TypefaceTextView appVersionInfoMessage;
    public AppUpdateDialog(Context context) {
        super(context);
    }

    @Override
    public final void bindInfo(DialogInfo info) {
        ShapedBackgroundIconView warningIconView = bodyView.findViewById(R.id.image_view_warning_icon);
        appVersionMessage = bodyView.findViewById(R.id.text_view_app_version_update_message);
        appVersionInfoMessage = bodyView.findViewById(R.id.text_view_app_version_update_info_message);
        Event event = info.getEvent();
        // Both keys must be present; an event carrying only one of them still takes the exception
        // branch.
        if (event.params.containsKey(ParamKey.ProductUpdateAppVersion) && event.params.containsKey(ParamKey.ProductUpdateAppImprovements)) {
            // INVISIBLE rather than GONE keeps the close icon's space in the title row while
            // hiding it.
            closeButton.setVisibility(View.INVISIBLE);
            String appVersion = event.params.getString(ParamKey.ProductUpdateAppVersion);
            String improvements = event.params.getString(ParamKey.ProductUpdateAppImprovements);
            appVersionMessage.setText(getContext().getString(R.string.app_version_update_dialog_content_update_message, appVersion));
            appVersionInfoMessage.setText(HtmlUtils.fromHtml(improvements));
        } else {
            // Thrown out of bindInfo, so it reaches whatever started binding instead of leaving a
            // half-filled dialog.
            throw new IllegalArgumentException("ProductUpdateAppVersion and ProductUpdateAppImprovements needed");
        }
    }
    @Override
    public void dismiss() {
        super.dismiss();
    }

}
