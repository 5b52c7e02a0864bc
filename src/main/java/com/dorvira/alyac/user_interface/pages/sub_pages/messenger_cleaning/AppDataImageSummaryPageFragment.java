/*
 * Shows how much image storage a scan finds in each app's data folder, and lets the user open each
 * app's image detail. On the first view creation the fragment starts the scan. Scan progress
 * reaches onEvent through the event hub the fragment registers with in onCreate. A finish or
 * cancel event turns the reported folder groups into list rows, fills the recycler view and
 * updates a stored estimate of scan duration, which paces the loading animation on later scans.
 * The calculated flag and the kept adapter let a recreated view show the earlier result without
 * scanning again.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import foldergroup.RootFolderGroup;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.cache.PackageCacheInfo;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import app.glide.AppIconLoader;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.PageFragmentType;

import app.di3.TaskRegistry;

import app.list.item.BaseItem;

import app.resource.ResourceUtils;

import decoration.ItemDividerDecoration;
import uk.DividerItemDecoration;
import uk.SectionDividerDecoration;

import app.format.FileSizeFormatter;

import app.action.SenderItemType;
import app.cleanup.JunkGroup;

import java.io.File;
import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppDataImageSummaryPageFragment extends BasePageFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.messenger_progressing_view_app_data)
    MessengerProgressingGroupView mAppDataGroupView;

    /**
     * Kept across view recreation so a rebuilt view can reattach the last scan's list without
     * rescanning.
     */
    public FlexibleAdapter adapter;
    /**
     * Wall-clock time at ProgressBegin, subtracted from the finish or cancel time to measure the
     * scan.
     */
    public long scanStartTime;
    /**
     * Becomes true after the first finish or cancel event and is never reset. It switches
     * onCreateView from starting a scan to showing the kept result.
     */
    public boolean calculated;
    /**
     * Private preferences that keep the scan duration estimate between app sessions.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration lets scan events reach onEvent; it is paired with the unregister call in
        // onDestroy.
        EventTaxiHub.registerTaxiDestination(PageFragmentType.MessengerCleaningSummaryPageFragment, this);
        prefs = getActivity().getSharedPreferences(
                "AppDataImageSummaryPageFragment", Context.MODE_PRIVATE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A null view from the base class leaves nothing to bind, so the rest of the setup is
        // skipped.
        if (view == null) {
            return null;
        }

        ButterKnife.bind(this, view);
        // Only the image summary part of the progress view is shown on this page.
        mAppDataGroupView.setDetailVisibility(View.GONE);
        mAppDataGroupView.setVideoVisibility(View.GONE);
        mAppDataGroupView.setVisibility(View.VISIBLE);
        mAppDataGroupView.initData(MessengerType.AppData);
        mAppDataGroupView.setIsCalculated(calculated);
        // With a finished result, the progress view is refreshed and the kept adapter reattached.
        // The adapter can still be null if no finish event carried a group list.
        if (calculated) {
            mAppDataGroupView.onRefresh(true);
            if (adapter != null) {
                mRecyclerView.setAdapter(adapter);
            }
        } else {
            // Starts the scan; its progress and result come back through onEvent, tagged with this
            // same sender type.
            SenderItemType.AppDataImageScanFile.getItem().startAction(new Event(EventType.OnBtnClicked,
                    new ParamMap(this.getClass())));
        }

        mRecyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);

        // One divider drawable is shared by all three decorations.
        Drawable divider = ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(divider));
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(divider));
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(divider));

        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventTaxiHub.unregisterTaxiDestination(PageFragmentType.MessengerCleaningSummaryPageFragment, this);

        TaskRegistry.MessengerCleaning.getBackgroundTask("APP_DATA_IMAGE_FULL_CLEAR").cancel(false);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);

        // Events are ignored when the fragment is not attached, because the handler uses its views
        // and preferences.
        if (!isAdded()) {
            return;
        }

        if (event.equalSenderItemType(SenderItemType.AppDataImageScanFile)) {
            if (!event.equalSenderItemType(SenderItemType.AppDataImageScanFile)) {
                return;
            }

            if (event.type.equals(EventType.ProgressBegin)) {
                scanStartTime = System.currentTimeMillis();
                // The animation is paced by the last stored duration estimate, which is 0 when no
                // scan has been measured yet.
                mAppDataGroupView.startLoadingAnimation(prefs.getLong(MessengerType.Kakao.packageName, 0));
            } else if (event.type.equals(EventType.ProgressCanceled) || event.type.equals(EventType.ProgressFinished)) {
                if (event.params.containsKey(ParamKey.FileCleanGroupList)) {
                    // Count and size come from the event params and default to 0 when absent.
                    long totalCount = event.params.getLong(ParamKey.TotalCount, 0);
                    long totalSize = event.params.getLong(ParamKey.TotalSize, 0);

                    mAppDataGroupView.updateImageInfo(totalCount, totalSize);

                    @SuppressWarnings("unchecked")
                    List<JunkGroup> list = (List<JunkGroup>) event.params.get(ParamKey.FileCleanGroupList);

                    List<AppDataImageItem> imageItemList = new ArrayList<>();
                    for (JunkGroup group : list) {
                        // Only root folder groups become rows; any other group in the list is
                        // skipped.
                        if (!(group instanceof RootFolderGroup)) {
                            continue;
                        }

                        RootFolderGroup item = (RootFolderGroup) group;
                        imageItemList.add(new AppDataImageItem(item));
                    }

                    // Sorting happens before the adapter is built, so rows appear in the
                    // comparator's order.
                    Collections.sort(imageItemList, new AppDataImageItemComparator());

                    // Each finish or cancel event with a group list replaces the previous adapter.
                    adapter = new FlexibleAdapter(imageItemList);
                    mRecyclerView.setAdapter(adapter);
                }

                // A recalculation event leaves the estimate alone, so only other scans feed it.
                if (!event.params.getBoolean(ParamKey.RequestReCalculate, false)) {
                    // 계산 걸린 시간을 때려 박아줌...
                    String key = MessengerType.Kakao.packageName;
                    long spentTime = System.currentTimeMillis() - scanStartTime;
                    long aboutTime = prefs.getLong(key, 0);
                    if (aboutTime != 0) {
                        // Moves the stored estimate a quarter of the way toward the measured time.
                        // With 8000 ms stored and 4000 ms spent, (8000 - 4000) / 4 = 1000, giving
                        // 7000. With 4000 stored and 8000 spent, the result is 5000.
                        aboutTime = aboutTime - Math.round((aboutTime - spentTime) / 4f);
                    } else {
                        // The first measured scan is stored as it is.
                        aboutTime = spentTime;
                    }
                    prefs.edit().putLong(key, aboutTime).apply();
                }

                calculated = true;
                mAppDataGroupView.setIsCalculated(calculated);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Forwards the pause to the progress view; onResume below forwards the resume.
        mAppDataGroupView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        mAppDataGroupView.onResume();
    }

    public final void onIdle(boolean isNetworkAvailable) {

    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // This page supplies no custom label and no parameters for events.
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @LayoutRes
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_data_cleaning;
    }

    @StringRes
    @Override
    public int getTitleStringId() {
        return R.string.page_title_app_data_cleaning;
    }

    /**
     * One list row per app data folder. The constructor copies the path, package, label, deletable
     * count and size out of a RootFolderGroup, and bindViewHolder shows them.
     */
    public class AppDataImageItem extends BaseItem<AppDataImageItem.ViewHolder> {

        private String mRootFolderPath;
        private String mPackageName;
        private String mPackageLabel;
        private long mSize;
        private long mCount;

        public AppDataImageItem(RootFolderGroup item) {
            super(item.getRootDirectoryItem().getFullPath());

            mRootFolderPath = item.getRootDirectoryItem().getFullPath();

            PackageCacheInfo appItem = item.getRootDirectoryItem().getAppItem();
            // Without an app entry, the folder's last path segment is used as both the package
            // name and the label; a root of /x/y/folder gives "folder".
            if (appItem != null) {
                mPackageName = appItem.getFullPath();
                mPackageLabel = appItem.getName();
            } else {
                File file = new File(mRootFolderPath);
                mPackageName = file.getName();
                mPackageLabel = file.getName();
            }

            // Only deletable files are counted and sized.
            mCount = item.getDeleteAbleCount();
            mSize = item.getDeleteAbleSize();
        }

        public long getCount() {
            return mCount;
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
            // Loads the icon by package name, which for a folder with no app entry is the folder
            // name.
            AppIconLoader.loadAppIconDrawable(AppDataImageSummaryPageFragment.this.getContext(), mPackageName, holder.icon);
            holder.name.setText(mPackageLabel);
            holder.sizeInfo.setText(FileSizeFormatter.formatFileSize(AppDataImageSummaryPageFragment.this.getContext(), mSize));
            // The plural form is picked from the count narrowed to int. The displayed number is
            // the full long formatted for the default locale, so 1234 shows as "1,234" in a US
            // locale.
            holder.countInfo.setText(ResourceUtils.getQuantityString(AppDataImageSummaryPageFragment.this.getContext(),
                    R.plurals.messenger_count_info, (int) mCount, NumberFormat.getInstance().format(mCount)));

            // The holder keeps the path so that a click opens the detail for the row currently
            // bound to it.
            holder.rootPath = mRootFolderPath;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.list_item_app_data_cleaning_sub_item;
        }

        @Override
        public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new ViewHolder(view, adapter);
        }

        public final class ViewHolder extends FlexibleViewHolder {
            public String rootPath;
            @BindView(R.id.image_view_image_icon)
            ImageView icon;
            @BindView(R.id.text_view_app_label)
            TextView name;
            @BindView(R.id.text_view_image_size_info)
            TextView sizeInfo;
            @BindView(R.id.text_view_image_count_info)
            TextView countInfo;

            public ViewHolder(View view, FlexibleAdapter adapter) {
                super(view, adapter);

                // Binding fills the annotated fields and routes the detail button's clicks to
                // onClickItem.
                ButterKnife.bind(this, view);
            }

            @OnClick(R.id.button_show_image_detail)
            public void onClickItem(View view) {
                // The detail page extras come from the app data image category, not from the row;
                // only EXTRA_ROOT_PATH is specific to the row.
                MessengerType.CategoryInfo info = MessengerType.AppData.getImageInfo();

                Bundle extra = new Bundle();
                extra.putString("EXTRA_MESSENGER_TYPE_NAME", info.messenger.name());
                extra.putString("EXTRA_TITLE", AppDataImageSummaryPageFragment.this.getContext().getString(info.pageTitleRes));
                extra.putString("EXTRA_DELETE_WARNING_DIALOG_ID_NAME", info.messenger.deleteWarningDialogIdName);
                extra.putString("EXTRA_ROOT_PATH", rootPath);

                ParamMap params = new ParamMap(ViewHolder.class);
                params.put(ParamKey.IntentExtra, extra);

                info.messenger.getImageItemAction().startAction(new Event(EventType.OnBtnClicked, params));
            }
        }
    }
}
