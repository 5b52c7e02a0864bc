/*
 * Row view for one messenger app's stored images and videos: a header with the app's icon and
 * label, combined totals, one row per category with a detail button, and a DecoView ring chart.
 * initData is called first, to fix the category infos, fill the header and add the chart series.
 * startLoadingAnimation then posts a RefreshRunnable on the RefreshHandler. Callers push numbers
 * through updateImageInfo and updateVideoInfo, mark completion with setIsCalculated, and redraw
 * with onRefresh, which can start refreshChart's animation. onPause and onResume stop and resume
 * the pending runnable or the unrendered chart. Clicks on a category send an OnBtnClicked event to
 * that messenger's action.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

import app.model.HtmlUtils;

import mt.ChartAnimationListener;
import mt.RefreshRunnable;

import pg.RefreshHandler;

import app.util4.PackageUtils;

import app.glide.AppIconLoader;
import app.format.FileSizeFormatter;
import app.management.task.InstalledAppManager;
import app.resource.ResourceUtils;
import app.core.SpeedLimits;
import gx.TextFormatter;

public class MessengerProgressingGroupView extends LinearLayout implements View.OnClickListener {

    public ImageView appIconView;
    public TypefaceTextView appLabelView;

    public TypefaceTextView imageSizeInfoView;
    public TypefaceTextView imageCountInfoView;
    public TextView verticalBarInfoView;
    public TypefaceTextView totalSizeView;
    public TypefaceTextView totalCountView;

    public View detailInfoLayout;
    public DecoView chartView;

    public View imageLayout;
    public ShapedBackgroundIconView imageIconView;
    public TypefaceTextView imageSizeView;
    public TypefaceTextView imageCountView;
    public TextView imageVerticalBarView;

    public ButtonTypefaceTextView imageDetailButton;

    public View videoLayout;
    public ShapedBackgroundIconView videoIconView;
    public TypefaceTextView videoSizeView;
    public TypefaceTextView videoCountView;
    public TextView videoVerticalBarView;

    public ButtonTypefaceTextView videoDetailButton;

    public View emptyLayout;
    public TypefaceTextView emptyTitleView;
    public TypefaceTextView emptySummaryView;

    /**
     * Set by the first initData and never replaced; updateImageInfo and updateVideoInfo write
     * count and size straight into these objects, and onRefresh and refreshChart read them from
     * here.
     */
    public MessengerType.CategoryInfo imageInfo;
    public MessengerType.CategoryInfo videoInfo;

    /**
     * Indices returned by chartView.addSeries in initData; the background ring added in initViews
     * is not tracked.
     */
    public int loadingSeriesIndex;
    public int imageSeriesIndex;
    public int videoSeriesIndex;

    /**
     * chartRendered is set by refreshChart and cleared by startLoadingAnimation; calculated
     * controls the enabled state of the category rows and whether the total count is shown.
     */
    public boolean chartRendered;
    public boolean calculated;

    public RefreshHandler handler;
    public RefreshRunnable refreshRunnable;
    /**
     * Attached only to the image series' animation event in refreshChart.
     */
    public final ChartAnimationListener animationListener = new ChartAnimationListener(this);

    public MessengerProgressingGroupView(Context context) {
        super(context);
        initViews(context);
    }

    public MessengerProgressingGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MessengerProgressingGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MessengerProgressingGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Inflates into this view, so the found children belong to it.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_messenger_cleaning_sub_item, this);
        appIconView = view.findViewById(R.id.image_view_icon);
        appLabelView = view.findViewById(R.id.text_view_app_label);

        imageSizeInfoView = view.findViewById(R.id.text_view_size_info);
        imageCountInfoView = view.findViewById(R.id.text_view_count_info);
        verticalBarInfoView = view.findViewById(R.id.text_view_vertical_bar_info);
        totalSizeView = view.findViewById(R.id.text_view_size);
        totalCountView = view.findViewById(R.id.text_view_count);

        chartView = view.findViewById(R.id.arc_char_view);

        imageLayout = view.findViewById(R.id.linear_layout_image);
        imageIconView = view.findViewById(R.id.image_view_image_icon);
        imageSizeView = view.findViewById(R.id.text_view_image_size_info);
        imageCountView = view.findViewById(R.id.text_view_image_count_info);
        imageVerticalBarView = view.findViewById(R.id.text_view_vertical_bar_image);

        imageDetailButton = view.findViewById(R.id.button_show_image_detail);

        videoLayout = view.findViewById(R.id.linear_layout_video);
        videoIconView = view.findViewById(R.id.image_view_video_icon);
        videoSizeView = view.findViewById(R.id.text_view_video_size_info);
        videoCountView = view.findViewById(R.id.text_view_video_count_info);
        videoVerticalBarView = view.findViewById(R.id.text_view_vertical_bar_video);

        videoDetailButton = view.findViewById(R.id.button_show_video_detail);

        emptyLayout = view.findViewById(R.id.linear_layout_empty_view);
        detailInfoLayout = view.findViewById(R.id.relative_layout_detail_info);
        emptyTitleView = view.findViewById(R.id.text_view_empty_view_content);
        emptySummaryView = view.findViewById(R.id.text_view_empty_view_sub_content);


        imageDetailButton.setOnClickListener(this);
        imageLayout.setOnClickListener(this);
        videoDetailButton.setOnClickListener(this);
        videoLayout.setOnClickListener(this);

        // Full-range background series set to 100, so a complete ring is drawn even before any
        // data series is added.
        chartView.addSeries(new SeriesItem.Builder(
                ResourceUtils.getColor(getContext(), R.color.storage_info_chart_color_background))
                .setRange(0f, 100f, 100f)
                .build());

        // The total count stays hidden until onRefresh runs with calculated set.
        totalCountView.setVisibility(GONE);

        // Category rows start disabled; onRefresh enables each one only once calculated is set and
        // its size is above zero.
        imageDetailButton.setEnabled(false);
        imageLayout.setEnabled(false);
        videoDetailButton.setEnabled(false);
        videoLayout.setEnabled(false);

        handler = new RefreshHandler();

        emptyTitleView.setText(R.string.messenger_empty_title);
        emptySummaryView.setText(R.string.messenger_empty_summary);
    }

    /**
     * Shows the calculating text in the size fields and hides the count and bar views beside them,
     * until onRefresh makes them visible again.
     */
    public final void showCalculatingPlaceholders() {
        imageSizeInfoView.setText(R.string.messenger_total_calc);

        imageCountInfoView.setVisibility(GONE);
        verticalBarInfoView.setVisibility(GONE);

        imageSizeView.setText(R.string.messenger_total_calc);

        imageCountView.setVisibility(GONE);
        imageVerticalBarView.setVisibility(GONE);

        videoSizeView.setText(R.string.messenger_total_calc);

        videoCountView.setVisibility(GONE);
        videoVerticalBarView.setVisibility(GONE);
    }

    public void initData(MessengerType messengerGroupInfo) {
        // Only the first call stores category infos; later calls keep them, but still redo the
        // header and add three more series, overwriting the stored indices.
        if (this.imageInfo == null) {
            this.imageInfo = messengerGroupInfo.getImageInfo();
        }

        if (this.videoInfo == null) {
            this.videoInfo = messengerGroupInfo.getVideoInfo();
        }

        // An empty package name marks the combined row, which gets the launcher icon and a fixed
        // label instead of an app's own.
        if (!TextUtils.isEmpty(messengerGroupInfo.packageName)) {
            // An uninstalled app shows its default icon and its configured name, parsed as HTML.
            if (InstalledAppManager.INSTANCE.isUninstalled(messengerGroupInfo.packageName)) {
                appIconView.setImageResource(messengerGroupInfo.defaultIconResId);
                appLabelView.setText(HtmlUtils.fromHtml(getContext().getApplicationContext().getString(messengerGroupInfo.unintalledAppNameResId)));
            } else {
                AppIconLoader.loadAppIconDrawable(getContext().getApplicationContext(), messengerGroupInfo.packageName, appIconView);
                try {
                    String appLabel = PackageUtils.getLabel(getContext().getApplicationContext(), messengerGroupInfo.packageName);

                    if (!TextUtils.isEmpty(appLabel)) {
                        appLabelView.setText(appLabel);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    String appLabel = InstalledAppManager.INSTANCE.getInstalledAppInfo(messengerGroupInfo.packageName).appLabel;

                    if (!TextUtils.isEmpty(appLabel)) {
                        appLabelView.setText(appLabel);
                    } else {
                        appLabelView.setText(messengerGroupInfo.defaultLabelResId);
                    }
                }
            }
        } else {
            appIconView.setImageResource(R.mipmap.ic_launcher);
            appLabelView.setText("App Total Info");
        }

        // Header and category size fields show the calculating state until the first onRefresh.
        showCalculatingPlaceholders();

        imageIconView.setColor(ResourceUtils.getColor(getContext(), imageInfo.colorRes));

        // Three data series are added in order (loading, video, image), each starting at 0; the
        // video series starts hidden until refreshChart animates it.
        loadingSeriesIndex = chartView.addSeries(new SeriesItem.Builder(
                ResourceUtils.getColor(getContext(), R.color.storage_info_chart_color_loading))
                .setRange(0f, 100f, 0)
                .setInitialVisibility(true)
                .setCapRounded(false)
                .build());

        videoSeriesIndex = chartView.addSeries(new SeriesItem.Builder(
                ResourceUtils.getColor(getContext(), videoInfo.colorRes))
                .setRange(0f, 100f, 0)
                .setInitialVisibility(false)
                .setCapRounded(false)
                .build());

        imageSeriesIndex = chartView.addSeries(new SeriesItem.Builder(
                ResourceUtils.getColor(getContext(), imageInfo.colorRes))
                .setRange(0f, 100f, 0)
                .setInitialVisibility(true)
                .setCapRounded(false)
                .build());

        videoIconView.setColor(ResourceUtils.getColor(getContext(), videoInfo.colorRes));
    }

    @Override
    public void onClick(View view) {
        // The detail button and the whole category row open the same detail; while disabled they
        // send nothing.
        if (view.getId() == R.id.button_show_image_detail || view.getId() == R.id.linear_layout_image) {
            MessengerType.CategoryInfo categoryInfo = imageInfo;

            Bundle bundle = new Bundle();
            // The bundle carries the messenger enum name, the page title and the delete-warning
            // dialog id name, and travels as the IntentExtra parameter of the event.
            bundle.putString("EXTRA_MESSENGER_TYPE_NAME", categoryInfo.messenger.name());
            bundle.putString("EXTRA_TITLE", getContext().getString(categoryInfo.pageTitleRes));
            bundle.putString("EXTRA_DELETE_WARNING_DIALOG_ID_NAME", categoryInfo.messenger.deleteWarningDialogIdName);

            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.IntentExtra, bundle);

            Event event = new Event(EventType.OnBtnClicked, params);

            categoryInfo.messenger.getImageItemAction()
                    .startAction(event);
        } else if (view.getId() == R.id.button_show_video_detail || view.getId() == R.id.linear_layout_video) {
            MessengerType.CategoryInfo categoryInfo = videoInfo;

            Bundle bundle = new Bundle();
            bundle.putString("EXTRA_MESSENGER_TYPE_NAME", categoryInfo.messenger.name());
            bundle.putString("EXTRA_TITLE", getContext().getString(categoryInfo.pageTitleRes));
            bundle.putString("EXTRA_DELETE_WARNING_DIALOG_ID_NAME", categoryInfo.messenger.deleteWarningDialogIdName);

            ParamMap params = new ParamMap(getClass());
            params.put(ParamKey.IntentExtra, bundle);

            Event event = new Event(EventType.OnBtnClicked, params);

            categoryInfo.messenger.getVideoItemAction()
                    .startAction(event);
        }
    }

    public void onPause() {
        // Stops a pending refresh so it doesn't run while paused; onResume posts it again if
        // loading is not finished.
        handler.removeCallbacks(refreshRunnable);
    }

    public void onRefresh(boolean doAnimation) {
        imageSizeView.setText(FileSizeFormatter.formatFileSize(getContext(), imageInfo.size));
        // The long count is cast to int to pick the plural form.
        imageCountView.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.messenger_count_info, (int) imageInfo.count));
        imageCountView.setVisibility(VISIBLE);
        imageVerticalBarView.setVisibility(VISIBLE);
        // A category can be opened only after calculation and only if it holds data; a zero-byte
        // category stays disabled.
        imageDetailButton.setEnabled(calculated && imageInfo.size > 0L);
        imageLayout.setEnabled(calculated && imageInfo.size > 0L);

        videoSizeView.setText(FileSizeFormatter.formatFileSize(getContext(), videoInfo.size));
        videoCountView.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.messenger_count_info, (int) videoInfo.count));
        videoCountView.setVisibility(VISIBLE);
        videoVerticalBarView.setVisibility(VISIBLE);
        videoDetailButton.setEnabled(calculated && videoInfo.size > 0L);
        videoLayout.setEnabled(calculated && videoInfo.size > 0L);

        // Combined count and size across both categories, for example 12 images and 3 videos give
        // 15.
        int totalCount = (int) (imageInfo.count + videoInfo.count);
        long totalSize = imageInfo.size + videoInfo.size;

        totalSizeView.setText(FileSizeFormatter.formatShortFileSize(getContext(), totalSize));
        // The total count is shown only after calculation; during loading just the total size is
        // visible.
        totalCountView.setVisibility(calculated ? VISIBLE : GONE);
        totalCountView.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.messenger_count_info_short, totalCount));

        // The header size and count fields show the combined totals, not the image category alone.
        imageSizeInfoView.setText(FileSizeFormatter.formatFileSize(getContext(), totalSize));
        imageCountInfoView.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.messenger_count_info, totalCount));
        imageCountInfoView.setVisibility(VISIBLE);
        verticalBarInfoView.setVisibility(VISIBLE);

        // Text is refreshed on every call, but the chart animates only when asked, so repeated
        // progress updates don't restart it.
        if (doAnimation) {
            refreshChart();
        }
    }

    public void onResume() {
        // 화면이 갱신되는 도중 복귀하면 refreshRunnable 을 실행해야 하고,
        // calculating 혹은 complete 상태인데 아직 chart 를 showing 하지 않았으면 chart 를 showing 해야함
        if (!calculated && refreshRunnable != null) {
            handler.post(refreshRunnable);
        } else if (calculated && !chartRendered) {
            refreshChart();
        }
    }

    public void refreshChart() {
        // Set before the empty check, so onResume does not redraw even when the empty layout was
        // shown.
        chartRendered = true;
        long imageSize = imageInfo.size;
        long videoSize = videoInfo.size;

        long totalSize = imageSize + videoSize;

        // With no data the detail layout is swapped for the empty layout and no chart events are
        // queued; this also keeps the division below from dividing by zero.
        if (totalSize == 0) {
            imageSizeInfoView.setText(FileSizeFormatter.formatFileSize(getContext(), 0));
            imageCountInfoView.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.messenger_count_info, 0));
            imageCountInfoView.setVisibility(VISIBLE);
            verticalBarInfoView.setVisibility(VISIBLE);

            detailInfoLayout.setVisibility(GONE);
            emptyLayout.setVisibility(VISIBLE);

            return;
        }

        detailInfoLayout.setVisibility(VISIBLE);
        emptyLayout.setVisibility(GONE);

        // Image share as a truncated percentage: 300 image bytes of 400 total give 75, leaving 25
        // for video; 1 of 3 gives 33 and video 67.
        int imageWeight = (int) ((float) imageSize / (float) totalSize * 100.f);

        int videoWeight = 100 - imageWeight;

        // Loading series sweeps to 100 over one normal duration, then the next event snaps it back
        // to 0 right after that sweep.
        DecoEvent.Builder builder = new DecoEvent.Builder(100)
                .setIndex(loadingSeriesIndex)
                .setDuration(SpeedLimits.normal());

        chartView.addEvent(builder.build());

        chartView.addEvent(new DecoEvent.Builder(0)
                .setIndex(loadingSeriesIndex)
                .setDelay(SpeedLimits.normal())
                .setDuration(0)
                .build());

        // Data animations start once the loading sweep ends.
        long delay = SpeedLimits.normal();

        // Video grows to its weight first and pushes the image start back by one duration. With
        // weights 75 and 25 and duration N: loading runs from 0 to N, video to 25 from N to 2N,
        // then from 2N to 3N image to 75 and video to 100.
        if (videoWeight > 0) {
            chartView.addEvent(new DecoEvent.Builder(videoWeight)
                    .setIndex(videoSeriesIndex)
                    .setDuration(SpeedLimits.normal())
                    .setDelay(delay)
                    .build());
            delay += SpeedLimits.normal();
        }

        // When video weight is 0 the image starts at N, directly after the loading sweep.
        chartView.addEvent(new DecoEvent.Builder(imageWeight)
                .setIndex(imageSeriesIndex)
                .setDuration(SpeedLimits.normal())
                .setDelay(delay)
                .setListener(animationListener)
                .build());

        // Runs at the same delay as the image event, so both finish together.
        if (videoWeight > 0) {
            chartView.addEvent(new DecoEvent.Builder(100)
                    .setIndex(videoSeriesIndex)
                    .setDuration(SpeedLimits.normal())
                    .setDelay(delay)
                    .build());
        }
    }

    /**
     * Shows or hides both category detail buttons together.
     */
    public void setDetailVisibility(int visibility) {
        imageDetailButton.setVisibility(visibility);
        videoDetailButton.setVisibility(visibility);
    }

    /**
     * Read by onRefresh for enabling rows and by onResume to choose between re-posting the
     * runnable and drawing the chart.
     */
    public void setIsCalculated(boolean isCalculated) {
        this.calculated = isCalculated;
    }

    public void setVideoVisibility(int visibility) {
        videoLayout.setVisibility(visibility);
    }

    public void startLoadingAnimation(long durationMillis) {
        // Each call builds a new runnable for the given duration, which onResume and onPause use
        // from then on.
        refreshRunnable = new RefreshRunnable(this, durationMillis);
        totalSizeView.setText(R.string.messenger_info_chart_calc);
        chartRendered = false;
        // Reset so onResume re-posts the runnable instead of drawing the chart.
        calculated = false;

        // Ends with the formatter's text for 0 in the total size field while loading.
        totalSizeView.setText(new TextFormatter().get(getContext(), 0));

        showCalculatingPlaceholders();

        // Clears the chart's series progress before the new loading run.
        chartView.executeReset();

        if (refreshRunnable != null) {
            handler.post(refreshRunnable);
        }
    }

    /**
     * Stores new values only; nothing is redrawn until onRefresh or refreshChart.
     */
    public void updateImageInfo(long count, long size) {
        imageInfo.count = count;
        imageInfo.size = size;
    }

    public void updateVideoInfo(long count, long size) {
        videoInfo.count = count;
        videoInfo.size = size;
    }
}
