/*
 * Shows device storage use as text and as an arc chart when the card's view is created.
 * initRootView binds the views and reads total and available bytes from StorageUtils. From these
 * it derives the used bytes and a usage percentage, then sets three texts and two chart series.
 * onBind does nothing, so the figures stay as they were read at that moment.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.StorageUtils;

import com.dorvira.alyac.R;
import com.hookedonplay.decoviewlib.DecoView;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import app.welratia.HomeCardView;

import app.resource.ResourceUtils;

import app.actions.SuggestionItem;
import app.format.FileSizeFormatter;

import app.format.PercentFormatter;

public class SuggestStorageInfoCardViewBinder implements HomeCardView {
    @BindView(R.id.arc_char_view)
    DecoView mDecoView;

    @BindView(R.id.text_view_usage_percent)
    TextView mTextViewUsagePercent;

    @BindView(R.id.text_view_total_space)
    TextView mTextViewTotalSpace;

    @BindView(R.id.text_view_using_space)
    TextView mTextViewUsingSpace;

    @BindView(R.id.text_view_desc)
    TextView mTextViewDesc;

    public Context context;

    @Override
    public void initRootView(View view) {
        ButterKnife.bind(this, view);
        context = view.getContext();

        long storageAll = StorageUtils.getTotalSize(context);
        long storageFree = StorageUtils.getAvailableSize(context);
        long storageUsed = storageAll - storageFree;
        // Usage is 100 minus the rounded free share. For example, 16 GB free of 64 GB gives 0.25,
        // which rounds to 25, so usage is 75. Casting to float stops the division from truncating
        // to 0.
        int usage = 100 - Math.round( (storageFree / (float) storageAll) * 100);

        mTextViewUsingSpace.setText(FileSizeFormatter.formatFileSize(context, storageUsed));
        mTextViewTotalSpace.setText(FileSizeFormatter.formatFileSize(context, storageAll));
        mTextViewUsagePercent.setText(new PercentFormatter().get(context, usage));
        // The description text is made visible on every call, whatever the storage figures are.
        mTextViewDesc.setVisibility(View.VISIBLE);

        // A background series spanning the whole range is added first, followed by the used-space
        // series on the same 0 to storageAll range, so both share one scale. For example, 48 GB
        // used of 64 GB fills three quarters of the arc.
        mDecoView.addSeries(new SeriesItem.Builder(ResourceUtils.getColor(context, R.color.storage_info_chart_color_background))
                .setRange(0f, (float) storageAll, (float) storageAll)
                .build());

        mDecoView.addSeries(new SeriesItem.Builder(ResourceUtils.getColor(context, R.color.storage_info_chart_color))
                .setRange(0f, (float) storageAll, (float) storageUsed)
                .setInitialVisibility(true)
                .setCapRounded(false)
                .build());
    }

    @Override
    public void onBind(SuggestionItem cardItem) {
    }
}
