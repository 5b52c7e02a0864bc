/*
 * License states, each paired with an integer code read through getValue; for example, Expired
 * gives 2.
 */
package app.license;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LicenseStatus2 {
   Unknown(0),
   Normal(1),
   Expired(2),
   Dead(3),
   Unregistered(4),
   Unactivated(5);

      private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   /**
    * Stored apart from the ordinal, so reordering the constants would not change the codes.
    */
   private final int value;

   private LicenseStatus2(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
