/*
 * Picks the background color behind a share target's icon.
 */
package app.storage.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import com.dorvira.alyac.R;

import app.provider.IconProvider;
import app.resource.ResourceUtils;

public class ShareColorProvider implements IconProvider<Intent, Integer> {
    @Override
    public Integer get(Context context, Intent fileInfo) {
        Integer donutBackgroundColor;
        // Intents without a package get the share background color, and app-specific ones stay
        // transparent so the app icon shows on its own.
        if (TextUtils.isEmpty(fileInfo.getPackage())) {
            donutBackgroundColor = ResourceUtils.getColor(context, R.color.share_icon_bg);
        } else {
            donutBackgroundColor = Color.TRANSPARENT;
        }
        return donutBackgroundColor;
    }
}
