/*
 * Inflates a brightness layout into this view, binds its five child views, and keeps the seek bar,
 * the clipped inner icon and the percent label showing one shared progress value. Every
 * constructor runs initView, and the bound fields stay null until it has called ButterKnife.bind,
 * so setProgress only works after construction. setProgress pushes the value to all three views
 * and then slides the label along the track.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.battery.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;

public class CustomBrightnessProgressLayout extends RelativeLayout {

    @BindView(R.id.image_view_brightness_progress_icon_background)
    ImageView mProgressIconBackground;

    @BindView(R.id.image_view_brightness_progress_inner_icon)
    ClippingProgressImageView mProcessInnerIcon;

    @BindView(R.id.image_view_brightness_progress_icon)
    ImageView mProgressIcon;

    @BindView(R.id.seek_bar_brightness_setting)
    SeekBar mSeekBar;

    @BindView(R.id.text_view_brightness_percent)
    TextView mPercentTextView;

    public float thumbSize;

    public CustomBrightnessProgressLayout(Context context) {
        super(context);
        initView();
    }

    public CustomBrightnessProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomBrightnessProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CustomBrightnessProgressLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.battery_custom_brightness_progress_layout, this);
        ButterKnife.bind(this);

        // Read once in pixels, because setProgress subtracts it from the bar width to get how far
        // the thumb can travel.
        thumbSize = getResources().getDimension(R.dimen.battery_brightness_optimize_progress_thumb_size);
        // Padding is cleared so the bar's own x and width are the track edges that setProgress
        // measures from.
        mSeekBar.setPadding(0, 0, 0, 0);
    }

    /**
     * Expects progress from 0 to 100, since the offset is divided by 100. Example: bar x 0, width
     * 500, thumb 40, label width 60, progress 50 gives 460 * 50 / 100 = 230, then 230 - 30 + 20 =
     * 220. Before layout, the widths are 0 and the label lands left of the bar.
     */
    public void setProgress(int progress) {
        mSeekBar.setProgress(progress);
        mProcessInnerIcon.setProgress(progress);
        mPercentTextView.setText(getContext().getString(R.string.format_percent, progress));

        // Center the percent label above the thumb position
        mPercentTextView.setX(mSeekBar.getX() + (mSeekBar.getWidth() - thumbSize) * progress / 100 - mPercentTextView.getWidth() / 2 + thumbSize / 2);
    }
}
