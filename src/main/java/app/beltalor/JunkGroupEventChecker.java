/*
 * Event listener for a progress fragment that handles only events sent by the full junk-scan item;
 * events from other senders are ignored.
 */
package app.beltalor;

import android.text.TextUtils;

import com.dorvira.alyac.event.Event;

import app.action.SenderItemType;
import app.ad.list.ProgressIssueItem;
import app.event.EventListener;
import app.event.ParamKey;

public final class JunkGroupEventChecker implements EventListener {
    public final BeltaLorProgressFragment owner;

    public JunkGroupEventChecker(BeltaLorProgressFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event) {
        if (event.equalSenderItemType(SenderItemType.FullScanJunkFile)) {
            ParamKey paramKey = ParamKey.FileCleanGroup;
            // The key must be present even if its value is empty; a missing key throws
            // IllegalArgumentException instead of being skipped.
            if (!event.params.containsKey(paramKey)) {
                throw new IllegalArgumentException("must have " + paramKey + " key!!");
            }
            String groupName = event.params.getString(paramKey, "");
            if (!TextUtils.isEmpty(groupName)) {
                ProgressIssueItem.ProgressStatus status = ProgressIssueItem.ProgressStatus.None;
            }
        }
    }
}
