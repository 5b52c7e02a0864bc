/*
 * RecyclerView adapter that shows a list of drawable resource IDs, with one ImageView per row.
 * onCreateViewHolder inflates list_item_image, and the holder finds its image view once.
 * onBindViewHolder sets the resource for the row's position, and getItemCount follows the list's
 * size. The Intrinsics calls check arguments at run time and throw when one is null.
 */
package imagelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    /**
     * The adapter keeps the list it was given and reads the caller's list directly.
     */
    @NotNull
    public ArrayList<Integer> imageList;

    /**
     * @param imageList 이미지 리소스 ID를 담고있는 List
     */
    public ImageListAdapter(@NotNull
                            ArrayList<Integer> imageList) {
        super();
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        this.imageList = imageList;
    }

    @NotNull
    public final ArrayList<Integer> getImageList() {
        return this.imageList;
    }

    /**
     * Swapping the list does not notify the RecyclerView, so the caller has to call a notify
     * method for the change to appear.
     */
    public final void setImageList(@NotNull ArrayList<Integer> imageList) {
        Intrinsics.checkNotNullParameter(imageList, "<set-?>");
        this.imageList = imageList;
    }

    /**
     * position must be a valid index. A null element makes checkNotNullExpressionValue throw
     * before the value is unboxed to an int.
     */
    public void onBindViewHolder(@NotNull imagelist.ImageListAdapter.ImageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView imageView = holder.getImageView();
        Object item = this.imageList.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        imageView.setImageResource(((Number) item).intValue());
    }

    @NotNull
    public imagelist.ImageListAdapter.ImageViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's parameters are resolved against it.
        View view = inflater.inflate(R.layout.list_item_image, parent, false);
        Intrinsics.checkNotNull(view);
        return new imagelist.ImageListAdapter.ImageViewHolder(view);
    }

    public int getItemCount() {
        return this.imageList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ImageView imageView;

        /**
         * @param view onCreateViewHolder 에서 inflate 한 list_item_image 레이아웃
         */
        public ImageViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            // Found once for each holder, so binding needs no further lookups. The cast fails if
            // this ID is not an ImageView.
            View child = view.findViewById(com.igaworks.ssp.R.id.image_view);
            Intrinsics.checkNotNullExpressionValue(child, "findViewById(...)");
            this.imageView = (ImageView) child;
        }

        /**
         * @return ImageView
         */
        @NotNull
        public final ImageView getImageView() {
            return this.imageView;
        }
    }
}
