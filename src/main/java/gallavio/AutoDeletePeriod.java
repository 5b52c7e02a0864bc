/*
 * Lists the auto-delete periods of 7, 15 and 30 days, each paired with a string resource for its
 * label. findByText maps a shown label back to its period by loading each resource through the
 * given context and comparing it with the text. Because of that, the match depends on the current
 * locale, and the result is null when no label matches.
 */
package gallavio;

import android.content.Context;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum AutoDeletePeriod {
   Day7(R.string.push_story_auto_delete_days_7, 7),
   Day15(R.string.push_story_auto_delete_days_15, 15),
   Day30(R.string.push_story_auto_delete_days_30, 30);

   /**
    * Built once from values(), so entries are in declaration order: Day7, Day15, Day30.
    */
   private static final EnumEntries<AutoDeletePeriod> entries = EnumEntriesKt.enumEntries(values());
   private final int days;
   private final int title;
   @NotNull
   public static final AutoDeletePeriod.Companion Companion = new AutoDeletePeriod.Companion((DefaultConstructorMarker)null);

   /**
    * The constructor takes the label resource first and the day count second; for example, Day15
    * stores its string id and 15.
    */
   private AutoDeletePeriod(int title, int days) {
      this.title = title;
      this.days = days;
   }

   @NotNull
   public static EnumEntries<AutoDeletePeriod> getEntries() {
      return entries;
   }

   public final int getDays() {
      return this.days;
   }

   public final int getTitle() {
      return this.title;
   }

   // Lets callers write AutoDeletePeriod.findByText(context, text).
   @Nullable
   public static AutoDeletePeriod findByText(@NotNull Context context, @NotNull String string) {
      return Companion.findByText(context, string);
   }

   public static final class Companion {
      /**
       * The marker argument is ignored; it only serves the static Companion field above.
       */
      public Companion(DefaultConstructorMarker marker) {
      }

      @Nullable
      public final AutoDeletePeriod findByText(@NotNull Context context, @NotNull String string) {
         // Null arguments throw here, before any resource is loaded.
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(string, "string");
         // Periods are checked in declaration order and the first equal label wins, so if two
         // resources held the same text, the earlier period would be returned.
         for (AutoDeletePeriod period : AutoDeletePeriod.values()) {
            if (Intrinsics.areEqual(context.getString(period.getTitle()), string)) {
               return period;
            }
         }

         return null;
      }
   }
}
