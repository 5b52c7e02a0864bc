package app.imagecomparison3;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ScrollTopVisibilityListener extends RecyclerView.OnScrollListener {
   @NotNull
   public final ImageComparisonGroupFragment fragment;

   public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      // When the list can scroll both ways, the second check
      // wins, so the button shows everywhere except at the top.
      if (recyclerView.canScrollVertically(1)) {
         this.fragment.getBinding().imageViewScrollTop.setVisibility(View.GONE);
      }

      if (recyclerView.canScrollVertically(-1)) {
         this.fragment.getBinding().imageViewScrollTop.setVisibility(View.VISIBLE);
      }

   }

   public ScrollTopVisibilityListener(@NotNull ImageComparisonGroupFragment fragment) {
      this.fragment = fragment;
   }
}
