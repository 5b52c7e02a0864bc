package vallavik;

import kotlin.jvm.internal.Intrinsics;
import app.notify.ModuleInstaller;
import app.notify.UpdateCallback;

/**
 * Ignores install errors, progress and readiness. A null reason still throws.
 */
public final class NoOpProgressListener implements UpdateCallback {
   @Override
   public void onError(ModuleInstaller.ModuleInstallError reason, Throwable cause) {
      Intrinsics.checkNotNullParameter(reason, "reason");
   }

   @Override
   public void onProgress(int progress, Integer max) {
   }

   @Override
   public void onReady() {
   }
}
