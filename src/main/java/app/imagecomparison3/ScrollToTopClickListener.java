/*
 * Click handler that jumps the given RecyclerView straight back to its first item, without
 * animating. If no layout manager is set yet, the click does nothing.
 */
package app.imagecomparison3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopClickListener implements View.OnClickListener {
   public final RecyclerView recyclerView;

   public ScrollToTopClickListener(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   public final void onClick(View it) {
      RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
      if (layoutManager != null) {
         layoutManager.scrollToPosition(0);
      }

   }
}
