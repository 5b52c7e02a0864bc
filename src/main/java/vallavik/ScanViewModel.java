/*
 * Holds the scan flow's shared state: the list of detected images, a stream of screen-navigation
 * events, and a flag that limits result reporting. Screens observe the read-only LiveData views,
 * and navigateTo pushes a Screen value. removeDetectedImage publishes a copied list without the
 * removed item. beginNewDetectSession clears both the report flag here and the background-push
 * flag in BgPushSession, so the next session can report and consume again.
 */
package vallavik;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.detection.DetectedImage;
import app.notify.ChangeTrackingLiveData;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScanViewModel extends ViewModel {
   public boolean resultReported;
   public final MutableLiveData saveImages = new MutableLiveData<>(CollectionsKt.emptyList());
   /**
    * This is the same object as saveImages; getDetectedImages returns it typed as read-only
    * LiveData.
    */
   public final MutableLiveData saveImagesData = this.saveImages;
   public final ChangeTrackingLiveData screenEvent = new ChangeTrackingLiveData();
   public final ChangeTrackingLiveData screenEventData = this.screenEvent;

   public final void beginNewDetectSession() {
      this.resultReported = false;
      BgPushSession.resetSession();
   }

   @NotNull
   public final LiveData<List<DetectedImage>> getDetectedImages() {
      return this.saveImagesData;
   }

   @NotNull
   public final LiveData<Screen> getScreenEvent() {
      return this.screenEventData;
   }

   public final void navigateTo(@NotNull ScanViewModel.Screen screen) {
      Intrinsics.checkNotNullParameter(screen, "screen");
      // setValue is the main-thread LiveData setter, so navigateTo must be called on the main
      // thread.
      this.screenEvent.setValue(screen);
   }

   public final void removeDetectedImage(@NotNull DetectedImage target) {
      Intrinsics.checkNotNullParameter(target, "target");
      MutableLiveData saveImages = this.saveImages;
      List value = (List)saveImages.getValue();
      // A null current value is treated as empty. The list is copied because the stored list may
      // be immutable, as the initial emptyList is.
      List list = CollectionsKt.toMutableList(value == null ? CollectionsKt.emptyList() : value);
      // remove drops only the first element equal to target; if none matches, an unchanged copy is
      // still published and observers are notified.
      list.remove(target);
      saveImages.setValue(list);
   }

   // Reports the detection result only once per detect session.
   public final void reportDetectResultAnalyticsIfNeeded(@NotNull List<DetectedImage> images) {
      Intrinsics.checkNotNullParameter(images, "images");
      if (!this.resultReported) {
         this.resultReported = true;
         SensitiveDetectionReporter.INSTANCE.reportDetectSession(images);
      }
   }

   public final void setDetectedImages(@NotNull List<DetectedImage> images) {
      Intrinsics.checkNotNullParameter(images, "images");
      this.saveImages.setValue(images);
   }

   public enum Screen {
      MAIN,
      PREPARE,
      PROGRESS,
      RESULT,
      STORAGE;

      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

      @NotNull
      public static EnumEntries getEntries() {
         return $ENTRIES;
      }
   }
}
