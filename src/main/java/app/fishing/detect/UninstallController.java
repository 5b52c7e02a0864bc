/*
 * requestStartUninstaller starts AppUninstaller with this object as its listener. appRemove
 * records each reported package and whether it is still installed, and appRemoverFinish then posts
 * that result to progress and page fragments. pendingPackage and uninstalled are the shared state
 * between these calls and are cleared after each post. An empty request skips the uninstaller and
 * only tries to post, which does nothing unless an earlier removal is still pending.
 */
package app.fishing.detect;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import app.util4.PackageUtils;

import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;

import event.bus.EventBuses;
import event.bus.EventTarget;

import appremove.AppRemoveListener;

import com.dorvira.alyac.app_manage.module.uninstall.AppUninstaller;
import com.dorvira.alyac.app_manage.module.uninstall.AppUninstaller.UninstallType;

/**
 * Turns AppUninstaller callbacks into one DraleNoCleanFinish event. Only the most recently
 * reported package is kept.
 */
public final class UninstallController implements AppRemoveListener {

    public final Context context;
    @NotNull
    public final FragmentManager fragmentManager;

    /**
     * An empty string means nothing is pending; postCleanResult checks its length.
     */
    public String pendingPackage = "";
    /**
     * Set when PackageUtils.isInstalledActivities returns false for the recorded package.
     */
    public boolean uninstalled = false;

    public UninstallController(@NotNull Context mContext, @NotNull FragmentManager mFragmentManager) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mFragmentManager, "mFragmentManager");
        this.context = mContext;
        this.fragmentManager = mFragmentManager;
    }

    public final void postCleanResult() {
        // Posts only for a package that is gone from the device. If the package is still
        // installed, nothing is posted and the state is kept until the next appRemove overwrites
        // it.
        if (pendingPackage.length() > 0 && uninstalled) {
            final ParamMap paramMap = new ParamMap(UninstallController.class);
            paramMap.put(ParamKey.DraleNoCleanItem, pendingPackage);
            // uninstalled is always true at this point, so the event always carries true as the
            // result.
            paramMap.put(ParamKey.DraleNoCleanResult, uninstalled);
            EventBuses.postTo(EventType.DraleNoCleanFinish, paramMap, EventTarget.toProgressFragments, EventTarget.toPageFragments);
            // The state is reset after posting so that a later finish callback does not send the
            // same event again.
            pendingPackage = "";
            uninstalled = false;
        }
    }

    @Override
    public void appRemove(@Nullable String packageName, boolean removed) {
        // A null package is ignored and leaves the previous pending value in place.
        if( packageName != null ){
            pendingPackage = packageName;
            // The result comes from checking the device for the package, not from the removed
            // argument.
            uninstalled = !PackageUtils.isInstalledActivities(context, packageName);
        }
    }

    @Override
    public void appRemoverFinish() {
        postCleanResult();
    }

    @NotNull
    public final Context getMContext() {
        return this.context;
    }

    /**
     * Returns true on both paths.
     */
    public final boolean requestStartUninstaller(@NotNull ArrayList<String> apps) {
            Intrinsics.checkNotNullParameter(apps, "apps");
            if (apps.isEmpty()) {
                postCleanResult();
                return true;
            } else {
                new AppUninstaller(fragmentManager, UninstallType.Remove, apps, this).startUninstaller();
                return true;
            }
    }
}
