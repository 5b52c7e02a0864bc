/*
 * While its fragment is attached, this shows per-group progress from full-scan events. It requires
 * the FileCleanGroup key and, for a non-empty group name, formats the event's deletable size and
 * passes both to updateProgressInfo.
 */
package app.beltalor;

import android.text.TextUtils;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.ad.list.ProgressIssueItem;
import app.event.EventListener;
import app.event.ParamKey;

import app.format.FileSizeFormatter;

public final class JunkSizeEventListener implements EventListener {
    public final BeltaLorProgressFragment fragment;

    public JunkSizeEventListener(BeltaLorProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Event event) {
        BeltaLorProgressFragment referObject = this.fragment;
        // isAdded is tested first, so after detach even a full-scan event skips the key check and
        // throws nothing.
        if (referObject.isAdded() && event.equalSenderItemType(SenderItemType.FullScanJunkFile)) {
            ParamKey paramKey = ParamKey.FileCleanGroup;
            if (!event.params.containsKey(paramKey)) {
                throw new IllegalArgumentException("must have " + paramKey + " key!!");
            }
            String groupName = event.params.getString(paramKey, "");
            if (!TextUtils.isEmpty(groupName)) {
                // A missing size defaults to 0, so the group is still shown with a zero size.
                long deleteAbleSize = event.params.getLong(ParamKey.FileCleanDeleteAbleSize, 0);
                referObject.updateProgressInfo(groupName, FileSizeFormatter.formatFileSize(referObject.getContext(), deleteAbleSize));
                ProgressIssueItem.ProgressStatus status = ProgressIssueItem.ProgressStatus.None;
            }
        }
    }
}
