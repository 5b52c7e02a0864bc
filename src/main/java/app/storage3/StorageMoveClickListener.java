/*
 * Handles taps on a storage category row. Both kinds log the category and ask the view model to
 * move to its screen, in that order, then send one extra analytics event for certain categories.
 * Kind 0 does this for Screenshot and DownloadImage, and every other kind does it for Document and
 * VoiceRecording. Any other category gets only the first two steps.
 */
package app.storage3;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsEvents;
import kotlin.jvm.internal.Intrinsics;
import app.storage4.StorageCategory;
import app.storage4.StorageInfo;

public final class StorageMoveClickListener implements View.OnClickListener {
    public final int kind;
    public final StorageInfoFragment fragment;
    public final StorageInfo storageInfo;

    public StorageMoveClickListener(StorageInfoFragment storageInfoFragment, StorageInfo storageInfo, int i) {
        this.kind = i;
        this.fragment = storageInfoFragment;
        this.storageInfo = storageInfo;
    }

    @Override
    public final void onClick(View view) {
        StorageInfoFragment storageInfoFragment = this.fragment;
        StorageInfo storageInfo = this.storageInfo;
        // The kind only picks which categories get an extra event; a Document row built with kind
        // 0 sends none.
        switch (this.kind) {
            case 0:
                StorageInfoFragment.Companion companion = StorageInfoFragment.Companion;
                StorageInfoFragment.sendCategoryAnalytics(storageInfo.getStorage());
                // The screen move is requested before the extra event, so that event is logged
                // after any navigation the move starts.
                storageInfoFragment.getViewModel().moveStorageInfoScreen(storageInfo.getStorage());
                if (storageInfo.getStorage() == StorageCategory.Screenshot) {
                    Bundle param = AnalyticsEvents.INSTANCE.getParam("Sc_ScreenshotImage_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param);
                    return;
                } else if (storageInfo.getStorage() == StorageCategory.DownloadImage) {
                    Bundle param2 = AnalyticsEvents.INSTANCE.getParam("Sc_DownloadImage_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param2, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param2);
                    return;
                } else {
                    return;
                }
            default:
                StorageInfoFragment.Companion companion2 = StorageInfoFragment.Companion;
                StorageInfoFragment.sendCategoryAnalytics(storageInfo.getStorage());
                storageInfoFragment.getViewModel().moveStorageInfoScreen(storageInfo.getStorage());
                // Checked against the same category the screen move used, so the event always
                // matches the tapped row.
                if (storageInfo.getStorage() == StorageCategory.Document) {
                    Bundle param3 = AnalyticsEvents.INSTANCE.getParam("Sc_DocumentFile_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param3, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param3);
                    return;
                } else if (storageInfo.getStorage() == StorageCategory.VoiceRecording) {
                    Bundle param4 = AnalyticsEvents.INSTANCE.getParam("Sc_VoiceRecordingFile_Clicked");
                    Intrinsics.checkNotNullExpressionValue(param4, "getParam(...)");
                    StorageInfoFragment.startCleanAction(param4);
                    return;
                } else {
                    return;
                }
        }
    }
}
