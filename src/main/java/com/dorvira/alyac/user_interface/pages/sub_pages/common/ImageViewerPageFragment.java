/*
 * Shows image or video files as swipeable full-screen pages with a position counter and file size,
 * and deletes the shown file on request. The items come through the static
 * currentImageFileInfoList, which has to be set before creation. onCreate takes that list with the
 * start position, type and optional dialog name from the arguments, and onCreateView builds the
 * pager. Delete opens a confirmation dialog whose answer returns to onEvent; a positive answer
 * runs deleteImage, which updates disk, list and pager and notifies other pages. Page changes
 * refresh the counter and report missing files.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.navigation.BasePageFragment;
import bq.ImagePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.util4.FileUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.view.FixedViewPager;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.user_interface.resource_provider.expandable_recycler_view.common.FileResourceProvider.ExpandableResourceType;

import gt.FileInfoProvider;

import hv.ViewTapListener;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import app.dialog.DialogEventType;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import or.AppEvaluationHost;

import app.list.item.SubItem;

import app.dialog3.DialogType;

import app.toast.ToastUtils;

import t00.SetFactory;

import tg.AppEvaluationHelper;
import app.notify.ActionBarUtils;

import app.log.Logger2;

import app.actions.HasUiState;
import app.actions.UiState;

import app.format.FileSizeFormatter;

import app.model.HtmlUtils;

public class ImageViewerPageFragment extends BasePageFragment implements ViewPager.OnPageChangeListener, ViewTapListener, HasUiState, AppEvaluationHost {
    public static final String EXTRA_IMAGE_PATH_LIST;
    public static final String EXTRA_IMAGE_POSITION = "EXTRA_IMAGE_POSITION";
    public static final String EXTRA_IMAGE_TYPE = "EXTRA_IMAGE_TYPE";
    public static final String EXTRA_DELETE_WARNING_DIALOG_ID_NAME = "EXTRA_DELETE_WARNING_DIALOG_ID_NAME";
    /**
     * Ordinals of ExpandableResourceType.Image and Video, set in the static block and passed to
     * ImagePagerAdapter as the type.
     */
    public static final int IMAGE_TYPE_PICTURE;
    public static final int IMAGE_TYPE_VIDEO;
    /**
     * Shared list of items to show; onCreate takes it by reference, so later removals through
     * imageItems change this same list.
     */
    public static List currentImageFileInfoList;
    @BindView(R.id.view_pager_image)
    FixedViewPager mViewPager;
    @BindView(R.id.relative_layout_sns_file_view_bottom)
    RelativeLayout mBottomRelativeLayout;
    @BindView(R.id.background_sns_file_view_top)
    View mTopBackground;
    @BindView(R.id.background_sns_file_view_bottom)
    View mBottomBackground;
    @BindView(R.id.text_view_count)
    TypefaceTextView mTextViewCount;
    @BindView(R.id.text_view_amount)
    TypefaceTextView mTextViewAmount;
    public ImagePagerAdapter pagerAdapter;
    public int currentPosition;
    public List imageItems;
    public int imageType;
    /**
     * Stays UNKNOWN unless the arguments name another dialog; UNKNOWN selects the common
     * remove-or-cancel dialog on delete.
     */
    public DialogType dialogId = DialogType.UNKNOWN;
    /**
     * Dialog types for which a deletion calls
     * AppEvaluationHelper.recordAndShowAppEvaluationDialog.
     */
    public final HashSet deleteActionTypes = SetFactory.newHashSet(new DialogType[]{DialogType.MESSENGER_KAKAO_DELETE, DialogType.MESSENGER_LINE_DELETE, DialogType.MESSENGER_FACEBOOK_DELETE, DialogType.MESSENGER_WHATS_APP_DELETE, DialogType.MESSENGER_WECHAT_DELETE});

    public static void setCurrentImageFileInfoList(List<SubItem> currentImageFileInfoList) {
        ImageViewerPageFragment.currentImageFileInfoList = currentImageFileInfoList;
    }

    /**
     * With this class's getUiState both flags are present, so both the action bar and the status
     * bar are hidden; nothing happens while no activity is attached.
     */
    public final void updateSystemBars() {
        if (this.getActivity() != null) {
            boolean hideActionBar = this.getUiState().contains(UiState.HideActionBar);
            ActionBarUtils.showActionBar((AppCompatActivity)this.getActivity(), !hideActionBar);
            boolean hideStatusBar = this.getUiState().contains(UiState.HideStatusBar);
            ActionBarUtils.showStatusBar((AppCompatActivity)this.getActivity(), !hideStatusBar);
        }
    }

    @Override
    public int getTitleStringId() {
        return R.string.tab_title_empty;
    }

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_image_view_pager;
    }

    @Override
    public EnumSet<UiState> getUiState() {
        return EnumSet.of(UiState.HideActionBar, UiState.HideStatusBar);
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    public final boolean deleteImage(int position) {
        // imageItems.get throws for an index outside the list; a null entry returns false without
        // deleting anything.
        SubItem deletedSubItem = (SubItem)this.imageItems.get(position);
        if (deletedSubItem == null) {
            return false;
        } else {
            long fileSize = 0L;
            // The size shown in the toast is read from the item at currentPosition, which is the
            // deleted item when called from onEvent.
            SubItem fileItem = (SubItem)this.imageItems.get(this.currentPosition);
            if (fileItem instanceof FileInfoProvider) {
                fileSize = ((FileInfoProvider)fileItem).getFileInfo().size;
            }

            // The cast assumes the item provides file info; the file is deleted, and a media scan
            // is requested for its path.
            FileInfoProvider fileInfoItem = (FileInfoProvider)deletedSubItem;
            FileUtils.delete(fileInfoItem.getFileInfo().path);
            FileUtils.requestScanFile(this.getContext(), fileInfoItem.getFileInfo().path);
            this.imageItems.remove(deletedSubItem);
            // The adapter is detached while its items list changes and is reattached afterwards,
            // so the pager rebuilds its pages.
            this.mViewPager.setAdapter(null);
            // The pager list holds only items that provide file info, so its positions line up
            // with imageItems only when every item does.
            ArrayList pagerItems = this.pagerAdapter.items;
            pagerItems.remove(position);
            // Removing the last page steps back one, e.g. with three pages, deleting position 2
            // leaves two and shows position 1; deleting the only page gives -1, which is never
            // shown because the page then closes.
            if (position == pagerItems.size()) {
                --position;
            } else {
                this.pagerAdapter.notifyDataSetChanged();
            }

            this.currentPosition = position;
            this.mViewPager.setAdapter(this.pagerAdapter);
            ToastUtils.showToast(this.getContext(), HtmlUtils.fromHtml(this.getString(R.string.file_clean_toast_clean_complete, FileSizeFormatter.formatFileSize(this.getContext(), fileSize))));
            if (this.imageItems.isEmpty()) {
                this.popBackStackFragment();
            } else {
                this.mViewPager.setCurrentItem(this.currentPosition);
                this.updateImageInfo(this.currentPosition);
            }

            // Other page fragments receive the deleted item under ImageViewerItemAction.
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DeletedSubItem, deletedSubItem);
            EventBuses.postTo(EventType.ImageViewerItemAction, params, EventTarget.toPageFragments);
            this.showAppEvaluationDialog();
            return true;
        }
    }

    public final void updateImageInfo(int position) {
        TypefaceTextView targetView = this.mTextViewAmount;
        Context context = this.getContext();
        SubItem viewPagerItem = (SubItem)this.imageItems.get(position);
        long fileSize = 0L;
        // Items without file info show a size of 0.
        if (viewPagerItem instanceof FileInfoProvider) {
            fileSize = ((FileInfoProvider)viewPagerItem).getFileInfo().size;
        }

        targetView.setText(FileSizeFormatter.formatFileSize(context, fileSize));
        // The counter uses a 1-based position and locale digits, e.g. position 1 of 5 items shows
        // "2 / 5".
        this.mTextViewCount.setText(NumberFormat.getInstance().format(position + 1) + " / " + NumberFormat.getInstance().format(this.imageItems.size()));
    }

    @OnClick({R.id.relative_layout_go_back})
    public void onClickBackButton() {
        if (this.getActivity() != null) {
            this.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @OnClick({R.id.text_view_delete})
    public void onClickDelete() {
        // With no dialog named in the arguments, a remove-or-cancel dialog with storage texts is
        // started through AnalyticsAction; otherwise the named dialog is requested from the dialog
        // center. Either way, the answer arrives in onEvent.
        if (this.dialogId.equals(DialogType.UNKNOWN)) {
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL);
            params.put(ParamKey.CustomDialogTitle, this.getString(R.string.storage_info_delete_dialog_title));
            params.put(ParamKey.CustomDialogMessageResID, R.string.storage_info_delete_dialog_message);
            params.put(ParamKey.CustomDialogPositiveButton, this.getString(R.string.storage_info_delete_dialog_ok_label));
            (new AnalyticsAction(this)).startAction(new Event(EventType.OnBtnClicked, params));
        } else {
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.DialogId, this.dialogId);
            EventBuses.postTo(EventType.RequestDialog, params, EventTarget.toDialogCenter);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the list or the position argument is missing, imageItems is not set and
        // onCreateView skips the pager setup.
        if (currentImageFileInfoList == null) {
            Logger2.exception(new IllegalArgumentException("must setting sCurrentImageFileInfo!!"));
        } else {
            Bundle bundle = this.getArguments();
            if (bundle != null && bundle.containsKey("EXTRA_IMAGE_POSITION")) {
                this.imageItems = currentImageFileInfoList;
                // The position defaults to 0 and the type to picture.
                this.currentPosition = bundle.getInt("EXTRA_IMAGE_POSITION", 0);
                this.imageType = bundle.getInt("EXTRA_IMAGE_TYPE", IMAGE_TYPE_PICTURE);
                // An empty list closes the page right away.
                if (this.imageItems.isEmpty()) {
                    this.popBackStackFragment();
                }

                String dialogIdName = bundle.getString("EXTRA_DELETE_WARNING_DIALOG_ID_NAME", "");
                if (!TextUtils.isEmpty(dialogIdName)) {
                    // valueOf throws IllegalArgumentException for a name that is not a
                    // DialogType constant.
                    this.dialogId = DialogType.valueOf(dialogIdName);
                }
            } else {
                Logger2.exception(new IllegalArgumentException("must have intent extra!!"));
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater,container,savedInstanceState);
        if (rootView == null) {
            return null;
        } else {
            ButterKnife.bind(this, rootView);
            // Only items that provide file info reach the pager, in imageItems order.
            if (this.imageItems != null && !this.imageItems.isEmpty()) {
                Context context = this.getActivity().getApplicationContext();
                List imageItems = this.imageItems;
                int size = imageItems.size();
                ArrayList fileInfo = new ArrayList(size);
                Iterator iterator = imageItems.iterator();

                while(iterator.hasNext()) {
                    SubItem item = (SubItem)iterator.next();
                    if (item instanceof FileInfoProvider) {
                        fileInfo.add(((FileInfoProvider)item).getFileInfo());
                    }
                }

                int type = this.imageType;
                this.pagerAdapter = new ImagePagerAdapter(context, fileInfo, type);
                this.mViewPager.setAdapter(this.pagerAdapter);
                // Taps on an image come back through onViewTap, which toggles the bottom bar.
                this.pagerAdapter.viewTapListener = this;
                this.mViewPager.setCurrentItem(this.currentPosition);
                this.updateImageInfo(this.currentPosition);
                // The page-change listener is added after the initial setCurrentItem, so the
                // starting page does not trigger onPageSelected; updateImageInfo is called
                // directly instead.
                this.mViewPager.addOnPageChangeListener(this);
            }

            return rootView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEvent(Event event) {
        // Only events whose Requester is this class or a subclass of it are handled.
        if (event.params.containsKey(ParamKey.Requester) && this.getClass().isAssignableFrom((Class)event.params.get(ParamKey.Requester))) {
            // Any answer restores the hidden bars; only the positive button deletes the page at
            // currentPosition.
            if (event.params.get(ParamKey.DialogEventType).equals(DialogEventType.EVENT_TYPE_BUTTON_POSITIVE)) {
                this.deleteImage(this.currentPosition);
            }

            this.updateSystemBars();
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        this.updateImageInfo(position);
        SubItem viewPagerItem = (SubItem)this.imageItems.get(this.currentPosition);
        // When the selected item's file is gone from disk, the item is posted as NotExistFile to
        // page fragments.
        if (viewPagerItem != null && !FileUtils.exist(((FileInfoProvider)viewPagerItem).getFileInfo().path)) {
            ParamMap params = new ParamMap(this.getClass());
            params.put(ParamKey.ActionSubItem, viewPagerItem);
            EventBuses.postTo(EventType.NotExistFile, params, EventTarget.toPageFragments);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // With the shared list null, the hosting activity is finished instead of showing an empty
        // viewer.
        if (currentImageFileInfoList == null && this.getActivity() != null) {
            this.getActivity().finish();
        }

        this.updateSystemBars();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // 8 is View.GONE. A tap shows the bottom bar, its background and the top background; the
        // next tap hides the bottom bar and its background but leaves the top background visible.
        if (this.mBottomRelativeLayout.getVisibility() == 8) {
            this.mBottomRelativeLayout.setVisibility(View.VISIBLE);
            this.mBottomBackground.setVisibility(View.VISIBLE);
            this.mTopBackground.setVisibility(View.VISIBLE);
        } else {
            this.mBottomRelativeLayout.setVisibility(View.GONE);
            this.mBottomBackground.setVisibility(View.GONE);
        }

    }

    @Override
    public void showAppEvaluationDialog() {
        // Only deletions behind one of the messenger delete dialogs call AppEvaluationHelper;
        // UNKNOWN and other types skip it.
        if (this.deleteActionTypes.contains(this.dialogId)) {
            AppEvaluationHelper.recordAndShowAppEvaluationDialog();
        }

    }

    static {
        // Set once at class load; the image types follow the enum's ordinal order.
        EXTRA_IMAGE_PATH_LIST = "EXTRA_IMAGE_PATH_LIST";
        IMAGE_TYPE_PICTURE = ExpandableResourceType.Image.ordinal();
        IMAGE_TYPE_VIDEO = ExpandableResourceType.Video.ordinal();
    }
}
