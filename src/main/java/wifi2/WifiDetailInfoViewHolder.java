/*
 * Holds the title and value text views of one detail-grid row, looked up once when the row view is
 * created.
 */
package wifi2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;

public class WifiDetailInfoViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView infoView;

    // Construction
    public WifiDetailInfoViewHolder(WifiDetailInfoAdapter adapter, View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.text_view_info_title);
        infoView = itemView.findViewById(R.id.text_view_info);
    }
}
