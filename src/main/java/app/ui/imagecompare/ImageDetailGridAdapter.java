/*
 * Feeds the thumbnail strip under the comparison pager. Cells are squares of totalWidth /
 * columnCount pixels, and addAll surrounds the real items with placeholder MediaImageItems so the
 * first and last real item can reach the middle column. Items may be MediaImageItem, MediaIdentity
 * or FileInfo, and getItemId and the holder's bind branch on that type. Bind draws any
 * MediaImageItem as an empty hidden cell and loads the other two with Glide, from a content URI or
 * from a file path.
 */
package app.ui.imagecompare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ListItemImageComparisonDetailBinding;
import app.filecleaner.FileInfo;
import app.imagecompare3.MediaIdentity;
import app.imagecompare5.MediaImageItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ImageDetailGridAdapter extends RecyclerView.Adapter<ImageDetailGridAdapter.ImageDetailViewHolder> {
    public final int columnCount;
    public final int width;
    public final List list;

    public ImageDetailGridAdapter(int totalWidth) {
        // With the default 11 columns, a total of 1080 gives cells of 1080 / 11 = 98 pixels, with
        // the remainder dropped.
        this(totalWidth, 11, new ArrayList());
    }

    // Fills in the default column count and list for the arguments flagged in mask
    public ImageDetailGridAdapter(int totalWidth, int columnCount, List list, int mask, DefaultConstructorMarker marker) {
        // Bit 2 selects 11 columns and bit 4 a fresh ArrayList; no bit is checked for totalWidth,
        // so it is always used as passed.
        this(totalWidth,
                (mask & 2) != 0 ? 11 : columnCount,
                (mask & 4) != 0 ? new ArrayList() : list);
    }
    
    public final void addAll(@NotNull List<? extends Object> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        List padded = new ArrayList();
        // Padding per side is (columnCount - 1) / 2: 5 for 11 columns, 4 for 10, and 0 for 1.
        int half = (columnCount - 1) / 2;
        // Placeholder items with negative ids before and after the real items
        for(int i = 0; i < half; i++) {
            // Leading placeholders get ids -1 down to -half.
            padded.add(new MediaImageItem(-1 - i, null, 2, null));
        }
        padded.addAll(items);
        for(int i = 0; i < half; i++) {
            // Trailing ids continue below the leading ones, e.g. -6 to -10 for 11 columns, so all
            // placeholder ids are distinct and negative.
            padded.add(new MediaImageItem(-1 - half - i, null, 2, null));
        }
        // The list is refilled in place because the field is final and is the same object getList
        // returns.
        list.clear();
        list.addAll(padded);
        // A full refresh is used since every position may shift by the padding.
        this.notifyDataSetChanged();
    }
    
    public final int getColumnCount() {
        return columnCount;
    }
    
    @Override
    public int getItemCount() {
        return this.list.size();
    }
    
    @Override
    public long getItemId(int position) {
        long l;
        long l2;
        Object item = this.list.get(position);
        if(item instanceof MediaImageItem) {
            l = ((MediaImageItem) item).getId();
        }
        else if(item instanceof MediaIdentity) {
            l = ((MediaIdentity) item).getId();
        }
        else if(item instanceof FileInfo) {
            // A FileInfo without an id reports 0, the same as an item of an unknown type.
            l2 = ((FileInfo) item).id != null ? ((FileInfo) item).id : 0L;
            return l2;
        }
        else {
            l = 0;
        }
        l2 = l;
        return l2;
    }
    
    @NotNull
    public final List<Object> getList() {
        return this.list;
    }
    
    public final int getWidth() {
        return this.width;
    }
    
    @Override
    public void onBindViewHolder(@NotNull ImageDetailViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.list.get(position);
        holder.bind(item);
    }
    
    @NotNull
    @Override
    public ImageDetailViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ListItemImageComparisonDetailBinding dataBinding = (ListItemImageComparisonDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_image_comparison_detail, parent, false);
        // Each cell root is forced to width by width, which gives the square cells.
        dataBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(this.width, this.width));
        Intrinsics.checkNotNull(dataBinding);
        return new ImageDetailViewHolder((dataBinding));
    }
    
    public ImageDetailGridAdapter(int totalWidth, int columnCount, @NotNull List<Object> list) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        this.columnCount = columnCount;
        this.list = list;
        // Integer division; a columnCount of 0 throws ArithmeticException.
        this.width = totalWidth / columnCount;
    }
    
    
    public static final class ImageDetailViewHolder extends RecyclerView.ViewHolder {
        public final ListItemImageComparisonDetailBinding binding;
        
        public ImageDetailViewHolder(@NotNull ListItemImageComparisonDetailBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
         
        public final void bind(@NotNull Object mediaImage) {
            Intrinsics.checkNotNullParameter(mediaImage, "mediaImage");
            ListItemImageComparisonDetailBinding binding = this.binding;
            if(mediaImage instanceof MediaImageItem) {
                binding.imageDetailFrame.setVisibility(View.GONE);
                // Clearing the drawable and background keeps a recycled holder from still showing
                // an earlier thumbnail.
                binding.imageViewDetail.setImageDrawable(null);
                binding.imageViewDetail.setBackgroundResource(0);
            }
            else {
                if(mediaImage instanceof MediaIdentity) {
                    binding.imageDetailFrame.setVisibility(View.VISIBLE);
                    binding.imageViewDetail.setBackgroundResource(R.drawable.shape_border_gray_1dp);
                    // Loads the content URI center-cropped into the cell, with the memory cache
                    // left on.
                    Glide.with(binding.getRoot().getContext()).load(((MediaIdentity) mediaImage).getContentUri()).centerCrop().skipMemoryCache(false).into(binding.imageViewDetail);
                }
                else {
                    // Any other item type leaves the cell exactly as it was last bound.
                    if(mediaImage instanceof FileInfo) {
                        binding.imageDetailFrame.setVisibility(View.VISIBLE);
                        binding.imageViewDetail.setBackgroundResource(R.drawable.shape_border_gray_1dp);
                        Glide.with(binding.getRoot().getContext()).load(((FileInfo) mediaImage).path).centerCrop().skipMemoryCache(false).into(binding.imageViewDetail);
                    }
                }
            }
        }
    }
}
