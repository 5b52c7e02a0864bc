/*
 * List row for one file path, shown as a file-name line and a folder-path line. The constructor
 * turns a null or empty path into "". Each bind splits the path again with
 * StringUtils.extractFileName.
 */
package scan.virusfail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.io.File;
import java.util.List;

import app.util4.StringUtils;

import app.list.item.SubItem;

import eu.davidea.flexibleadapter.FlexibleAdapter;


public class VirusFailItem extends SubItem {

    private String mPath;

    public VirusFailItem(String path) {
        super(path);
        mPath = path;
        if (TextUtils.isEmpty(path)) {
            mPath = "";
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_virus_fail;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter updater, RecyclerView.ViewHolder holder, int position, List payloads) {
        // Bridge from the adapter's generic holder type to the typed overload. The cast holds only
        // for holders built by createViewHolder below.
        bindViewHolder(updater, (VirusFailViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter updater, VirusFailViewHolder holder, int position, List payloads) {
        String fileName = StringUtils.extractFileName(mPath, true);
        // When the path ends with the name, only that tail is cut off; otherwise every occurrence
        // of the name is removed. For example, "/sdcard/Download/a.apk" with the name "a.apk"
        // gives "/sdcard/Download/".
        String folderPath = mPath.endsWith(fileName)
                ? mPath.substring(0, mPath.length() - fileName.length())
                : mPath.replace(fileName, "");
        // Drops one trailing separator, so the example becomes "/sdcard/Download". The isEmpty
        // check keeps charAt from running on an empty folder path.
        if (!folderPath.isEmpty() && folderPath.charAt(folderPath.length() - 1) == File.separatorChar) {
            folderPath = folderPath.substring(0, folderPath.length() - 1);
        }

        holder.fileNameView.setText(fileName);
        holder.folderPathView.setText(folderPath);
    }

    @Override
    public VirusFailViewHolder createViewHolder(View v, FlexibleAdapter updater) {
        return new VirusFailViewHolder(v, updater);
    }

    public static final class VirusFailViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        public final TextView fileNameView;
        public final TextView folderPathView;

        public VirusFailViewHolder(final View v, final FlexibleAdapter updater) {
            super(v, updater);
            fileNameView = (TextView) v.findViewById(R.id.text_view_file_name);
            folderPathView = (TextView) v.findViewById(R.id.text_view_folder_path);
        }
    }
}
