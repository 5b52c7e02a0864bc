package com.dorvira.alyac.ui.sns.select;

import android.content.DialogInterface;
import android.view.View;

import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;
import com.dorvira.alyac.ui.sns.util.SnsFileListHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The delete button: after the user confirms, deletes the files checked in the current tab and
 * shows both tabs again from the current tab's remaining files.
 */
final class DeleteClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    private final SnsFileCleanSelectActivity activity;

    DeleteClickListener(SnsFileCleanSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.busy || activity.currentTab.selectedItems.isEmpty()) {
            return;
        }
        SnsFileListHelper.showDialog(activity, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final TabHolder tab = activity.currentTab;
        for (SnsFileItem item : new ArrayList<SnsFileItem>(tab.selectedItems)) {
            // A file that could not be deleted stays listed.
            if (item.getFile().delete() || !item.getFile().exists()) {
                final List<SnsFileItem> group = tab.groupMap.get(item.getSectionId());
                if (group != null) {
                    group.remove(item);
                    if (group.isEmpty()) {
                        tab.groupMap.remove(item.getSectionId());
                    }
                }
                tab.selectedItems.remove(item);
            }
        }
        activity.loadFiles(SnsFileCleanSelectActivity.flattenEntries(tab.groupMap), true);
    }
}
