/*
 * Runs one of three unrelated tasks chosen by mode, casting the three Object fields to whatever
 * that task needs. Mode 21 starts an image capture. Mode 23 starts the floating view service, but
 * only when the page yields a message setting. Every other mode loads an app icon for a scan
 * target and hands it to the fragment's main handler. The casts are the contract: passing the
 * wrong types for a mode fails with ClassCastException only when run is called.
 */
package app.ads.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.camera.core.ImageCapture;

import com.dorvira.alyac.ui.floating.FloatingViewService;

import de.hdodenhof.circleimageview.CircleImageView;

import floating.FloatingSettings;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import antivirus.scan3.AntivirusProgressFragment;

import app.event.ParamMap;
import app.permission2.SpecialPermissionPage;
import app.task2.MultiTaskRunnable;
import app.util4.DimensionUtilsKt;
import app.model.ScanTarget;

public final class AdManTaskRunnable implements Runnable {

    private final int mode;
    private final Object first;
    private final Object second;
    private final Object third;

    /**
     * In the constructor the mode comes second, between the first object and the other two.
     */
    public AdManTaskRunnable(Object first, int mode, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (mode) {
            // For mode 21, first must be an ImageCapture, second the Executor for the callback and
            // third the in-memory capture callback.
            case 21:
                int errorCode = ImageCapture.ERROR_UNKNOWN;
                ((ImageCapture) first).takePicture((Executor) second, (ImageCapture.OnImageCapturedCallback) third);
                break;
            case 23:
                SpecialPermissionPage spp = ((SpecialPermissionPage) first);
                ParamMap payload = (ParamMap) second;
                FloatingSettings settings = spp.getMessageSetting(payload);
                Intent dummyIntent;
                if (settings != null) {
                    Context thisContext = (Context) third;
                    // The intent is kept on the page's launchIntent before the service starts, and
                    // the settings travel with it under floating_view_data.
                    spp.launchIntent = (dummyIntent = new Intent(thisContext.getApplicationContext(), FloatingViewService.class));
                    dummyIntent.putExtra("floating_view_data", settings);
                    thisContext.startService(spp.launchIntent);
                }
                break;
            // Every other mode ends up here.
            default:
                ExecutorService executorService = AntivirusProgressFragment.ICON_EXECUTOR;

                AntivirusProgressFragment captureRequest = (AntivirusProgressFragment) first;
                ScanTarget scanTarget = (ScanTarget) second;
                PackageItemInfo info = scanTarget.getApplicationInfo();

                // Stops without touching the image view if the fragment has no context, the target
                // has no package name, or it has no application info.
                if (captureRequest.getContext() == null ||
                        TextUtils.isEmpty(scanTarget.getPackName()) ||
                        info == null) {
                    break;
                }
                int scaleValue;
                // The icon size is 88 dp converted to pixels for this context, and it is passed
                // along with the icon.
                scaleValue = (int) DimensionUtilsKt.convertDpToPixel(88.0f, captureRequest.getContext());
                Drawable icon = info.loadIcon(captureRequest.getContext().getPackageManager());
                if (icon == null) {
                    break;
                }
                CircleImageView circleImageView = (CircleImageView) third;
                // The icon is loaded on whatever thread calls run, and only the view update is
                // posted to the main handler, as a MultiTaskRunnable in mode 3.
                captureRequest.mainHandler.post(new MultiTaskRunnable(scaleValue, 3, captureRequest, circleImageView, icon));
                break;
        }
    }
}
