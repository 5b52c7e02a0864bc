package com.dorvira.alyac.ui.sns.select;

import android.os.AsyncTask;

import com.dorvira.alyac.ui.sns.select.model.SnsFileGroup;
import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import eu.davidea.flexibleadapter.items.IFlexible;

/**
 * Groups the given files into both tabs, by day and by chat room, off the main thread, then shows
 * both lists and the current tab. With newestFirst the files (and so the groups) run from the most
 * recently modified, else from the oldest.
 */
final class LoadFilesTask extends AsyncTask<SnsFileItem[], Void, Void> {
    private final SnsFileCleanSelectActivity activity;
    private final boolean newestFirst;
    private List<IFlexible> dateSections;
    private List<IFlexible> chatRoomSections;

    LoadFilesTask(SnsFileCleanSelectActivity activity, boolean newestFirst) {
        this.activity = activity;
        this.newestFirst = newestFirst;
    }

    @Override
    protected void onPreExecute() {
        activity.busy = true;
    }

    @Override
    protected Void doInBackground(SnsFileItem[]... lists) {
        final SnsFileItem[] files = lists[0].clone();
        // Each file's time is read once; items compare by instance, so a HashMap holds them.
        final Map<SnsFileItem, Long> modified = new HashMap<SnsFileItem, Long>();
        for (SnsFileItem file : files) {
            modified.put(file, file.getFile().lastModified());
        }
        Arrays.sort(files, new Comparator<SnsFileItem>() {
            @Override
            public int compare(SnsFileItem a, SnsFileItem b) {
                final long ta = modified.get(a);
                final long tb = modified.get(b);
                return newestFirst ? Long.compare(tb, ta) : Long.compare(ta, tb);
            }
        });
        // Chat rooms are numbered in the order their first file comes.
        final List<String> rooms = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            final SnsFileItem file = files[i];
            activity.addItem(activity.dateTab.groupMap, SnsFileGroup.dayKey(modified.get(file)), file);
            final String room = file.getRoom();
            if (!rooms.contains(room)) {
                rooms.add(room);
            }
            activity.addItem(activity.chatRoomTab.groupMap, rooms.indexOf(room), file);
        }
        dateSections = activity.buildSections(activity.dateTab.groupMap);
        chatRoomSections = activity.buildSections(activity.chatRoomTab.groupMap);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        show(activity.dateTab, dateSections);
        show(activity.chatRoomTab, chatRoomSections);
        activity.busy = false;
        activity.selectTab(activity.currentTab);
    }

    /** Shows the groups with their files and notes where each header and file stands. */
    private static void show(TabHolder tab, List<IFlexible> sections) {
        tab.adapter.updateDataSet(sections, false);
        for (int position = 0; position < tab.adapter.getItemCount(); position++) {
            final IFlexible item = tab.adapter.getItem(position);
            if (item instanceof SnsFileGroup) {
                ((SnsFileGroup) item).setHeaderPosition(position);
            } else if (item instanceof SnsFileItem) {
                ((SnsFileItem) item).setIndex(position);
            }
        }
    }
}
