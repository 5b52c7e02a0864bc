package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Holder for one path row. The path field stays null until ButterKnife.bind runs in the
 * constructor.
 */
final class JunkCacheItem$ViewHolder extends FlexibleViewHolder {
    @BindView(R.id.text_view_path) TextView path;
    /**
     * Constructor
     *
     * @param view    The {@link View} being hosted in this ViewHolder
     * @param adapter The {@link FlexibleAdapter} that this ViewHolder belongs to
     */
    public JunkCacheItem$ViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
        ButterKnife.bind(this, view);
    }
}
