/*
 * Callbacks for a drag-reorderable group list: one starts a drag from a row holder, and the other
 * receives the list after its order changes.
 */
package gallavio;

import app.quanevia.QuaneViaGrouping;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface DragListener {
   void onStartDrag(@NotNull GroupAdapter.GroupViewHolder viewHolder);

   void changeData(@NotNull ArrayList<QuaneViaGrouping> datas);
}
