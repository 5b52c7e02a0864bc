/*
 * Sends three analytics events about sensitive-image results: delete confirmed, store confirmed,
 * and detection finished. Each method gets a preset parameter Bundle by name from AnalyticsEvents
 * and fills it through DetectionMeta. It then fires a FirebaseEventAction under a fixed event name
 * with an OnBtnClicked event. The two confirmation reports first add up per-type counts across the
 * given images. The session report instead uses the scanned-image count of the controller's last
 * scan together with the detected image list.
 */
package vallavik;

import app.detection.DetectedImage;

import android.os.Bundle;

import com.dorvira.alyac.event.Event;

import java.util.List;
import java.util.Map;

import app.event.EventType;

import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsEvents;

import jalrilix.VallaVikController;

import org.jetbrains.annotations.NotNull;

/**
 * Reports user-facing sensitive-detection events.
 */
public final class SensitiveDetectionReporter {
    // Shared singleton-style reporter instance.
    @NotNull
    public static final SensitiveDetectionReporter INSTANCE = new SensitiveDetectionReporter();

    /**
     * Reports privacy image delete confirmed.
     *
     * @param images the privacy images confirmed for deletion
     */
    public final void reportDeleteConfirmed(@NotNull List<DetectedImage> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        // The per-type totals across all given images are computed before the bundle is fetched.
        Map<String, Integer> typeCounts = DetectionMeta.INSTANCE.aggregateDetectionCounts(images);

        Bundle eventData = AnalyticsEvents.INSTANCE.getParam("Sd_Result_Delete_Confirmed");
        // If no parameter bundle is registered under this name, this throws and nothing is sent.
        Intrinsics.checkNotNull(eventData);
        // The delete metadata is written into the same bundle object that is sent next.
        DetectionMeta.INSTANCE.putDeletedMeta(eventData, typeCounts);

        // The delete and store reports share one event name, and only their bundle contents tell
        // them apart.
        new FirebaseEventAction("MF16_Sensitive_Detection", eventData)
                .startAction(new Event(EventType.OnBtnClicked));
    }

    /**
     * Reports privacy image store confirmed.
     *
     * @param images the privacy images moved to internal storage
     */
    public final void reportStoreConfirmed(@NotNull List<DetectedImage> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        Map<String, Integer> typeCounts = DetectionMeta.INSTANCE.aggregateDetectionCounts(images);

        Bundle eventData = AnalyticsEvents.INSTANCE.getParam("Sd_Result_Store_Confirmed");
        Intrinsics.checkNotNull(eventData);
        // Same steps as the delete report, with stored metadata in place of deleted.
        DetectionMeta.INSTANCE.putStoredMeta(eventData, typeCounts);

        new FirebaseEventAction("MF16_Sensitive_Detection", eventData)
                .startAction(new Event(EventType.OnBtnClicked));
    }

    /**
     * Reports privacy image detect session.
     *
     * @param detectedImages detected image summaries from the scan result
     */
    public final void reportDetectSession(@NotNull List<DetectedImage> detectedImages) {
        Intrinsics.checkNotNullParameter(detectedImages, "detectedImages");
        // The count is read when the report is sent, so it reflects whichever scan the controller
        // recorded last.
        int totalScanned = VallaVikController.INSTANCE.getLastScanScannedImageCount();
        Bundle eventData = AnalyticsEvents.INSTANCE.getParam("Sd_Detect_Complete");
        Intrinsics.checkNotNull(eventData);
        DetectionMeta.INSTANCE.putDetectCompleteMeta(eventData, totalScanned, detectedImages);

        // This event name differs from the one used by the two confirmation reports.
        new FirebaseEventAction("EX16_Sensitive_Detection", eventData)
                .startAction(new Event(EventType.OnBtnClicked));
    }
}
