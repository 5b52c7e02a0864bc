/*
 * Shows one file-system path as a sub item in a FlexibleAdapter list. The constructor normalizes
 * the given path once and keeps it in mPath. Each adapter bind copies that string into the
 * holder's TextView. ButterKnife filled that view through PathItem$ViewHolder_ViewBinding when
 * createViewHolder built the holder.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.file_cleaning.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.io.File;
import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.SubItem;

import y0.PathUtils;

/**
 * List item showing a path
 */
public class PathItem extends SubItem {
    /**
     * Never null after construction: null or empty input becomes the empty string, so setText
     * always receives a string.
     */
    private String mPath;

    public PathItem(String title, String path) {
        super(title);
        // Three cases: null or empty input is stored as empty, a path ending in File.separatorChar
        // goes through PathUtils.trimChars, and anything else is kept unchanged; on Android, where
        // the separator is '/', "a/b/" takes the middle branch and "a/b" the last. Testing
        // emptiness first also keeps charAt(length - 1) off a zero-length string.
        if (TextUtils.isEmpty(path)) {
            mPath = "";
        } else if (path.charAt(path.length() - 1) == File.separatorChar) {
            // drop the trailing separator
            mPath = PathUtils.trimChars(1, 0, path);
        } else {
            mPath = path;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(
            FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {

        // The cast holds for holders made by createViewHolder below; any other holder type would
        // throw ClassCastException.
        bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(
            FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        holder.path.setText(mPath);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_path;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    public static final class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.text_view_path) TextView path;
        /**
         * Constructor
         *
         * @param view    The {@link View} being hosted in this ViewHolder
         * @param adapter The {@link FlexibleAdapter} that this ViewHolder belongs to
         */
        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
