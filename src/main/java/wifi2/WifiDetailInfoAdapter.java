/*
 * Adapter for the detail grid: each item is a title/value string pair bound into a row with two
 * text views. The owner sets items directly and calls notifyDataSetChanged after each change.
 */
package wifi2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.ArrayList;

public final class WifiDetailInfoAdapter extends RecyclerView.Adapter<WifiDetailInfoViewHolder> {
    /**
     * Must be set before the adapter is attached, because getItemCount reads its size.
     */
    public ArrayList<Pair<String, String>> items;

    // Construction
    public WifiDetailInfoAdapter() {
    }

    @Override
    public WifiDetailInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The RecyclerView adds the row itself, so it is not attached to the parent here.
        View view = inflater.inflate(R.layout.list_item_wifi_detail_info_layout, parent, false);
        return new WifiDetailInfoViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(WifiDetailInfoViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).first);
        holder.infoView.setText(items.get(position).second);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
