/*
 * Sends two sensitive-box analytics events through the shared INSTANCE. Each event starts from a
 * parameter Bundle looked up by event key, and each is fired as a button-click action through a
 * SensitiveBoxEvent. The delete report first adds the per-type detection counts to that Bundle.
 */
package vallavik;

import android.os.Bundle;

import analytics.AnalyticsEvents;
import app.event.EventType;

import com.dorvira.alyac.event.Event;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsReporter {
   @NotNull
   public static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

   public final void reportDetailMoreClicked() {
      Bundle param = AnalyticsEvents.INSTANCE.getParam("Sb_Detail_More_Clicked");
      Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
      (new SensitiveBoxEvent(param)).startAction(new Event(EventType.OnBtnClicked));
   }

   public final void reportMainDeleted(@NotNull Map<String, Integer> detectionCounts) {
      Intrinsics.checkNotNullParameter(detectionCounts, "detectionCounts");
      Bundle param = AnalyticsEvents.INSTANCE.getParam("Sb_Main_Delete_Confirmed");
      // The counts go into the Bundle before it is checked and dispatched, so the sent event
      // carries them.
      DetectionMeta.INSTANCE.putDeletedMeta(param, detectionCounts);
      Intrinsics.checkNotNull(param);
      (new SensitiveBoxEvent(param)).startAction(new Event(EventType.OnBtnClicked));
   }
}
