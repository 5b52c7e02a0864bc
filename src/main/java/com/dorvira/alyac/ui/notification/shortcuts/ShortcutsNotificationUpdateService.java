/*
 * Runs one shortcut action per start request and then stops itself; the ShortcutAction extra
 * chooses between a process clean, turning off the active battery mode, or toggling the
 * flashlight. The clean path sums the memory held by the processes it cleaned and reports that as
 * a whole percentage of total memory. Total memory is cached in the static totalMemoryKb, so it is
 * read once per process, from ActivityManager on Jelly Bean and later and from /proc/meminfo
 * through readMemInfoField before that. The flashlight path hands off to FlashLightController when
 * PermissionChecker passes; otherwise it drives the legacy Camera torch itself and keeps the
 * controller's camera and on flag in step.
 */
package com.dorvira.alyac.ui.notification.shortcuts;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.IBinder;
import android.widget.Toast;

import com.dorvira.alyac.battery_optimizer.mode.BatteryMode;
import com.dorvira.alyac.battery_optimizer.mode.BatteryModeState;
import com.dorvira.alyac.engine.cleaner.process.ProcessCleaner2;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.engine.cleaner.process.filter.ProcessFilter;
import com.dorvira.alyac.R;
import com.dorvira.alyac.trigger.TriggerManager;
import com.dorvira.alyac.ui.battery.BatteryModeManager;
import com.dorvira.alyac.ui.battery.BatteryModeUtils;
import com.dorvira.alyac.ui.battery.mode_notification.ModeNotificationManager;
import com.dorvira.alyac.ui.battery.mode_notification.ModeToastType;
import com.dorvira.alyac.ui.notification.shortcuts.flashlight.FlashLightController;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DeviceTypeUtils;
import com.dorvira.alyac.util.PermissionChecker;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class ShortcutsNotificationUpdateService extends Service {
    /**
     * Total device memory in kilobytes, shared by every start of the service; zero or less means
     * not yet read, so the lookup below runs again.
     */
    public static double totalMemoryKb = 0;

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        try {
            String scribbleName;
            // A missing intent or extra makes the switch below throw NullPointerException, which
            // the outer catch swallows so the service still stops.
            final ShortcutAction shortcutAction = (ShortcutAction) intent.getSerializableExtra(ShortcutAction.class.getName());
            switch (shortcutAction) {
                case TYPE_PROCESS_CLEAN: {
                    final ProcessCleaner2 processOptimizer = new ProcessCleaner2(this, "from_service");
                    processOptimizer.setAutoClean(true);
                    processOptimizer.setFilter(new ProcessFilter(this));
                    processOptimizer.setTimeout(60 * 1000);
                    final Iterable<ProcessInfo> processInfos = processOptimizer.clean();
                    long usedKb = 0;
                    // Sums the memory of each process the cleaner returns; the total is divided by
                    // totalMemoryKb below, so it is treated as kilobytes.
                    for (ProcessInfo processInfo : processInfos) {
                        usedKb += processInfo.getMemorySize();
                    }
                    // 전체 크기 가져오기. 전체 App에서 한번만 가져오면 되는 것이므로
                    if (totalMemoryKb <= 0) {
                        // 전체 크기 가져오기
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            final ActivityManager activityManager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                            activityManager.getMemoryInfo(memoryInfo);
                            // totalMem is in bytes, so dividing by 1024 gives kilobytes; for
                            // example 2147483648 bytes becomes 2097152.
                            totalMemoryKb = memoryInfo.totalMem / 1024d;
                        } else {
                            try {
                                FileInputStream localFileInputStream = new FileInputStream("/proc/meminfo");
                                try {
                                    // Parses the number on the MemTotal line, which /proc/meminfo
                                    // gives in kilobytes; -1 comes back if the line or its number
                                    // is not in the first 1024 bytes.
                                    totalMemoryKb = readMemInfoField("MemTotal", localFileInputStream);
                                } finally {
                                    localFileInputStream.close();
                                }
                            } catch (IOException localIOException) {
                                localIOException.printStackTrace();
                            }
                            if (totalMemoryKb == -1) {
                                // Falls back to 1 * 1024 * 1024 = 1048576 KB so the percentage
                                // below is not divided by -1.
                                totalMemoryKb = 1 * 1024 * 1024;
                            }
                        }
                    }
                    // Truncates toward zero: 524288 KB out of 2097152 KB gives 25.0, so 25; 1000
                    // KB out of 2097152 KB gives 0.
                    int usedPer = (int) ((((double) usedKb) / totalMemoryKb) * 100d);
                    a.a.a.c_2.a().d(new ProgressEvent(new MenuSelectionListener(usedPer)));
                    break;
                }
                case TYPE_BATTERY_MODE: {
                    // Mode index from the stored battery settings; only a mode that
                    // BatteryModeUtils reports as active is turned off here.
                    final int currBatteryMode = BatteryModeManager.getInstance(TriggerManager.INSTANCE.getContext()).getSettings().mode;
                    if (BatteryModeUtils.isActive(BatteryModeManager.toModeType(currBatteryMode))) {
                        String scribbleID = null;
                        scribbleName = null;
                        // Modes 0, 1 and 2 each get their own analytics labels; any other index
                        // leaves both null, so no events are sent but the restore toast still
                        // shows.
                        switch (currBatteryMode) {
                            case 0: {
                                scribbleID = "200502_Saver_Off";
                                scribbleName = "ON05_Go_Saver_Off";
                                break;
                            }
                            case 1: {
                                scribbleID = "200503_Charger_Off";
                                scribbleName = "ON05_Go_Charger_Off";
                                break;
                            }
                            case 2: {
                                scribbleID = "200504_Bedtime_Off";
                                scribbleName = "ON05_Go_Bedtime_Off";
                                break;
                            }
                        }

                        if (scribbleID != null) {
                            AYTracker.sendGoogleEvent("20_Ongoing", "2005_Go_Battery", scribbleID);
                        }

                        if (scribbleName != null) {
                            AYTracker.sendFirebaseEvent(scribbleName);
                        }

                        // Looks up the state to report in the restored toast for the mode just
                        // left.
                        final BatteryMode returnState = BatteryModeState.INSTANCE.getMode(BatteryModeManager.toModeType(currBatteryMode));
                        ModeNotificationManager.INSTANCE.showToast(ModeToastType.RestoredToast, returnState);
                    }
                    break;
                }
                case TYPE_FLASH_LIGHT: {
                    final FlashLightController flashLightController = FlashLightController.getInstance();
                    // When PermissionChecker passes, FlashLightController toggles the light itself
                    // and the legacy Camera code below is skipped.
                    if (PermissionChecker.check()) {
                        flashLightController.toggle(ShortcutsNotificationUpdateService.this);
                        break;
                    }

                    if (DeviceTypeUtils.hasFlash(this)) {
                        boolean result = false;
                        // Reuses a camera the controller already holds; otherwise opens the
                        // default camera, which throws RuntimeException if it cannot connect.
                        if (flashLightController.camera == null) {
                            try {
                                flashLightController.camera = Camera.open();
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                                ToastHelper.show(this, R.string.flash_light_open_error_toast_message, Toast.LENGTH_SHORT);
                                flashLightController.camera = null;
                            }
                        }
                        if (flashLightController.camera == null) {
                            break;
                        }

                        try {
                            final Camera.Parameters cameraParam = flashLightController.camera.getParameters();
                            // Torch or on mode means the light is lit, so this tap turns it off,
                            // stops the preview, clears the flag and releases the camera.
                            if (cameraParam.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH) || cameraParam.getFlashMode().equals(Camera.Parameters.FLASH_MODE_ON)) {
                                cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                                flashLightController.camera.setParameters(cameraParam);
                                flashLightController.camera.stopPreview();
                                flashLightController.setOn(false);
                                flashLightController.release();
                                break;
                            }

                            List<String> flashModeList = cameraParam.getSupportedFlashModes();
                            if (flashModeList != null) {
                                // Prefers torch mode and falls back to flash-on; if neither is
                                // supported, or the list is null, result stays false.
                                if (flashModeList.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                                    cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                                    result = true;
                                } else if (flashModeList.contains(Camera.Parameters.FLASH_MODE_ON)) {
                                    cameraParam.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                                    result = true;
                                }
                            }
                            if (result) {
                                try {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                        // Attaches an off-screen texture as the preview target,
                                        // since the light is driven by a running preview and no
                                        // view is on screen.
                                        flashLightController.camera.setPreviewTexture(new SurfaceTexture(0));
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //success
                                flashLightController.setOn(true);
                                // Parameters are applied before startPreview so the preview starts
                                // with the flash mode already set; the camera stays open until a
                                // later tap turns it off.
                                flashLightController.camera.setParameters(cameraParam);
                                flashLightController.camera.startPreview();
                            } else {
                                //fail
                                flashLightController.setOn(false);
                                flashLightController.release();
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            flashLightController.release();
                            flashLightController.setOn(false);
                        }
                    }

                    break;
                }
            }
        } catch (final NullPointerException e) {
            e.printStackTrace();
        }

        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Reads one block of up to 1024 bytes and looks for a line that begins with key, returning the
     * first run of digits on that line. With key "MemTotal" and the line "MemTotal:  2048000 kB",
     * the key matches, the scan skips ":  " to the first digit, collects "2048000" and returns
     * 2048000. Returns -1 if the key is not in that block, its line has no digit, or reading or
     * parsing fails.
     */
    private final static int readMemInfoField(final String key, final FileInputStream localFileInputStream) {
        final int i = 1024;
        final byte[] arrayOfByte = new byte[i];
        int j = key.length() - 1;
        int k;
        try {
            k = localFileInputStream.read(arrayOfByte);
            // A match is tried only at the very start of the buffer or just after a newline, so
            // the key must begin a line.
            for (int n = 0; n < k; ) {
                if ((arrayOfByte[n] == '\n') || (n == 0)) {
                    if (arrayOfByte[n] == '\n') {
                        n += 1;
                    }
                    int m = n;
                    while (m < k) {
                        // Compares bytes one by one with the key; the first mismatch abandons this
                        // line start.
                        if (arrayOfByte[m] != key.charAt(m - n)) {
                            break;
                        }
                        if ((m - n) == j) {
                            while ((m < arrayOfByte.length) && (arrayOfByte[m] != '\n')) {
                                if (Character.isDigit(arrayOfByte[m])) {
                                    n = m + 1;
                                    while ((n < arrayOfByte.length) && (Character.isDigit(arrayOfByte[n]))) {
                                        n += 1;
                                    }
                                    // Builds the digit string from bytes m up to n with a high
                                    // byte of 0; a value too large for int throws
                                    // NumberFormatException and yields -1.
                                    return Integer.parseInt(new String(arrayOfByte, 0, m, n - m));
                                }
                                m += 1;
                            }
                            return -1;
                        }
                        m += 1;
                    }
                }
                n += 1;
            }
        } catch (IOException localIOException) {
            localIOException.printStackTrace();
        } catch (NumberFormatException es) {
            es.printStackTrace();
        }
        k = -1;
        return k;
    }
}
