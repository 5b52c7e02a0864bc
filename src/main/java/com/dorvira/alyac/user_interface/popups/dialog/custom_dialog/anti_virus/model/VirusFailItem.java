/*
 * Represents one file path as a list row that shows the file name and its folder separately. The
 * path is stored once, with null or empty becoming an empty string, and bindViewHolder splits it
 * each time a row is bound. createViewHolder and getLayoutRes give FlexibleAdapter the row holder
 * and its layout.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus.model;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.util4.StringUtils;

import java.io.File;
import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.SubItem;

public class VirusFailItem extends SubItem {
    private String mPath;

    public VirusFailItem(String path) {
        super(path);
        this.mPath = path;

        // Normalising null to an empty string lets bindViewHolder call endsWith and substring
        // without a null check.
        if (TextUtils.isEmpty(mPath)) {
            mPath = "";
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on the holder having come from createViewHolder below.
        bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }
    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
        String fileName = StringUtils.extractFileName(mPath, true);
        // If the file name comes back as "a.apk" for "/sdcard/a.apk", the suffix is cut to give
        // "/sdcard/". If the path does not end with the name, every occurrence of the name is
        // removed instead.
        String folderPath = mPath.endsWith(fileName)
                ? mPath.substring(0, mPath.length() - fileName.length())
                : mPath.replace(fileName, "");

        // Drop the trailing separator from the folder part
        if (!folderPath.isEmpty() && folderPath.charAt(folderPath.length() - 1) == File.separatorChar) {
            // Only one trailing separator is removed, so "/sdcard/" becomes "/sdcard".
            folderPath = folderPath.substring(0, folderPath.length() - 1);
        }

        holder.name.setText(fileName);
        holder.folderPath.setText(folderPath);
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_virus_fail;
    }

    public static final class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.text_view_file_name)
        TextView name;
        @BindView(R.id.text_view_folder_path)
        TextView folderPath;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}
