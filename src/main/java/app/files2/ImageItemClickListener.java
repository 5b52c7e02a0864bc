/*
 * Handles a tap on one cell of the storage image grid by passing the bound item to the adapter's
 * onItemClick callback. Both action ids do exactly the same thing, so the id chosen has no effect
 * on behaviour.
 */
package app.files2;

import android.view.View;

public final class ImageItemClickListener implements View.OnClickListener {
    public final int actionId;
    public final VallaVikStorageFragment.ImageAdapter adapter;
    public final VallaVikStorageFragment.VallaVikItem item;

    public ImageItemClickListener(VallaVikStorageFragment.ImageAdapter imageAdapter, VallaVikStorageFragment.VallaVikItem vallaVikItem, int i) {
        this.actionId = i;
        this.adapter = imageAdapter;
        this.item = vallaVikItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VallaVikStorageFragment.VallaVikItem vallaVikItem = this.item;
        VallaVikStorageFragment.ImageAdapter imageAdapter = this.adapter;
        switch (this.actionId) {
            case 0:
                int i = VallaVikStorageFragment.ImageAdapter.ImageViewHolder.VIEW_TYPE_IMAGE;
                imageAdapter.onItemClick.invoke(vallaVikItem);
                return;
            default:
                int i2 = VallaVikStorageFragment.ImageAdapter.ImageViewHolder.VIEW_TYPE_IMAGE;
                imageAdapter.onItemClick.invoke(vallaVikItem);
                return;
        }
    }
}
