/*
 * Reads the package name and the antivirus grade of an installed app from the parameter map and
 * builds the install floating view from them; the context is not used.
 */
package app.notification.factory;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.floating2.FloatingItemFactory;

import floating.FloatingView;

import ui.floating.AppInstalledFloating;

public class PackageInfoItemFactory implements FloatingItemFactory {
    @Override
    public FloatingView get(
            Context context,
            ParamMap paramMap) {
        String packageName = paramMap.getString(ParamKey.PackageName);
        int installedAppGrade = paramMap.getInt(ParamKey.AntiVirusInstalledAppGrade);
        return new AppInstalledFloating(packageName, installedAppGrade);
    }
}
