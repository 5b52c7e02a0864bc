package vallavik;

import kotlin.jvm.internal.Intrinsics;
import app.notify.ModuleInstallCallback;
import app.notify.ModuleInstaller;
import app.notify.UpdateCallback;

/**
 * Ignores install errors and readiness, and leaves progress to the interface default. A null
 * reason still throws.
 */
public final class NoOpProgressListener implements UpdateCallback {
   @Override
   public void onError(ModuleInstaller.ModuleInstallError reason, Throwable cause) {
      Intrinsics.checkNotNullParameter(reason, "reason");
   }

   @Override
   public void onProgress(int progress, Integer max) {
      ModuleInstallCallback.DefaultImpls.onProgress(this, progress, max);
   }

   @Override
   public void onReady() {
   }
}
