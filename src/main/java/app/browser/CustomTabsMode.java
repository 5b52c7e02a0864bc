/*
 * A single-value enum of custom-tabs modes, exposed as a Kotlin EnumEntries list built once from
 * values().
 */
package app.browser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CustomTabsMode {

  CUSTOM_TABS;

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  @NotNull
  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
