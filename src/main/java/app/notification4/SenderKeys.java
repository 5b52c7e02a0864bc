package app.notification4;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import push.MessengerApp;

public abstract class SenderKeys {
   public SenderKeys() {
   }

   /**
    * Returns the key that groups notifications. Known messenger packages use the conversation
    * title; every other package uses the plain title.
    */
   @NotNull
   public static final String senderGroupKey(@NotNull QuaneViaHistory history) {
      // Rejects a null history before any getter is called.
      Intrinsics.checkNotNullParameter(history, "<this>");
      if (MessengerApp.Companion.exists(history.getPackageName())) {
         String conversationTitle = history.getConversationTitle();
         // Known messenger apps group by conversation, falling back to the title when it is empty
         if (conversationTitle.length() == 0) {
            return history.getTitle();
         }
         return conversationTitle;
      }

      return history.getTitle();
   }
}
