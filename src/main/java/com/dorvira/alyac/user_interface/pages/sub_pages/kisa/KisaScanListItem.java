/*
 * Shows one entry of a fixed scan checklist. The row's title, guide text and underlined guide link
 * come from string arrays indexed by the row's adapter position, and a safe flag decides the
 * result icon and whether the guide block shows. The flag is computed once in the constructor from
 * the raw scan value, so every bind of this item shows the same outcome. The link's click handling
 * goes to a GuideClickListener given the link view and position.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.kisa;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import models.KisaModels;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import guide.GuideClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.viewholders.FlexibleViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class KisaScanListItem extends BaseItem<KisaScanListItem.ViewHolder> {

    @NotNull
    public final Context context;
    /**
     * True only when the raw scan value was exactly 1, and fixed at construction.
     */
    public final boolean scanResultSafe;

    public KisaScanListItem(@NotNull Context context
            , @Nullable String title, @NotNull KisaModels.ScanRaw scanRawData) {
        super(title);
        this.context = context;
        // Only getValue() is read from the raw data; the object itself is not kept.
        this.scanResultSafe = isScanResultSafe(scanRawData.getValue());
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable ViewHolder viewHolder, int position, @Nullable List<Object> payloads) {
        TextView title = viewHolder == null ? null : viewHolder.getTitle();
        if (title != null) {
            // The arrays are indexed by adapter position, not by anything in the item, so a row's
            // place in the list must match its entry in each array. For example, position 2 shows
            // element 2 of every array, and a position past an array's end throws
            // ArrayIndexOutOfBoundsException.
            title.setText(context.getResources().getStringArray(R.array.kisa_scan_list_title)[position]);
        }

        TextView guide = viewHolder == null ? null : viewHolder.getGuide();
        if (guide != null) {
            guide.setText(context.getResources().getStringArray(R.array.kisa_scan_list_guide)[position]);
        }

        TextView goGuide = viewHolder == null ? null : viewHolder.getGoGuide();
        if (goGuide != null) {
            // Uses the link view's own context for the lookup, with the same position index.
            goGuide.setText(goGuide.getContext().getResources().getStringArray(R.array.kisa_scan_list_go_guide)[position]);
            // Sets the paint flags to the underline flag alone, so the link text is drawn
            // underlined.
            goGuide.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            // A new listener carrying the current position is attached on each bind.
            goGuide.setOnClickListener(new GuideClickListener(goGuide, position));
        }

        // Both branches set the icon and the guide visibility, so a recycled row does not keep the
        // other outcome's state. A value of 1 gives the green icon with the guide hidden, and any
        // other value gives the red icon with the guide shown.
        if (scanResultSafe) {
            ImageView imageView = viewHolder == null ? null : viewHolder.getResultImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ico_safety_green_16);
            }

            LinearLayout guideLinearLayout = viewHolder == null ? null : viewHolder.getLayoutGuide();
            if (guideLinearLayout != null) {
                guideLinearLayout.setVisibility(View.GONE);
            }
        } else {
            ImageView imageView = viewHolder == null ? null : viewHolder.getResultImage();
            if (imageView != null) {
                imageView.setImageResource(R.drawable.ico_notice_red_16);
            }

            LinearLayout guideLinearLayout = viewHolder == null ? null : viewHolder.getLayoutGuide();
            if (guideLinearLayout != null) {
                guideLinearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @NotNull
    @Override
    public ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        // The layout must hold all five IDs that the binding class requires.
        return R.layout.list_item_kisa_scan_list;
    }

    public static final class ViewHolder extends FlexibleViewHolder {

        @BindView(R.id.text_view_title)
        public TextView title;

        @BindView(R.id.text_view_guide)
        public TextView guide;

        @BindView(R.id.text_view_go_guide)
        public TextView goGuide;

        @BindView(R.id.image_view_scan_result)
        public ImageView resultImage;

        @BindView(R.id.layout_guide)
        public LinearLayout layoutGuide;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // A null view fails here, before ButterKnife.bind fills the five fields.
            Intrinsics.checkNotNull(view);
            ButterKnife.bind(this, view);
        }

        @NotNull
        public final TextView getTitle() {
            return title;
        }

        public final void setTitle(@NotNull TextView textView) {
            this.title = textView;
        }

        @NotNull
        public final TextView getGuide() {
            return guide;
        }

        public final void setGuide(@NotNull TextView textView) {
            this.guide = textView;
        }

        @NotNull
        public final TextView getGoGuide() {
            return goGuide;
        }

        public final void setGoGuide(@NotNull TextView textView) {
            this.goGuide = textView;
        }

        @NotNull
        public final ImageView getResultImage() {
            return resultImage;
        }

        public final void setResultImage(@NotNull ImageView imageView) {
            this.resultImage = imageView;
        }

        @NotNull
        public final LinearLayout getLayoutGuide() {
            return layoutGuide;
        }

        public final void setLayoutGuide(@NotNull LinearLayout linearLayout) {
            this.layoutGuide = linearLayout;
        }
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    public final boolean isScanResultSafe(int scanResultValue) {
        // Any value other than 1, including 0 and negative numbers, counts as not safe.
        return scanResultValue == 1;
    }
}
