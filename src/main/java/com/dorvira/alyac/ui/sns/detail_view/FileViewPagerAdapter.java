package com.dorvira.alyac.ui.sns.detail_view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;

import java.util.List;

import app.resource.ResourceUtils;

/**
 * One page per file of the viewer: the picture, or a still of the video, fitted to the page.
 * Touching a page calls clickListener.
 */
final class FileViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<SnsFileItem> files;
    private final int viewType;
    View.OnClickListener clickListener;

    FileViewPagerAdapter(Context context, List<SnsFileItem> files, int viewType) {
        this.context = context;
        this.files = files;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setTag(files.get(position));
        // Pages are read out as the image or video they show.
        final boolean image = viewType == ResourceUtils.getInteger(context, R.integer.sns_file_clean_view_group_type_image);
        imageView.setContentDescription(ResourceUtils.getString(context, image ? R.string.sns_file_view_image : R.string.sns_file_view_video));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        Glide.with(context).load(files.get(position).getFile()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /** A page whose file left the list is dropped; the others keep their place. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        final int position = files.indexOf(((View) object).getTag());
        return position < 0 ? POSITION_NONE : position;
    }
}
