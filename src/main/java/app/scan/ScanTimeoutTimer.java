/*
 * When the timer ends, marks the owning ScanManager's network as blocked. If the cloud engine,
 * result collector and scanner all exist, it stops that collector's scan and resumes a paused scan
 * lock. It then posts a timeout event, even when there was no scan to stop.
 */
package app.scan;

import android.os.CountDownTimer;

import com.lantavia.scanner.Scanner;
import com.dorvira.alyac.event.type.BitCloudTimeoutEvent;

import org.greenrobot.eventbus.EventBus;
import task.PauseController;

// Fires once after one minute and stops a cloud scan that is still running.
public final class ScanTimeoutTimer extends CountDownTimer {
   public final ScanManager owner;

   public ScanTimeoutTimer(ScanManager owner) {
      // Interval equals the total time and onTick is empty, so only onFinish does any work.
      super(60000L, 60000L);
      this.owner = owner;
   }

   @Override
   public void onFinish() {
      ScanManager manager = this.owner;
      manager.networkBlocked = true;
      BitCloudEngine cloudEngine = manager.cloudEngine;
      if (cloudEngine != null) {
         ScanResultCollector scanTask = manager.resultCollector;
         if (scanTask != null) {
            Scanner scanner = cloudEngine.scanner;
            if (scanner != null) {
               scanTask.finished = true;
               scanner.StopScan(scanTask);
               PauseController pauseController = cloudEngine.scanLock;
               // Resuming here keeps the scan lock from staying paused after the scan is stopped.
               if (pauseController.isPaused()) {
                  pauseController.resume();
               }
            }
         }
      }

      EventBus.getDefault().post(new BitCloudTimeoutEvent());
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
