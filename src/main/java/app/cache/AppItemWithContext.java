/*
 * Adds nothing to PackageCacheInfo; its constructor only forwards the context, package name and
 * label.
 */
package app.cache;

import android.content.Context;

public class AppItemWithContext extends PackageCacheInfo {
    public AppItemWithContext(Context context, String packageName, CharSequence label) {
        super(context, packageName, label);
    }
}
