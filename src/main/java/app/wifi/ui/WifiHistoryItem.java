/*
 * Shows one Wi-Fi history event as a list row whose only bound content is the event's timestamp,
 * turned into a date label by HistoryDateWeekLabel. WifiHistoryListAdapter creates these rows
 * through HistoryItemMapper. The adapter gets a HistoryViewHolder from createViewHolder and fills
 * it in bindViewHolder.
 */
package app.wifi.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.events.WifiEvent;

import com.dorvira.alyac.R;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import app.flexible.ExpandableViewHolderBase;
import app.list.item.BaseItem;
import app.wifi3.HistoryDateWeekLabel;

public class WifiHistoryItem extends BaseItem {
    /**
     * Each row owns its own date formatter; the formatter is given the view's Context at bind
     * time.
     */
    private HistoryDateWeekLabel mAsWifiUsingDate = new HistoryDateWeekLabel();
    private WifiEvent mInfo;

    /**
     * The timestamp string becomes the row id, so events sharing a timestamp share an id.
     */
    public WifiHistoryItem(WifiEvent event, String timeStamp) {
        super(timeStamp);
        this.mInfo = event;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter dataSetUpdater, RecyclerView.ViewHolder holder, int position, List list) {
        // Casts to HistoryViewHolder, the type createViewHolder returns for this row.
        bindViewHolder(dataSetUpdater, (HistoryViewHolder) holder, position, list);
    }

    /**
     * Exposes the wrapped event to code that holds the row.
     */
    public WifiEvent getHistoryItemInfo() {
        return this.mInfo;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.list_item_wifi_history;
    }

    public void bindViewHolder(FlexibleAdapter dataSetUpdater, HistoryViewHolder historyViewHolder, int position, List<Object> list) {
        // Uses the date text view's own Context, so no Context is stored in the row.
        historyViewHolder.dateText.setText(this.mAsWifiUsingDate.get(historyViewHolder.dateText.getContext(), this.mInfo.timestamp));
    }

    @Override
    public HistoryViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new HistoryViewHolder(view, adapter);
    }

    /**
     * An inner holder that caches the date text view from list_item_wifi_history.
     */
    public class HistoryViewHolder extends ExpandableViewHolderBase {
        public final TextView dateText;

        public HistoryViewHolder(View itemView, FlexibleAdapter adapter) {
            super(itemView, adapter);
            this.dateText = (TextView) itemView.findViewById(R.id.text_view_wifi_history_date);
        }
    }
}
