/*
 * Resolves the icon for a share target intent.
 */
package app.storage.icon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dorvira.alyac.R;

import app.provider.IconProvider;
import app.resource.ResourceUtils;
import app.util4.PackageUtils;
import app.log.Logger2;

public class AppIconProvider implements IconProvider<Intent, Drawable> {
    @Override
    public Drawable get(Context context, Intent fileInfo) {
        Drawable shareAppIcon;

        // An intent with a package shows that app's icon, and one without a package gets the
        // generic share icon.
        if (!TextUtils.isEmpty(fileInfo.getPackage())) {
            try {
                shareAppIcon = PackageUtils.getApplicationIcon(context, fileInfo.getPackage());
            } catch (PackageManager.NameNotFoundException e) {
                shareAppIcon = ResourceUtils.getDrawable(context, R.drawable.ic_invalid_app);
                Logger2.exception(e);
            }

        } else {
            shareAppIcon = ResourceUtils.getDrawable(context, R.drawable.btn_dialog_share_etc);
        }
        return shareAppIcon;
    }
}
