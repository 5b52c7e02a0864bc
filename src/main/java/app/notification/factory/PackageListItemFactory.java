/*
 * Builds a scan prompt from the list of package names in the parameter map. When that key is
 * absent it returns null, so callers must handle a missing view.
 */
package app.notification.factory;

import android.content.Context;

import app.event.ParamKey;
import app.event.ParamMap;
import app.floating2.FloatingItemFactory;

import floating.FloatingView;

import java.util.List;

import ui.floating.ScanPromptFloating;

public class PackageListItemFactory implements FloatingItemFactory {
    @Override
    public FloatingView get(
            Context context,
            ParamMap paramMap) {
        if (paramMap.containsKey(ParamKey.PackageNameArrayList)) {
            // The list is cast without a check to a list of strings.
            List<String> packageNameList = (List<String>) paramMap.getList(ParamKey.PackageNameArrayList);
            return new ScanPromptFloating(packageNameList);
        }
        return null;
    }
}
