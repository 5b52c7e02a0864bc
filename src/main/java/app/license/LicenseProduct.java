/*
 * Fixed set of license products, each carrying a name string returned by getProductName;
 * getEntries exposes the constants in declaration order.
 */
package app.license;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LicenseProduct {
   SELVEZA("sdk_smsh"),
   MEMORY("sdk_mem"),
   BATTERY("sdk_batt"),
   PREMIUM("alyacm_premium");

      /**
       * Built once at class load from values(), so it holds all four constants.
       */
      private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   @NotNull
   private final String productName;

   private LicenseProduct(String productName) {
      this.productName = productName;
   }

   @NotNull
   public final String getProductName() {
      return this.productName;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
