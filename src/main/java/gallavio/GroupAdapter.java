/*
 * Shows QuaneViaGrouping entries in a RecyclerView and lets rows be reordered by drag. Each bound
 * row shows the group name and a count of its packages that are both installed and reported as
 * targets by QuaneViaAppManager. Binding also wires the detail area to a ClickDispatcher and the
 * sort handle to a TouchDispatchListener. When a move is reported, the list is reordered in place,
 * the view is notified, and the listener stored by startDrag receives the list, so startDrag must
 * run before any move.
 */
package gallavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.TouchDispatchListener;
import kotlin.jvm.internal.Intrinsics;
import app.briberel.ClickDispatcher;
import app.quanevia.QuaneViaGrouping;
import app.zenlarex.QuaneViaAppManager;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;

import itemtouch.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> implements ItemTouchHelperAdapter {
   /**
    * The caller's list is kept rather than copied, so addItem, setItem, clear and moves change the
    * caller's list too. None of these three notify the view, so the caller has to refresh it after
    * them.
    */
   public final ArrayList<QuaneViaGrouping> items;
   /**
    * Null until startDrag is called; onItemMoved hands every reordered list to it.
    */
   public DragListener dragListener;

   public GroupAdapter(@NotNull ArrayList<QuaneViaGrouping> model) {
      super();
      Intrinsics.checkNotNullParameter(model, "model");
      this.items = model;
   }

   @Override
   @NotNull
   public GroupViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      int layoutId = R.layout.list_item_quanevia_group;
      boolean attachToRoot = false;
      // With attachToRoot false, the parent supplies layout params only, and the RecyclerView
      // attaches the view itself.
      View view = inflater.inflate(layoutId, parent, attachToRoot);
      Intrinsics.checkNotNull(view);
      return new GroupViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(@NotNull GroupViewHolder holder, final int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      holder.getGroupingName().setText(this.items.get(position).getGroupingName());
      TextView groupingCount = holder.getGroupingCount();
      Context context = holder.itemView.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
      // The count is recomputed on every bind, so a package installed or removed since the last
      // bind shows up when the row is next bound.
      Iterator<String> iterator = this.items.get(position).getPackageList().iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
      int count = 0;

      // Count the grouped packages that are installed and targeted by push story
      while(iterator.hasNext()) {
         String packageName = iterator.next();
         Intrinsics.checkNotNullExpressionValue(packageName, "next(...)");
         // A package counts only when both checks pass; for example, three packages with one
         // uninstalled and one not a target give "(1)".
         if (PackageUtils.isInstalledActivities(context, packageName)
               && QuaneViaAppManager.INSTANCE.isQuaneViaTarget(packageName)) {
            ++count;
         }
      }

      Object[] args = new Object[]{count};
      // Arrays.copyOf only copies the one-element argument array for the varargs call; a count of
      // 3 gives "(3)".
      String countText = String.format("(%d)", Arrays.copyOf(args, args.length));
      Intrinsics.checkNotNullExpressionValue(countText, "format(...)");
      groupingCount.setText(countText);
      // New listeners are set on each bind, replacing those left from whatever row this holder
      // showed before. The dispatchers receive the holder rather than a fixed position.
      holder.getDetailArea().setOnClickListener(new ClickDispatcher(holder, 24));
      holder.getSort().setOnTouchListener(new TouchDispatchListener(1, this, holder));
   }

   @Override
   public void onItemSwiped(int position) {
   }

   @Override
   public void onItemMoved(int fromPosition, int toPosition) {
      // Removes the item and inserts it at the new position, shifting the rows between, as
      // notifyItemMoved expects.
      this.items.add(toPosition, this.items.remove(fromPosition));
      // Row positions are already changed at this point, so the listener check below comes too
      // late to stop the reorder.
      this.notifyItemMoved(fromPosition, toPosition);
      DragListener listener = this.dragListener;
      if (listener == null) {
         // If startDrag was never called, this throws after the list and the view have already
         // been reordered.
         Intrinsics.throwUninitializedPropertyAccessException("dragListener");
         listener = null;
      }

      // The listener gets the live list, so it also sees any later changes made through this
      // adapter.
      listener.changeData(this.items);
   }

   public final void addItem(@NotNull QuaneViaGrouping data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.items.add(data);
   }

   public final void setItem(@NotNull ArrayList<QuaneViaGrouping> datas) {
      Intrinsics.checkNotNullParameter(datas, "datas");
      // Appends to the current items; replacing the contents needs clear first.
      this.items.addAll(datas);
   }

   public final void clear() {
      this.items.clear();
   }

   /**
    * Only stores the listener, which onItemMoved later needs; no drag starts here.
    */
   public final void startDrag(@NotNull DragListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.dragListener = listener;
   }

   /**
    * An inner class, so each holder keeps a reference to its adapter.
    */
   public final class GroupViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final LinearLayout itemLayout;
      @NotNull
      public final LinearLayout detailArea;
      @NotNull
      public final TextView groupingName;
      @NotNull
      public final TextView groupingCount;
      @NotNull
      public final ImageView sort;

      /**
       * Every id below must exist in list_item_quanevia_group, or the null check fails while the
       * holder is being built.
       */
      public GroupViewHolder(@NotNull View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Each view is also cast to the type of its field, so a layout that changes a view's type
         // fails here with a ClassCastException.
         View view = itemView.findViewById(R.id.item_layout);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.itemLayout = (LinearLayout)view;
         view = itemView.findViewById(R.id.detail_area);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.detailArea = (LinearLayout)view;
         view = itemView.findViewById(R.id.group_name);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.groupingName = (TextView)view;
         view = itemView.findViewById(R.id.group_count);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.groupingCount = (TextView)view;
         view = itemView.findViewById(R.id.group_sort);
         Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
         this.sort = (ImageView)view;
      }

      @NotNull
      public final LinearLayout getItemLayout() {
         return this.itemLayout;
      }

      @NotNull
      public final LinearLayout getDetailArea() {
         return this.detailArea;
      }

      @NotNull
      public final TextView getGroupingName() {
         return this.groupingName;
      }

      @NotNull
      public final TextView getGroupingCount() {
         return this.groupingCount;
      }

      @NotNull
      public final ImageView getSort() {
         return this.sort;
      }
   }
}
