/*
 * Shows title and value pairs as rows in a RecyclerView, one row per pair. Each row is inflated
 * from the detail info item layout, and binding puts the pair's first part in the title view and
 * its second part in the info view.
 */
package app.ui.wifigrade;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

import java.util.ArrayList;

public final class WifiDetailInfoAdapter extends RecyclerView.Adapter<WifiDetailInfoViewHolder> {
	/**
	 * Raw list of Pair objects with CharSequence parts; the casts in onBindViewHolder fail on any
	 * other element type.
	 */
	public ArrayList items;

	@Override
	public int getItemCount() {
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(WifiDetailInfoViewHolder holder, int position) {
		holder.titleView.setText((CharSequence) ((Pair) this.items.get(position)).first);
		holder.infoView.setText((CharSequence) ((Pair) this.items.get(position)).second);
	}

	@Override
	public WifiDetailInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_wifi_detail_info_layout, parent, false);
		return new WifiDetailInfoViewHolder(this, view);
	}
}
