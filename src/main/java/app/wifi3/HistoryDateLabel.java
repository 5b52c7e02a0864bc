/*
 * Turns a Long timestamp into display text for a Wi-Fi history entry, showing the empty-history
 * string when the value is zero.
 */
package app.wifi3;

import android.content.Context;

import com.dorvira.alyac.R;

import provider.IconProvider;
import app.util4.DateUtils2;

public class HistoryDateLabel implements IconProvider<Long> {

	@Override
	public String get(Context context, Long data) {
		// Zero marks "no recorded date", so no date is formatted for it.
		if (data == 0l) {
			return context.getString(R.string.wifi_history_list_empty);
		} else {
			return DateUtils2.getBestDateTimePatten(data, "yyyy.MM.dd HH:mm");
		}
	}
}
