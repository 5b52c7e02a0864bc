package antivirus.scan3;

import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.model.ScanTarget;
import app.task2.MultiTaskRunnable;
import app.util4.DimensionUtilsKt;

/**
 * Loads the target's app icon off the main thread and posts it to the fragment's mainHandler
 * (MultiTaskRunnable mode 3) with an 88 dp size. Stops without posting when the fragment has no
 * context, the package name is empty, or there is no application info or icon.
 */
public final class AppIconLoadRunnable implements Runnable {
    private final AntivirusProgressFragment fragment;
    private final ScanTarget target;
    private final CircleImageView view;

    public AppIconLoadRunnable(AntivirusProgressFragment fragment, ScanTarget target, CircleImageView view) {
        this.fragment = fragment;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        PackageItemInfo info = target.getApplicationInfo();
        if (fragment.getContext() == null || TextUtils.isEmpty(target.getPackName()) || info == null) {
            return;
        }
        int size = (int) DimensionUtilsKt.convertDpToPixel(88.0f, fragment.getContext());
        Drawable icon = info.loadIcon(fragment.getContext().getPackageManager());
        if (icon != null) {
            fragment.mainHandler.post(new MultiTaskRunnable(size, 3, fragment, view, icon));
        }
    }
}
