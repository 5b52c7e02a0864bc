/*
 * Pads a view by the system bar insets: the top comes from the status bar and the bottom from the
 * navigation bar. A fixed fallback is used when that bar reports no inset, and the left and right
 * padding are fixed values given at construction.
 */
package vallavik;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
   public final int topFallback;
   public final int bottomFallback;
   public final int leftPadding;
   public final int rightPadding;

   public InsetsPaddingListener(int topFallback, int bottomFallback, int leftPadding, int rightPadding) {
      this.topFallback = topFallback;
      this.bottomFallback = bottomFallback;
      this.leftPadding = leftPadding;
      this.rightPadding = rightPadding;
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
      Intrinsics.checkNotNullParameter(v, "v");
      Intrinsics.checkNotNullParameter(insets, "insets");
      Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
      Integer inset = statusBars.top;
      // A zero inset, as when the status bar reports no height, falls back to topFallback instead
      // of leaving the top unpadded.
      if (inset <= 0) {
         inset = null;
      }

      int top = inset != null ? inset.intValue() : this.topFallback;
      Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
      inset = navigationBars.bottom;
      Integer bottomInset = inset;
      // Navigation bar height is treated the same way, with bottomFallback used when it is 0.
      if (inset <= 0) {
         bottomInset = null;
      }

      int bottom = bottomInset != null ? bottomInset.intValue() : this.bottomFallback;
      // Replaces any existing padding on all four sides each time insets are dispatched.
      v.setPadding(this.leftPadding, top, this.rightPadding, bottom);
      // Returns the insets unconsumed, so child views still receive them.
      return insets;
   }
}
