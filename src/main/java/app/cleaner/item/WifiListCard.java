/*
 * Wi-Fi list card with title and summary from resources and an empty status. The button text is
 * null rather than the empty string several other cards return.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

public final class WifiListCard implements DisplayItem {
    @Override public CharSequence getTitleText(Context context) {
        return context.getString(R.string.wifi_list_title);
    }
    @Override public CharSequence getStatusText(Context context) {
        return "";
    }
    @Override public CharSequence getSummary(Context context) {
        return context.getString(R.string.wifi_list_summary);
    }
    @Override public CharSequence getButtonText(Context context) {
        return null;
    }
}
