/*
 * Adapter for the Wi-Fi history list. It starts empty and fills only when setHistoryList is
 * called.
 */
package app.wifi.ui;

import app.events.WifiEvent;

import com.google.common.collect.Lists;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class WifiHistoryListAdapter extends FlexibleAdapter {
    public WifiHistoryListAdapter() {
        super(Lists.newArrayList());
    }

    public void setHistoryList(List<WifiEvent> historyList) {
        // Lists.transform returns a lazy view, so rows are built from the events as the view is
        // read.
        updateDataSet(Lists.transform(historyList, new HistoryItemMapper()));
    }
}
