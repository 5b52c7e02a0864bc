/*
 * Named marker whose toString returns its text; with no equals override, two Symbols with the same
 * text are still unequal.
 */
package app.lockfree;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Symbol {
   public final String symbol;

   public Symbol(@NotNull String symbol) {
      Intrinsics.checkNotNullParameter(symbol, "symbol");
      this.symbol = symbol;
   }

   @NotNull
   public final String getSymbol() {
      return this.symbol;
   }

   @Override
   @NotNull
   public String toString() {
      return this.symbol;
   }
}
