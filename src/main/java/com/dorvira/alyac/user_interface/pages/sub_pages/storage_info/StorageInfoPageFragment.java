/*
 * Shows a storage usage page: a ring chart, the totals, and one list row per category, filled in
 * by a background scan. onResume starts StorageLoader on a single-thread executor while
 * ProgressAnimator shows simulated percent progress on the main handler. The loader sizes
 * installed packages through StorageSizeHolder; then onLoaded scans audio, video and image files
 * through MediaStore, stacks the category totals and hands off to the UI thread. All per-category
 * results live in the StorageCategory enum constants, so they are static state shared across
 * fragments, and onCreate resets them. Setting dataLoaded stops the animation and lets later loads
 * reuse cached sizes.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.r0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import intents.ActionType;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvira.alyac.R;
import app.dialog3.DialogType;
import app.util4.PackageUtils;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;
import com.dorvira.alyac.reward.RewardType;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.user_interface.resource_provider.expandable_recycler_view.common.ExpandableItem;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import callbacks.Callback;

import actionlog.ActionLogger;

import ew.i_2;

import drawables.DrawableLoader;

import actions.ActionStarter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

import compat.ResourceCompat;

import app.navigation.BasePageFragment;
import pageitems.PageItem;

import app.event.ParamMap;

import status.Status;

import app.log.Logger2;

import packages.PackageSizes;

import app.format.FileSizeFormatter;

import app.resource.ResourceUtils;

import statusids.StatusId;

import decorations.ListDividerDecoration;
import uk.SectionDividerDecoration;

import handlers.MainHandler;

import percent.PercentFormatter;

import app.util4.StorageUtils;

public class StorageInfoPageFragment extends BasePageFragment {
    public static final int initialIndex = 0;
    /**
     * Absolute path prefixes checked by scanCategoryFiles; onCreate adds the external storage
     * directory.
     */
    public List<String> excludedPaths = new ArrayList<>();
    /**
     * Device capacity read in onCreate. It is the full range of every chart series and the base of
     * the 1/120 minimum slice.
     */
    public long totalSize;
    /**
     * Written on the loader thread and read on the main thread. While it is false,
     * ProgressAnimator keeps reposting itself and run() recomputes package sizes instead of
     * reusing sizeHolder.
     */
    public boolean dataLoaded;
    /**
     * Series index of the loading arc that ProgressAnimator moves.
     */
    public int loadingSeriesIndex;
    /**
     * Future of the last load; onResume starts a new one only when this is null or done.
     */
    public RunnableFuture<Void> loadTask;
    public StorageSizeHolder sizeHolder = new StorageSizeHolder();
    public StorageInfoAdapter adapter;
    public StorageLoader storageLoader = new StorageLoader();
    public MainHandler handler = new MainHandler();
    public ProgressAnimator progressAnimator = new ProgressAnimator();

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.text_view_total_space)
    public TextView mTextViewTotalSpace;

    @BindView(R.id.text_view_using_space)
    public TextView mTextViewUsingSpace;

    @BindView(R.id.text_view_usage_percent)
    public TextView mTextViewUsagePercent;

    @BindView(R.id.text_view_usage_percent_progress)
    public TextView mTextViewUsagePercentProgress;

    @BindView(R.id.arc_char_view)
    public DecoView mDecoView;

    @Override
    public int getTitleStringId() {
        return R.string.title_text_storage_info;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_storage_information;
    }

    @Override
    public void onVisibilityChanged(boolean visibleHint) {
        // Any visibility change marks the data as stale, so the next load refreshes package sizes
        // and the progress animation can run again.
        dataLoaded = false;
    }

    @Override
    public PageItem getPermissionPageItem() {
        return ActionType.RequestStorageInfoPermission.getItem();
    }

    @Override
    public boolean isStorageStatsBlocked() {
        // True when the storage-stats status is Warning or more serious; onResume then skips both
        // the load and the animation.
        return StatusId.StorageStatsNotAllowed.getStatus().equalMoreSeriousThan(Status.Level.Warning);
    }

    /**
     * Each constant carries fixed display resources plus mutable scan results. Enum constants
     * exist once per process, so these results outlive a fragment and are shared by all its
     * instances. Declaration order matters, because onLoaded stacks totals from the last constant
     * back to the first.
     */
    public enum StorageCategory {

        Etc(ExpandableItem.ItemType.Unknown, R.string.storage_info_list_item_title_etc, R.color.storage_info_chart_color_etc, R.drawable.ico_cardicon_etc) {
            @Override
            public PageItem getPage() {
                return null;
            }

        },
        App(ExpandableItem.ItemType.App, R.string.storage_info_list_item_title_app, R.color.storage_info_chart_color_app, R.drawable.ico_cardicon_apps) {
            @Override
            public PageItem getPage() {
                return ActionType.ShowAppManagementPage.getItem();
            }
        },
        Audio(ExpandableItem.ItemType.Audio, R.string.storage_info_list_item_title_audio, R.color.storage_info_chart_color_audio, R.drawable.ico_cardicon_audio) {
            @Override
            public PageItem getPage() {
                return ActionType.ShowStorageAudioInfoDetailsPage.getItem();
            }
        },
        Video(ExpandableItem.ItemType.Video, R.string.storage_info_list_item_title_video, R.color.storage_info_chart_color_video, R.drawable.ico_cardicon_movie) {
            @Override
            public PageItem getPage() {
                return ActionType.ShowStorageVideoInfoDetailsPage.getItem();
            }
        },
        Image(ExpandableItem.ItemType.Image, R.string.storage_info_list_item_title_image, R.color.storage_info_chart_color_image, R.drawable.ico_cardicon_thumbnail) {
            @Override
            public PageItem getPage() {
                return ActionType.ShowStorageImageInfoDetailsPage.getItem();
            }
        };

        /**
         * List row order, independent of declaration order: adapter position n shows
         * DISPLAY_ORDER[n].
         */
        public static final StorageCategory[] DISPLAY_ORDER = new StorageCategory[]{ Image, Video, Audio, App, Etc };
        public final static int InvalidIndex = -1;
        public final ExpandableItem.ItemType type;
        public final int titleResId;
        public final int colorResId;
        public final int iconResId;
        /**
         * Chart series index, or InvalidIndex until addCategorySeries assigns one.
         */
        public int seriesIndex = -1;
        /**
         * Chart end value rather than this category's own byte count: after onLoaded it is
         * cumulative, and addCategorySeries raises small non-zero values to the minimum slice.
         */
        public long totalBytes;
        public long usedBytes;
        public int fileCount;
        public boolean scanned;
        public List<ExpandableItem> fileInfos = new ArrayList<>();
        public final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Etc's getPage returns null, so clicks on it do nothing here.
                if (getPage() != null) {
                    // getClass() resolves on the anonymous listener here, so the event's ParamMap
                    // gets the listener's class, not the enum's.
                    Event event = new Event(EventType.OnBtnClicked, new ParamMap(getClass()));
                    getPage().startAction(event);
                }
            }
        };

        StorageCategory(ExpandableItem.ItemType type, int titleResId, int colorResId, int iconResId) {
            this.type = type;
            this.titleResId = titleResId;
            this.colorResId = colorResId;
            this.iconResId = iconResId;
        }

        public List<ExpandableItem> getFileInfoList() {
            return fileInfos;
        }

        public void resetFileCheckedInfo() {
            for (ExpandableItem item : fileInfos) {
                item.checked = false;
            }
        }

        public abstract PageItem getPage();
    }

    public class StorageInfoAdapter extends RecyclerView.Adapter<StorageInfoAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image_view_icon) public ShapedBackgroundIconView icon;
            @BindView(R.id.text_view_title) public TextView title;
            @BindView(R.id.text_view_size) public TextView size;
            @BindView(R.id.text_view_vertical_bar) public TextView vertical;
            @BindView(R.id.text_view_count) public TextView count;
            @BindView(R.id.button_show_detail) public ButtonTypefaceTextView showDetailButton;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_storage_info, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // position must stay below DISPLAY_ORDER.length, which getItemCount returns.
            final StorageCategory category = StorageCategory.DISPLAY_ORDER[position];
            holder.title.setText(getString(category.titleResId));
            holder.icon.setColor(ResourceUtils.getColor(getContext(), category.colorResId));

            if (category.type == ExpandableItem.ItemType.Image
                    || category.type == ExpandableItem.ItemType.App) {
                holder.icon.setImageDrawable(new DrawableLoader().get(getContext(), category.iconResId));
            } else {
                holder.icon.setImageDrawable(ResourceUtils.getDrawable(getContext(), category.iconResId));
            }

            // Visibility, text and drawables are set on every bind because recycled holders keep
            // whatever the previous row set, such as the Etc row's info drawable.
            holder.vertical.setVisibility(category.scanned ? View.VISIBLE: View.GONE);
            holder.count.setVisibility(category.scanned ? View.VISIBLE: View.GONE);
            holder.size.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            if (category.scanned) {
                holder.size.setText(FileSizeFormatter.formatShortFileSize(getContext(), category.usedBytes));
                holder.count.setText(ResourceUtils.getQuantityString(getContext(), R.plurals.anti_virus_detected_header_info, category.fileCount));

                // Etc replaces the size and count it just received with a fixed label and an info
                // icon; its usedBytes is derived in onLoaded rather than counted from files.
                if(category == StorageCategory.Etc) {
                    holder.vertical.setVisibility(View.GONE);
                    holder.count.setVisibility(View.GONE);
                    holder.size.setText(R.string.storage_info_list_item_etc);
                    holder.size.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_info_dialog_big, 0);
                }
            } else {
                holder.size.setText(getString(R.string.storage_info_list_item_calc));
            }

            // Non-Etc rows are enabled only after a scan that found files, so an unscanned or
            // empty category cannot be opened.
            final boolean enable = category.scanned && category.fileCount > 0;
            holder.itemView.setEnabled(enable);
            holder.showDetailButton.setEnabled(enable);
            holder.showDetailButton.setVisibility(category != StorageCategory.Etc ? View.VISIBLE : View.GONE);

            if(category != StorageCategory.Etc) {
                holder.itemView.setOnClickListener(category.clickListener);
            } else {
                // Etc stays enabled even when it is unscanned or empty, and it opens the
                // explanation dialog instead of a page.
                holder.itemView.setEnabled(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showEtcDescDialog();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return StorageCategory.DISPLAY_ORDER.length;
        }
    }

    /**
     * Caches the app-package total and count between loads. refresh fills
     * StorageCategory.App.fileInfos, and the loader reads fileCount and get() back.
     */
    public class StorageSizeHolder {
        public long totalSize;
        public int fileCount;

        public StorageSizeHolder() {
            // Clears the shared App list once per holder, which means once per fragment instance,
            // because the enum's list outlives fragments.
            StorageCategory.App.getFileInfoList().clear();
        }

        public void clearData() {
            totalSize = 0;
            fileCount = 0;
        }

        public long get() {
            return totalSize;
        }

        /**
         * Delivers the byte total of installed packages to results. With a cached non-zero count
         * and total it reuses them, recounting from App.fileInfos when the list length no longer
         * matches fileCount. Otherwise it asks PackageSizes about every installed package. If no
         * map comes back, or its size differs from the package list, results is not called at all.
         */
        public void refresh(final Context context, final Callback<Long, Void> results) {
            if (fileCount > 0 && totalSize > 0) {
                if (fileCount == StorageCategory.App.fileInfos.size()) {
                    results.apply(totalSize);
                } else {
                    // recount from the already collected app entries
                    fileCount = 0;
                    totalSize = 0;
                    for (ExpandableItem item : StorageCategory.App.fileInfos) {
                        fileCount++;
                        totalSize += item.size;
                    }
                    results.apply(totalSize);
                }
                return;
            }

            // Counters are zeroed before querying, so a failed query leaves them at 0 and the next
            // call queries again instead of taking the cached branch.
            fileCount = 0;

            totalSize = 0;
            List<String> pkgs = PackageUtils.getInstalledPackageNameList(context);
            Map<String, Long> pkgSize = PackageSizes.getPackageSize(context, pkgs);

            if (pkgSize == null || pkgSize.size() != pkgs.size()) {
                return;
            }

            // Each package becomes an App item named by its package name; for example, sizes of 40
            // MB and 60 MB give fileCount 2 and totalSize 100 MB.
            for (String key : pkgSize.keySet()) {
                long size = pkgSize.get(key);
                totalSize += size;
                fileCount++;
                ExpandableItem item = new ExpandableItem(size, key, 0L, ExpandableItem.ItemType.App, false);
                StorageCategory.App.fileInfos.add(item);
            }
            results.apply(totalSize);
            System.currentTimeMillis();
        }
    }

    /**
     * Runs off the main thread. It first obtains the App total, then onLoaded scans the media
     * categories and passes the result to the UI thread.
     */
    public class StorageLoader implements Runnable {
        public final Callback<Long, Void> onLoaded = new Callback<Long, Void>() {
            @Override
            public Void apply(Long state) {
                // Bails out when the fragment is no longer added, before any category or
                // getActivity() is touched.
                if (!isAdded()) {
                    return null;
                }

                dataLoaded = true;

                // App's values come from sizeHolder; totalBytes starts equal to usedBytes and is
                // stacked further below.
                StorageCategory.App.fileCount = sizeHolder.fileCount;
                StorageCategory.App.usedBytes = state;
                StorageCategory.App.totalBytes = StorageCategory.App.usedBytes;
                StorageCategory.App.scanned = true;

                // Each query asks for size, path and date columns; scanCategoryFiles reads the
                // path from index 1, so that order must hold.
                scanCategoryFiles(StorageCategory.Audio,
                        Arrays.asList(MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA, "date_modified"),
                        Arrays.asList((Uri) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (Uri) MediaStore.Audio.Media.INTERNAL_CONTENT_URI));

                scanCategoryFiles(StorageCategory.Video,
                        Arrays.asList(MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATA, "date_modified"),
                        Arrays.asList((Uri) MediaStore.Video.Media.EXTERNAL_CONTENT_URI, (Uri) MediaStore.Video.Media.INTERNAL_CONTENT_URI));

                scanCategoryFiles(StorageCategory.Image,
                        Arrays.asList(MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATA, "date_modified"),
                        Arrays.asList((Uri) MediaStore.Images.Media.EXTERNAL_CONTENT_URI, (Uri) MediaStore.Images.Media.INTERNAL_CONTENT_URI));

                // stack the chart values: each category ends where the following ones end
                for (int i = StorageCategory.values().length - 2; i >= 0; --i) {
                    // With the declaration order Etc, App, Audio, Video, Image, totals of 0, 30,
                    // 5, 20, 10 become 65, 65, 35, 30, 10, so each arc covers its own share plus
                    // those of every later category.
                    StorageCategory.values()[i].totalBytes += StorageCategory.values()[i + 1].totalBytes;
                }

                // Etc is whatever the device reports in use beyond App's stacked total of apps
                // plus media. Its chart end is the used size, but at least that total plus
                // totalSize/120; for example, 120 GB of capacity gives a 1 GB slice.
                StorageCategory.Etc.usedBytes = StorageUtils.getUsingSize() - StorageCategory.App.totalBytes;
                StorageCategory.Etc.totalBytes = Math.max(StorageUtils.getUsingSize(), StorageCategory.App.totalBytes + (long) (totalSize / 120F));
                StorageCategory.Etc.scanned = true;

                // Runs an r0_2 built from this fragment on the UI thread once every category holds
                // its result.
                getActivity().runOnUiThread(new r0_2(StorageInfoPageFragment.this));

                ActionLogger.INSTANCE.logActionIfPossible(RewardType.Storage);
                return null;
            }
        };

        @Override
        public void run() {
            Thread.currentThread().setName(StorageInfoPageFragment.class.getSimpleName());

            try {
                // The first load computes package sizes. Later loads with dataLoaded still true
                // replay the cached total through onLoaded, whose media scans also reuse their
                // cached lists.
                if (!dataLoaded) {
                    sizeHolder.refresh(getContext(), onLoaded);
                } else {
                    onLoaded.apply(sizeHolder.get());
                }
            } catch (RuntimeException e) {
                // A runtime failure is only logged; dataLoaded is still set below, which stops
                // ProgressAnimator.
                Logger2.exception(e);
            }

            dataLoaded = true;
        }
    }

    /**
     * Adds an arc for the category that spans 0 to totalSize and starts empty, and records its
     * index. A non-zero usedBytes is raised to at least totalSize/120, so with 120 GB of capacity
     * a 100 MB category is drawn as 1 GB; zero stays zero.
     */
    public void addCategorySeries(StorageCategory category) {
        category.seriesIndex = mDecoView.addSeries(new i_2.b_2(ResourceUtils.getColor(getContext(), category.colorResId))
                    .setRange(0, totalSize, 0)
                    .setInitialVisibility(true)
                    .setCapRounded(false)
                    .build());

        category.totalBytes = category.usedBytes > 0 ? Math.max(category.usedBytes, (long) (totalSize / 120F)) : category.usedBytes;
    }

    /**
     * Fills a media category from MediaStore. When the category is already scanned, it only
     * re-sums the cached fileInfos. Otherwise it queries each URI in turn and keeps files that
     * exist on disk and whose absolute path starts with an excludedPaths entry. A URI whose query
     * throws is logged and skipped, and the category is marked scanned even if every query failed.
     */
    public void scanCategoryFiles(StorageCategory category, List<String> projection, List<Uri> uris) {
        if (category.scanned) {
            category.usedBytes = 0;
            category.fileCount = 0;

            for (ExpandableItem info : category.fileInfos) {
                category.usedBytes += info.size;
                category.fileCount++;
            }
            return;
        }

        category.fileInfos.clear();
        category.fileCount = 0;
        category.usedBytes = 0;

        // File Size, Path
        for (final Uri uri : uris) {
            // try-with-resources closes each cursor; a null cursor is allowed here and is skipped
            // by the check below.
            try (final Cursor cursor = getContext().getContentResolver().query(uri, projection.toArray(new String[projection.size()]), null, null, null)) {
                if (cursor == null || cursor.getCount() == 0) {
                    continue;
                }

                for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                    // Column 1 of the projection must be the file path.
                    final String path = cursor.getString(cursor.getColumnIndex(projection.get(1)));
                    File file = new File(path);

                    // Rows whose file is no longer on disk are not counted.
                    if (!file.exists()) {
                        continue;
                    }

                    final String absolutePath = file.getAbsolutePath();
                    boolean shouldExclude = false;

                    for (final String excludedPath : excludedPaths) {
                        if (absolutePath.startsWith(excludedPath)) {
                            shouldExclude = true;
                            break;
                        }
                    }

                    // only files below one of the listed paths are counted
                    if(!shouldExclude){
                        continue;
                    }

                    ExpandableItem item = new ExpandableItem(file, category.type);
                    category.fileInfos.add(item);

                    // The MediaStore size column is not read here; the byte count is the item's
                    // getSize().
                    category.usedBytes += item.getSize();
                    category.fileCount++;
                }
            } catch (Exception e) {
                Logger2.exception(e);
            }
        }
        category.scanned = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        adapter = new StorageInfoAdapter();

        // Capacity is read once per instance, and every chart range uses it.
        totalSize = StorageUtils.getTotalSize();
        excludedPaths.add(StorageUtils.getExternalStorageDirectory().getAbsolutePath());

        // Enum state survives from earlier fragments, so every category is reset here. The
        // fileInfos lists are kept; scanCategoryFiles clears a media list when it rescans.
        for (final StorageCategory category : StorageCategory.values()) {
            category.seriesIndex = StorageCategory.InvalidIndex;
            category.usedBytes = 0;
            category.totalBytes = 0;
            category.fileCount = 0;
            category.scanned = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The chart exists only after onCreateView has bound it.
        if (mDecoView != null) {
            mDecoView.executeReset();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View pageView = super.onCreateView(inflater, container, savedInstanceState);

        // With no page view, nothing is bound.
        if (pageView == null) {
            return null;
        }

        ButterKnife.bind(this, pageView);

        mTextViewUsingSpace.setText(FileSizeFormatter.formatFileSize(getContext(), StorageUtils.getUsingSize()));
        mTextViewTotalSpace.setText(FileSizeFormatter.formatFileSize(getContext(), StorageUtils.getTotalSize()));
        mTextViewUsagePercentProgress.setVisibility(View.VISIBLE);
        mTextViewUsagePercent.setVisibility(View.GONE);

        // A full background arc comes first, then the loading arc, which starts at 0 and is moved
        // by ProgressAnimator through loadingSeriesIndex.
        mDecoView.addSeries(new i_2.b_2(ResourceUtils.getColor(getContext(), R.color.storage_info_chart_color_background))
                .setRange(0, totalSize, totalSize).build());

        loadingSeriesIndex = mDecoView.addSeries(new i_2.b_2(ResourceUtils.getColor(getContext(), R.color.storage_info_chart_color_loading))
                .setRange(0, totalSize, 0)
                .setInitialVisibility(true)
                .setCapRounded(false)
                .build());

        mRecyclerView.setNestedScrollingEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter);

        Drawable divider = ResourceCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(divider));
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(divider));
        return pageView;
    }

    /**
     * Shows simulated progress until dataLoaded is set. Each tick displays a percentage, moves the
     * loading arc to tick percent of capacity and reposts itself.
     */
    public class ProgressAnimator implements Runnable {
        public long delayMillis = 1000L;
        public int tick = 0;

        @Override
        public void run() {
            if (dataLoaded) {
                return;
            }

            // The delay shrinks by 3% while above 300 ms and grows by 3% at or below it, so it
            // settles near 300: 1000 becomes 970 then 940, and 300 becomes 309 then 299.
            delayMillis *= delayMillis > 300L ? 0.97F : 1.03F;
            // The text shows tick before the increment, while the arc uses the incremented value.
            mTextViewUsagePercentProgress.setText(new PercentFormatter().get(getContext(), tick ++));
            mDecoView.addEvent(new DecoEvent.Builder(tick * 0.01F * totalSize).setIndex(loadingSeriesIndex).setDuration(delayMillis).build());
            handler.postDelayed(this, delayMillis);

            // Once tick reaches 97 it drops back to 80, so the shown value cycles from 80 to 96
            // until the load finishes.
            if(tick >= 97) {
                tick = 80;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation while paused; onResume posts it again.
        handler.removeCallbacks(progressAnimator);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mTextViewUsingSpace != null) {
            mTextViewUsingSpace.setText(FileSizeFormatter.formatFileSize(getContext(), StorageUtils.getUsingSize()));
        }

        if (!isStorageStatsBlocked()) {
            // A load that is still running is not restarted. A finished load is rerun, and with
            // dataLoaded still set it replays the cached results.
            if (loadTask == null || (loadTask.isDone() && mDecoView != null)) {
                FutureTask<Void> future = new FutureTask<>(storageLoader, null);
                // Each load gets a fresh single-thread executor; shutdown lets the submitted task
                // finish and then ends the thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(future);
                executor.shutdown();
                loadTask = future;

                // The chart is cleared, and the Etc and App arcs are added again, with their
                // indexes stored in seriesIndex.
                mDecoView.executeReset();
                addCategorySeries(StorageCategory.Etc);
                addCategorySeries(StorageCategory.App);

                // App is marked unscanned so its row shows the calculating text until onLoaded
                // sets the flag again.
                StorageCategory.App.scanned = false;
            }
            handler.post(progressAnimator);
        }
    }

    /**
     * Shows the Etc explanation as a custom message dialog by dispatching a button-click event
     * whose params carry the dialog type, title and message.
     */
    public void showEtcDescDialog() {
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, DialogType.CUSTOM_MESSAGE_DIALOG);
        params.put(ParamKey.CustomDialogTitle, getString(R.string.storage_info_etc_dialog_title));
        params.put(ParamKey.CustomDialogMessage, getString(R.string.storage_info_etc_dialog_message));

        ActionStarter startAction = new ActionStarter();
        startAction.startAction(new Event(EventType.OnBtnClicked, params));
    }
}
