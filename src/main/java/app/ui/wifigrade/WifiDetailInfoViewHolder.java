/*
 * Holds the title and value TextViews of one detail info row, looked up once when the row view is
 * created so that binding does no view lookups.
 */
package app.ui.wifigrade;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

public class WifiDetailInfoViewHolder extends RecyclerView.ViewHolder {
	public final TextView titleView;
	public final TextView infoView;


	public WifiDetailInfoViewHolder(WifiDetailInfoAdapter adapter, View itemView) {
		super(itemView);

		this.titleView = itemView.findViewById(R.id.text_view_info_title);
		this.infoView = itemView.findViewById(R.id.text_view_info);

	}
}
