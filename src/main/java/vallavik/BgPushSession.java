/*
 * Keeps a static flag so that one caller per session claims the background-push viewed event.
 * resetSession clears the flag, and the next consume call then succeeds again.
 */
package vallavik;

import org.jetbrains.annotations.NotNull;

public final class BgPushSession {
   @NotNull
   public static final BgPushSession INSTANCE = new BgPushSession();
   public static boolean consumed;

   // Returns true only for the first call within a session.
   public static final boolean consumeBgPushViewedIng() {
      boolean result;
      if (consumed) {
         result = false;
      } else {
         consumed = true;
         result = true;
      }

      return result;
   }

   public static final void resetSession() {
      consumed = false;
   }
}
