/*
 * Grid tile for one image or video file, showing a thumbnail, the formatted size, a check box and,
 * for videos, the play time. The constructor accepts only those two FileInfo types. Binding loads
 * the thumbnail through AppIconLoader with a ThumbRequestListener; when the file is missing it
 * shows the error image instead and posts NotExistFile with this item to the page fragments.
 * Tapping the check box toggles the item and its FileInfo, lets a listening header recount and
 * redraws just the header and this tile.
 */
package app.filecleaner;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.event.ParamMap;
import app.event.ParamKey;
import app.event.EventType;
import app.flexible.ItemViewHolder;
import app.format.FileSizeFormatter;
import app.glide.AppIconLoader;
import app.list.item.SubItem;
import app.listener.CheckedChangeListener;
import app.log.Logger2;
import app.util4.FileUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;

public class ThumbItem extends SubItem implements HasFileInfo {

    /**
     * Returned by getPlayTime whenever no duration can be read.
     */
    private static final String UNKNOWN_PLAY_TIME = "0 : 0";
    private final FileInfo mFileInfo;
    protected final Context mContext;

    public ThumbItem(FileInfo fileInfo, Context context) {
        super(fileInfo.path);
        mFileInfo = fileInfo;
        mContext = context;
        // Copies the initial check state from the FileInfo.
        setChecked(fileInfo.checked);
        // Any other type, null included, throws IllegalAccessError, so only Image and Video items
        // are built.
        if (getFileInfo().type != FileInfo.FileType.Image && getFileInfo().type != FileInfo.FileType.Video) {
            throw new IllegalAccessError("Image or Video Type");
        }
    }

    /**
     * Reads the duration in milliseconds from the file's metadata and formats it as minutes and
     * seconds; a missing path or file, a read error or an empty value gives UNKNOWN_PLAY_TIME.
     */
    private String getPlayTime(String path) {
        if (TextUtils.isEmpty(path)) {
            return UNKNOWN_PLAY_TIME;
        }
        File file = new File(path);
        if (!file.exists()) {
            return UNKNOWN_PLAY_TIME;
        }
        String duration;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            Logger2.exception(e);
            duration = "";
        } finally {
            try {
                // Released in finally so the retriever is freed whether or not reading succeeded.
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more can be done with the retriever here.
            }
        }
        if (TextUtils.isEmpty(duration)) {
            return UNKNOWN_PLAY_TIME;
        }
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.getDefault());
        // The duration is a length of time, so no zone offset may be added to it.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // For example a duration of "125000" ms formats as "02:05".
        return format.format(new Date(Long.parseLong(duration)));
    }

    @Override
    public FileInfo getFileInfo() {
        return mFileInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_thumb_info;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The holder comes from createViewHolder below.
        bindViewHolder(dataSetUpdater, (ThumbViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter dataSetUpdater, ThumbViewHolder holder, int position, List payloads) {
        holder.item = this;
        holder.size.setText(FileSizeFormatter.formatFileSize(mContext, getFileInfo().size));
        holder.checkBox.setChecked(getChecked());
        ImageView thumb = holder.thumb;
        // Recycled holders may carry state from another tile, so visibility, scale type and
        // background are set on every bind.
        thumb.setVisibility(View.VISIBLE);
        // VISIBLE shows the info view for videos. GONE removes it for images.
        int infoVisibility = getFileInfo().type == FileInfo.FileType.Video ? View.VISIBLE : View.GONE;
        TypefaceTextView info = holder.info;
        info.setVisibility(infoVisibility);
        if (getFileInfo().type == FileInfo.FileType.Video) {
            // The metadata is read again on each bind of a video.
            info.setText(getPlayTime(getFileInfo().path));
        }
        if (!FileUtils.exist(getFileInfo().path)) {
            // The error image replaces the thumbnail, the event hands this item to the page
            // fragments, and the early return skips the image load.
            holder.onFailLoadImage();
            ParamMap bundle = new ParamMap(ThumbViewHolder.class);
            bundle.put(ParamKey.ActionSubItem, holder.item);
            EventBuses.postTo(EventType.NotExistFile, bundle, EventTarget.toPageFragments);
            return;
        }
        // Undoes the black background and centred scale that onFailLoadImage may have left on this
        // holder.
        thumb.setBackgroundColor(Color.TRANSPARENT);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (!FileUtils.exist(getFileInfo().path)) {
            holder.onFailLoadImage();
            ParamMap bundle = new ParamMap(ThumbViewHolder.class);
            bundle.put(ParamKey.ActionSubItem, holder.item);
            EventBuses.postTo(EventType.NotExistFile, bundle, EventTarget.toPageFragments);
            return;
        }
        ThumbRequestListener listener = new ThumbRequestListener(holder);
        // The listener shows the error image if loading fails.
        AppIconLoader.loadFilePathImage(mContext.getApplicationContext(), getFileInfo().path, thumb, listener,
                R.drawable.ico_gallery_error);
    }

    @Override
    public ThumbViewHolder createViewHolder(View rootView, FlexibleAdapter dataSetUpdater) {
        return new ThumbViewHolder(rootView, dataSetUpdater);
    }

    public static final class ThumbViewHolder extends ItemViewHolder {

        public ThumbItem item;
        public final ImageView thumb;
        public final CheckableImageView checkBox;
        public final TypefaceTextView info;
        public final TypefaceTextView size;

        public ThumbViewHolder(View rootView, FlexibleAdapter dataSetUpdater) {
            super(rootView, dataSetUpdater);
            thumb = (ImageView) rootView.findViewById(R.id.image_view_thumb);
            checkBox = (CheckableImageView) rootView.findViewById(R.id.checkbox_select);
            info = (TypefaceTextView) rootView.findViewById(R.id.text_view_info);
            size = (TypefaceTextView) rootView.findViewById(R.id.text_view_size);
            checkBox.setOnClickListener(new ThumbItemClickListener(this));
        }

        public void onClickItem(View view) {
            // Toggles from the item's state, then writes it to both the FileInfo and the item.
            boolean checked = !item.getChecked();
            item.getFileInfo().checked = checked;
            item.setChecked(checked);
            boolean headerListens = item.getHeader() instanceof CheckedChangeListener;
            FlexibleAdapter updater = dataSetUpdater;
            if (headerListens) {
                CheckedChangeListener header = (CheckedChangeListener) item.getHeader();
                header.onCheckedChanged(checkBox, checkBox.isChecked());
                // Only the header row and this tile are redrawn, found by the header's global
                // position and this holder's adapter position.
                updater.notifyItemChanged(updater.getGlobalPositionOf(item.getHeader()));
            }
            updater.notifyItemChanged(getAdapterPosition());
        }

        public void onFailLoadImage() {
            // A black background and CENTER scale frame the error icon at its own size rather than
            // cropping it.
            thumb.setBackgroundColor(Color.BLACK);
            thumb.setScaleType(ImageView.ScaleType.CENTER);
            thumb.setImageResource(R.drawable.ico_gallery_error);
        }
    }
}
