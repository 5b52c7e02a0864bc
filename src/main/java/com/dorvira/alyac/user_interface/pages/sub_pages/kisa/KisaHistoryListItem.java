/*
 * Renders one saved scan record as a history row. The record is held as JSON text and parsed with
 * Gson on every bind. Its scan date becomes the row title, and its safe and unsafe counts fill the
 * result line, both through formatted string resources. Each bound row gets a HistoryClickListener
 * built from this item, and getContext exposes the Context used for the string lookups.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.kisa;

import eu.davidea.viewholders.FlexibleViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import models.KisaModels;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.list.item.BaseItem;

import com.dorvira.alyac.R;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import history.HistoryClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.flexibleadapter.items.IFlexible;

public final class KisaHistoryListItem extends BaseItem<KisaHistoryListItem.ViewHolder> {

    /**
     * Used to format both row strings, and kept for as long as the item lives.
     */
    @NotNull
    public final Context context;
    /**
     * Parsed again on each bind rather than once, so its contents are read at display time.
     */
    @Nullable
    public final String scanJson;
    @NotNull
    public final String unknownSourceAppList;

    public KisaHistoryListItem(@NotNull Context context
            , @Nullable String title, @Nullable String scanJson, @NotNull String unknownSourceAppList) {
        super(title);
        this.context = context;
        this.scanJson = scanJson;
        this.unknownSourceAppList = unknownSourceAppList;
    }

    @Override
    public void bindViewHolder(@Nullable FlexibleAdapter<IFlexible> adapter, @Nullable KisaHistoryListItem.ViewHolder viewHolder, int position, @Nullable List<Object> payloads) {
        try {
            KisaModels.ScanHistory scanHistory = new Gson().fromJson(scanJson, KisaModels.ScanHistory.class);
            // The scan date must start with year-month-day, a literal T, then
            // hours:minutes:seconds, or parse throws ParseException.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());

            Date date = formatter.parse(scanHistory.getScanResult().getScanDate());

            TextView title = viewHolder == null ? null : viewHolder.getTitle();
            if (title != null) {
                Intrinsics.checkNotNull(date);
                // Only the day survives: the parsed date is reformatted as yyyy.MM.dd for the
                // title string, so the time of day is dropped.
                title.setText(context.getString(R.string.kisa_statistics_history_item_title
                        , new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date)));
            }

            TextView result = viewHolder == null ? null : viewHolder.getResult();
            if (result != null) {
                // The safe count fills the first format argument and the unsafe count the second.
                result.setText(context.getString(R.string.kisa_statistics_history_item_result
                        , scanHistory.getScanResult().getSafeCount()
                        , scanHistory.getScanResult().getUnsafeCount()
                ));
            }

            if (viewHolder != null && viewHolder.itemView != null) {
                // A new listener is attached on each bind, which replaces whatever listener a
                // recycled row carried from an earlier item.
                viewHolder.itemView.setOnClickListener(new HistoryClickListener(this));
            }
        } catch (ParseException e) {
            // The ParseException leaves unchanged but unchecked, because an overriding
            // bindViewHolder cannot declare a checked exception that the overridden method does
            // not.
            throw sneakyThrow(e);
        }
    }

    @NotNull
    @Override
    public ViewHolder createViewHolder(@Nullable View view, @Nullable FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_kisa_history;
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as is.
        // At the call site T is inferred as RuntimeException, so callers need not declare it, and
        // the RuntimeException return type only lets them write throw sneakyThrow(e).
        throw (T) thrown;
    }

    public static final class ViewHolder extends FlexibleViewHolder {

        /**
         * Set by the binding class while the constructor runs and set back to null by its unbind.
         */
        @BindView(R.id.text_view_title)
        public TextView title;

        @BindView(R.id.text_view_scan_result)
        public TextView result;

        public ViewHolder(@Nullable View view, @Nullable FlexibleAdapter<?> adapter) {
            super(view, adapter);

            // A null view fails here, before ButterKnife.bind fills title and result.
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
        public final TextView getResult() {
            return result;
        }

        public final void setResult(@NotNull TextView textView) {
            this.result = textView;
        }

    }
}
