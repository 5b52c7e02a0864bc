/*
 * Dialog that shows an installed app's icon and label for a package name carried in the dialog
 * event's parameters. bindInfo finds both views in the body view and fills them when the name is
 * present. The positive, negative and neutral click callbacks do nothing.
 */
package app.appinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.R;

import app.dialog.CustomDialog;
import app.dialog.DialogInfo;

import app.glide.AppIconLoader;

import app.util4.PackageUtils;

import app.event.ParamKey;

import app.log.Logger2;

public class AppInfoDialog extends CustomDialog {

    public AppInfoDialog(Context context) {
        super(context);
    }

    public ImageView iconView;
    public TextView labelView;

    @Override
    public final void onClickPositiveButton() {
    }

    @Override
    public final void onClickNegativeButton() {
    }

    @Override
    public final void onNeutralClicked() {
    }

    @Override
    public final void bindInfo(DialogInfo dialogInfo) {
        iconView = (ImageView) bodyView.findViewById(R.id.image_view_icon);
        labelView = (TextView) bodyView.findViewById(R.id.text_view_app_label);

        try {
            // Without a package name the two views keep whatever the layout gives them.
            if (event.params.containsKey(ParamKey.PackageName)) {
                String packageName = event.params.getString(ParamKey.PackageName);
                AppIconLoader.loadAppIconDrawable(getContext(), packageName, iconView);
                labelView.setText(PackageUtils.getLabel(getContext(), packageName));
            }
        } catch (NullPointerException | PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
            dismiss();
        }
    }
}
