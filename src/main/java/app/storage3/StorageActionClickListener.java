/*
 * Handles taps on the storage detail and storage info screens. The delete handler opens a
 * confirmation sheet when items are checked, else shows a toast, and then logs a per-category
 * analytics event. The comparison handler reports whether a previous comparison exists, opens the
 * comparison page and logs a click event. The kind and the target's type must match, since each
 * branch casts target.
 */
package app.storage3;

import android.os.Bundle;
import android.view.View;

import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.imagecompare3.LastComparison;
import kotlin.jvm.internal.Intrinsics;
import app.storage4.StorageCategory;
import app.toast.ToastUtils;
import analytics.AnalyticsEvents;
import intents.ActionType;
import app.format.FileSizeFormatter;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

// Shared click listener; kind selects the handler: 0 = back, 1 = delete, 2 = similar images.
public final class StorageActionClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    /**
     * A StorageInfoDetailsFragment for kinds 0 and 1; for kind 2 a LastComparison, which may be
     * null.
     */
    public final Object target;

    /**
     * Must be given 0 or 1 here, because the default branch casts target to LastComparison.
     */
    public StorageActionClickListener(StorageInfoDetailsFragment storageInfoDetailsFragment, int i) {
        this.kind = i;
        this.target = storageInfoDetailsFragment;
    }

    /**
     * Always kind 2; only the comparison is kept in target.
     */
    public StorageActionClickListener(LastComparison lastComparison, StorageInfoFragment storageInfoFragment) {
        this.kind = 2;
        this.target = lastComparison;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                StorageInfoDetailsFragment.Companion companion = StorageInfoDetailsFragment.Companion;
                ((StorageInfoDetailsFragment) this.target).popBackStackFragment();
                return;
            case 1:
                StorageInfoDetailsFragment.Companion companion2 = StorageInfoDetailsFragment.Companion;
                StorageInfoDetailsFragment storageInfoDetailsFragment = (StorageInfoDetailsFragment) this.target;
                // The sheet needs at least one checked item; with zero the user gets a
                // none-selected toast instead.
                if (storageInfoDetailsFragment.getCheckedItemCount2() > 0L) {
                    // The title is filled with the checked count, so 3 checked items put 3 into
                    // the title; the message gets the total checked size in short formatted form.
                    String string = storageInfoDetailsFragment.getString(R.string.storage_info_delete_bottomsheet_title, Long.valueOf(storageInfoDetailsFragment.getCheckedItemCount2()));
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = storageInfoDetailsFragment.getString(R.string.storage_info_delete_bottomsheet_message, FileSizeFormatter.formatShortFileSize(storageInfoDetailsFragment.getContext(), storageInfoDetailsFragment.getCheckedItemSize2()));
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    // The map names the custom message sheet and supplies its title, message and
                    // positive label; CheckedItemsDialogListener receives it inside a button-click
                    // event.
                    ParamMap paramMap = new ParamMap(storageInfoDetailsFragment.getClass());
                    paramMap.put(ParamKey.BottomSheetId, BottomSheetType.CUSTOM_MESSAGE_BOTTOM_SHEET);
                    paramMap.put(ParamKey.CustomBottomSheetTitle, string);
                    paramMap.put(ParamKey.CustomBottomSheetDialogMessage, string2);
                    paramMap.put(ParamKey.CustomBottomSheetDialogPositiveButton, storageInfoDetailsFragment.getString(R.string.storage_info_delete_bottomsheet_ok_label));
                    new CheckedItemsDialogListener(storageInfoDetailsFragment).startAction(new Event(EventType.OnBtnClicked, paramMap));
                } else {
                    ToastUtils.showToast(storageInfoDetailsFragment.requireContext(), storageInfoDetailsFragment.requireContext().getString(R.string.image_comparison_none_selected_toast));
                }
                // Runs after either branch, so the category's delete event is logged even when
                // nothing was checked; a category outside these seven, or a null value, logs
                // nothing.
                StorageCategory value = storageInfoDetailsFragment.getStorageViewModel().getCurrentStorageType().getValue();
                if (value == StorageCategory.Image) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Sc_Image_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param);
                    return;
                } else if (value == StorageCategory.Video) {
                    Bundle param2 = AnalyticsEvents.INSTANCE.getParam("Sc_Video_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param2, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param2);
                    return;
                } else if (value == StorageCategory.Audio) {
                    Bundle param3 = AnalyticsEvents.INSTANCE.getParam("Sc_Audio_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param3, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param3);
                    return;
                } else if (value == StorageCategory.Document) {
                    Bundle param4 = AnalyticsEvents.INSTANCE.getParam("Sc_Document_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param4, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param4);
                    return;
                } else if (value == StorageCategory.Screenshot) {
                    Bundle param5 = AnalyticsEvents.INSTANCE.getParam("Sc_Screenshot_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param5, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param5);
                    return;
                } else if (value == StorageCategory.DownloadImage) {
                    Bundle param6 = AnalyticsEvents.INSTANCE.getParam("Sc_DownloadImage_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param6, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param6);
                    return;
                } else if (value == StorageCategory.VoiceRecording) {
                    Bundle param7 = AnalyticsEvents.INSTANCE.getParam("Sc_VoiceRecording_Delete_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param7, "getParam(...)");
                    StorageInfoDetailsFragment.startStorageCleanAction(param7);
                    return;
                } else {
                    return;
                }
            default:
                StorageInfoFragment.Companion companion3 = StorageInfoFragment.Companion;
                // The action is told whether a previous comparison exists and is sent an analytics
                // event before the comparison page opens.
                new StorageInfoFragment.BatteryPhotoAction((LastComparison) this.target != null).startAction(new Event(EventType.SendAnalytics));
                ActionType.ShowImageComparisonContainerPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                Bundle param8 = AnalyticsEvents.INSTANCE.getParam("Sc_SimilarImage_Clicked");
                Intrinsics.checkNotNullExpressionValue(param8, "getParam(...)");
                // The similar-image click event is logged after the navigation request.
                StorageInfoFragment.startCleanAction(param8);
                return;
        }
    }
}
