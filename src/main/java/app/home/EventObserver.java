/*
 * LiveData observer that unwraps ConsumableEvent values and calls the handler only with content
 * not yet consumed, so each event reaches the handler at most once even when LiveData redelivers
 * it.
 */
package app.home;

import androidx.lifecycle.Observer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EventObserver implements Observer {
  public final Function1 handler;

  public EventObserver(@NotNull Function1 onEventUnhandledContent) {
    Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");

    handler = onEventUnhandledContent;
  }

  @Override
  public void onChanged(Object data) {
    this.onChanged((ConsumableEvent) data);
  }

  public void onChanged(@NotNull ConsumableEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    // This call marks the event handled; null content also skips the handler.
    Object content = event.getContentIfNotHandled();
    if (content != null) {
      handler.invoke(content);
    }
  }
}
