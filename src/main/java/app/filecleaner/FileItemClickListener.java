/*
 * Sends taps on a file row's check box to FileViewHolder.onClickItem, which toggles the item and
 * refreshes the list.
 */
package app.filecleaner;

import android.view.View;

public final class FileItemClickListener implements View.OnClickListener {

    public final FileItem.FileViewHolder holder;

    public FileItemClickListener(FileItem.FileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onClickItem(view);
    }
}
