/*
 * Shows the Wi-Fi preference page as a card page. Its cards come from one WifiManageMenuAdapter
 * made with the fragment and returned on every getCardAdapter call. The page reports an empty
 * analytics label and no parameters.
 */
package app.ui.wifigrade;

import android.os.Bundle;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.card.EventBusStop;
import app.navigation.BaseCardViewPageFragment;
import app.wifi.ui.WifiManageMenuAdapter;

public class WifiPreferenceFragment extends BaseCardViewPageFragment {
	public final WifiManageMenuAdapter pageAdapter = new WifiManageMenuAdapter();

	@Override
	public int getTitleStringId() {
		return R.string.wifi_preference_title;
	}

	@Override
	public String getCustomLabel(Event event, Annotation annotation) {
		return "";
	}

	@Override
	public Bundle getParameter(Event event, Annotation annotation) {
		return null;
	}

	@Override
	public final EventBusStop getCardAdapter() {
		return this.pageAdapter;
	}
}
