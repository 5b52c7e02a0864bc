/*
 * Exposes the shared coroutine-suspended marker value through a static getter.
 */
package app.suspend;

import org.jetbrains.annotations.NotNull;

public class SuspendMarkers extends CoroutineMarker {
   @NotNull
   public static Object getCOROUTINE_SUSPENDED() {
      return SuspendState.COROUTINE_SUSPENDED;
   }

   public static void getCOROUTINE_SUSPENDED$annotations() {
   }
}
