/*
 * Holds the latest scan, sorts it, and turns it into WifiListItem rows. The expected order is
 * setScannedWifiList, which copies and sorts, and then updateData, which builds rows and pushes
 * them to the adapter. Sort type, numbering and the row limit are only read during sort or
 * updateData, so changing them affects the display only after those calls. The scanned list
 * doubles as the lock shared by the copy, the sort and the row build.
 */
package app.wifi.ui;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import wifi.SortManager;
import app.wifi.WifiNetworkInfo;
import app.bottomsheet.ButtonEventType;

public class WifiListAdapter extends FlexibleAdapter {
    /**
     * Private copy of the last scan. The copy, the sort and the row build all synchronize on it.
     */
    public final ArrayList scannedWifiList = new ArrayList();
    public SortManager.SortType sortType = SortManager.SortType.SORT_RSSI;
    public final WifiListItemClickListener wifiListItemClickListener;
    /**
     * Zero or less means no cap on the number of rows.
     */
    public int limitCount = 0;
    public boolean listNumberShown;

    public WifiListAdapter(WifiListItemClickListener clickListener) {
        super(Lists.newArrayList());
        this.wifiListItemClickListener = clickListener;
        this.listNumberShown = false;
    }

    public SortManager.SortType getSortType() {
        return this.sortType;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Copies the caller's entries into the adapter's own list under the lock, so later changes to
     * the caller's list do not reorder it. It then re-sorts with the current sort type.
     */
    public void setScannedWifiList(List<WifiNetworkInfo> scannedWifiList) {
        synchronized (this.scannedWifiList) {
            this.scannedWifiList.clear();
            this.scannedWifiList.addAll(scannedWifiList);
        }
        sort();
    }

    /**
     * Only stores the type; sort and updateData must follow for the rows to change.
     */
    public void setSortType(SortManager.SortType type) {
        this.sortType = type;
    }

    public void setWifiListFilter(ButtonEventType eventType) {
    }

    /**
     * Read when rows are built, so existing rows keep their old setting until updateData runs.
     */
    public void showListNumber(boolean isShow) {
        this.listNumberShown = isShow;
    }

    /**
     * Sorts in place with the comparator SortManager returns for the current type. An empty scan
     * is skipped.
     */
    public void sort() {
        if (this.scannedWifiList != null && this.scannedWifiList.size() > 0) {
            synchronized (this.scannedWifiList) {
                Collections.sort(this.scannedWifiList, SortManager.INSTANCE.get(this.sortType));
            }
        }
    }

    /**
     * Rebuilds all rows from the sorted scan and stops once limitCount rows exist. For example, a
     * limit of 3 with 10 scanned networks gives the first 3 in sort order. An empty scan pushes an
     * empty list, which clears the display.
     */
    public void updateData() {
        List<IFlexible> items = new ArrayList();
        if (this.scannedWifiList != null && this.scannedWifiList.size() > 0) {
            synchronized (this.scannedWifiList) {
                Iterator it = this.scannedWifiList.iterator();
                while (it.hasNext()) {
                    WifiNetworkInfo info = (WifiNetworkInfo) it.next();
                    // Each row's id is its BSSID, and each row captures the current numbering flag
                    // and click listener.
                    items.add(new WifiListItem(info, info.getBSSID(), this.listNumberShown, this.wifiListItemClickListener));
                    if (this.limitCount > 0 && items.size() >= this.limitCount) {
                        break;
                    }
                }
            }
        }
        updateDataSet(items);
    }
}
