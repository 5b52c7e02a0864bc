/*
 * Handles a tap in the Wi-Fi more-menu popup. The tapped position picks the matching
 * SuggestionItem, which is started with a button-click event carrying the shared parameters, and
 * the popup is then dismissed. Positions must line up with the order of the popup's titles.
 */
package app.ui.wifigrade;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;

import com.dorvira.alyac.event.Event;

import java.util.List;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamMap;

public final class WifiMenuItemClickListener implements AdapterView.OnItemClickListener {
	public final List items;
	public final ParamMap extras;
	public final ListPopupWindow popupWindow;

	public WifiMenuItemClickListener(List items, ParamMap extras, ListPopupWindow popupWindow) {
		this.items = items;
		this.extras = extras;
		this.popupWindow = popupWindow;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SuggestionItem item = (SuggestionItem) items.get(position);
		item.startAction(new Event(EventType.OnBtnClicked, extras));
		popupWindow.dismiss();
	}
}
