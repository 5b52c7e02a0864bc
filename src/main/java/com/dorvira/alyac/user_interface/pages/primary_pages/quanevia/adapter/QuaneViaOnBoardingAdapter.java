/*
 * Implements a RecyclerView adapter that shows one image per entry in a list of resource ids, so
 * the item count is the list size. onCreateViewHolder inflates list_item_image into a holder that
 * binds its ImageView, and onBindViewHolder sets that view to the resource at the given position.
 * setImageList replaces the list without calling any notify method, so a caller who swaps the list
 * must notify the adapter for the view to refresh.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class QuaneViaOnBoardingAdapter
    extends RecyclerView.Adapter<QuaneViaOnBoardingAdapter.OnBoardingViewHolder> {
    /**
     * The list is stored by reference rather than copied, so later changes the caller makes to it
     * show up in getItemCount and onBindViewHolder.
     */
    @NotNull
    public ArrayList<Integer> imageList;

    public QuaneViaOnBoardingAdapter(@NotNull ArrayList<Integer> imageList) {
        Intrinsics.checkNotNullParameter(imageList, "imageList");
        this.imageList = imageList;
    }

    @NotNull
    public final ArrayList<Integer> getImageList() {
        return this.imageList;
    }

    public final void setImageList(@NotNull ArrayList<Integer> imageList) {
        Intrinsics.checkNotNullParameter(imageList, "<set-?>");
        this.imageList = imageList;
    }

    @NotNull
    @Override
    public OnBoardingViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves RecyclerView to add the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        OnBoardingViewHolder holder = new OnBoardingViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.imageList.size();
    }

    @Override
    public void onBindViewHolder(@NotNull final OnBoardingViewHolder holder,final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // position must be within 0 to size minus 1. If the list has shrunk without a notify, get
        // throws IndexOutOfBoundsException.
        Object obj = imageList.get(position);

        // A null entry is rejected here before it is unboxed. For example, a stored Integer is
        // turned into the int that setImageResource expects.
        Intrinsics.checkNotNullExpressionValue(obj, "imageList[position]");
        holder.getImageView().setImageResource((((Number)obj).intValue()));
    }

    public final class OnBoardingViewHolder
        extends RecyclerView.ViewHolder {

        @BindView(R.id.image_view)
        public ImageView imageView;

        public OnBoardingViewHolder(@NotNull View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final ImageView getImageView() {
            ImageView imageView = this.imageView;
            // This throws when the view was never bound or was cleared by unbind.
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageView");
            }

            return (imageView);
        }

        public final void setImageView(@NotNull ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.imageView = imageView;
        }
    }
}
