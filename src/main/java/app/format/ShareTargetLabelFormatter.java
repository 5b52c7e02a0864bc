/*
 * Labels a share Intent by its target package. It gives the installed app's label when the lookup
 * succeeds, the package name itself when the lookup throws NameNotFoundException, and the generic
 * share_etc string when the Intent names no package.
 */
package app.format;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dorvira.alyac.R;

import app.log.Logger2;

import app.util4.PackageUtils;

import provider.IconProvider;

public class ShareTargetLabelFormatter implements IconProvider {
    @Override
    public Object get(Context context, Object value) {
        return get(context, (Intent) value);
    }

    public String get(Context context, Intent value) {
    	if (TextUtils.isEmpty(value.getPackage()) == false) {
			try {
				return PackageUtils.getLabel(context, value.getPackage());
			} catch (PackageManager.NameNotFoundException e) {
				Logger2.exception(e);
				return value.getPackage();
			}
    	} else {
    		return context.getString(R.string.share_etc);
    	}
    }
}
