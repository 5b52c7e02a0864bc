/*
 * Click listener bound to one DalteNiaItem of a PhotoListAdapter row. The adapter sets type 0 on
 * the row root and type 1 on the checkbox. Both branches pass the item to the adapter's
 * onItemClick, so tapping either one has the same effect.
 */
package app.telvator;

import android.view.View;

import kotlin.jvm.functions.Function1;
import app.media.DalteNiaItem;

public final class PhotoItemClickListener implements View.OnClickListener {
    public final int type;
    public final PhotoListAdapter adapter;
    public final DalteNiaItem item;

    public PhotoItemClickListener(PhotoListAdapter photoListAdapter, DalteNiaItem dalteNiaItem, int type) {
        this.type = type;
        this.adapter = photoListAdapter;
        this.item = dalteNiaItem;
    }

    public final void onClick(View view) {
        int type = this.type;
        PhotoListAdapter photoListAdapter = this.adapter;
        DalteNiaItem item = this.item;
        switch (type) {
            case 0:
                Function1 listener = photoListAdapter.onItemClick;
                int flag = PhotoListAdapter.PhotoViewHolder.DEFAULT_FLAG;
                listener.invoke(item);
                return;
            default:
                Function1 checkBoxListener = photoListAdapter.onItemClick;
                int checkBoxFlag = PhotoListAdapter.PhotoViewHolder.DEFAULT_FLAG;
                checkBoxListener.invoke(item);
                return;
        }
    }
}
