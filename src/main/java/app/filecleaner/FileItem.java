/*
 * List row for one file in a group, showing a title, a size subtitle, a check box and an icon
 * picked by FileTypeIconProvider from the FileInfo. Title and subtitle are worked out from the
 * FileInfo on first use and stored back through setTitle and setSubtitle. Tapping the check box
 * flips the item and its FileInfo, lets a header that implements CheckedChangeListener recount,
 * and redraws the whole adapter.
 */
package app.filecleaner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.ItemViewHolder;
import app.format.FileSizeFormatter;
import app.icon.FileTypeIconProvider;
import app.list.item.SubItem;
import app.listener.CheckedChangeListener;
import app.util4.DateUtilsKt;

public class FileItem extends SubItem implements HasFileInfo {

    private final FileTypeIconProvider asFileTypeIcon = new FileTypeIconProvider();
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
    private final FileInfo mFileInfo;
    protected final Context mContext;

    public FileItem(FileInfo fileInfo, Context context) {
        super(fileInfo.path);
        mFileInfo = fileInfo;
        mContext = context;
        // Starts the item with the same check state as its FileInfo, which the header's all-check
        // and onClickItem keep in step afterwards.
        setChecked(fileInfo.checked);
    }

    // Audio and document files also show their modification date.
    private String getFileContentInfo() {
        String size = FileSizeFormatter.formatFileSize(mContext, getFileInfo().size);
        // Other types, images and videos among them, show the formatted size alone.
        if (getFileInfo().type != FileInfo.FileType.Audio && getFileInfo().type != FileInfo.FileType.Document) {
            return size;
        }
        return mContext.getString(R.string.common_two_text_with_slash,
                DateUtilsKt.convertDateFormat(getFileInfo().lastModified, "yyyy-MM-dd"), size);
    }

    private boolean isShowExtension() {
        return mFileInfo.type == FileInfo.FileType.Document;
    }

    private String trimExtension(String path) {
        String name = new File(path).getName();
        if (name.lastIndexOf('.') == -1) {
            return name;
        }
        // A name with no dot is returned whole; otherwise "photo.jpg" becomes "photo", while a
        // document keeps "report.pdf" intact.
        return name.substring(0, isShowExtension() ? name.length() : name.lastIndexOf('.'));
    }

    @Override
    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_file_info;
    }

    @Override
    public CharSequence getSubtitle() {
        CharSequence subtitle = super.getSubtitle();
        // Computed only while the stored subtitle is empty, then cached, so later calls skip the
        // formatting.
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = getFileContentInfo();
            setSubtitle(subtitle);
        }
        return subtitle;
    }

    @Override
    public CharSequence getTitle() {
        CharSequence title = super.getTitle();
        // Same caching as getSubtitle: the trimmed name is stored on first use.
        if (TextUtils.isEmpty(title)) {
            title = trimExtension(getFileInfo().path);
            setTitle(title);
        }
        return title;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder comes from createViewHolder below.
        bindViewHolder(dataSetUpdater, (FileViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter dataSetUpdater, FileViewHolder holder, int position, List payloads) {
        // The holder needs this item so that a check box tap toggles the right row.
        holder.item = this;
        holder.title.setText(getTitle());
        holder.content.setText(getSubtitle());
        holder.checkBox.setChecked(getChecked());
        // The icon is looked up from the FileInfo on every bind.
        Drawable drawable = asFileTypeIcon.get(mContext, getFileInfo());
        holder.icon.setImageDrawable(drawable);
    }

    @Override
    public FileViewHolder createViewHolder(View rootView, FlexibleAdapter dataSetUpdater) {
        return new FileViewHolder(rootView, dataSetUpdater);
    }

    public static final class FileViewHolder extends ItemViewHolder {

        public FileItem item;
        public final ShapedBackgroundIconView icon;
        public final CheckableImageView checkBox;
        public final TypefaceTextView title;
        public final TypefaceTextView content;

        public FileViewHolder(View rootView, FlexibleAdapter dataSetUpdater) {
            super(rootView, dataSetUpdater);
            icon = (ShapedBackgroundIconView) rootView.findViewById(R.id.image_view_icon);
            checkBox = (CheckableImageView) rootView.findViewById(R.id.checkbox_select);
            title = (TypefaceTextView) rootView.findViewById(R.id.text_view_title);
            content = (TypefaceTextView) rootView.findViewById(R.id.text_view_content);
            checkBox.setOnClickListener(new FileItemClickListener(this));
        }

        public void onClickItem(View view) {
            // The new state comes from the item, not the view, and is written to both the FileInfo
            // and the item.
            boolean checked = !item.getChecked();
            item.getFileInfo().checked = checked;
            item.setChecked(checked);
            if (item.getHeader() instanceof CheckedChangeListener) {
                CheckedChangeListener header = (CheckedChangeListener) item.getHeader();
                // The header receives the view's checked state and refreshes its totals from the
                // sub items.
                header.onCheckedChanged(checkBox, checkBox.isChecked());
            }
            // Rebinds every row, so the header's subtitle and all-check state show the new totals
            // too.
            dataSetUpdater.notifyDataSetChanged();
        }
    }
}
