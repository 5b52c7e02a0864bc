/*
 * Drives a Wi-Fi network RecyclerView for the full or the recommended list. init creates the
 * WifiListAdapter and fills the sort type table; the three-argument form also sets up the sort
 * spinner. Refreshes and re-sorts run on pool threads. Row clicks start favorite, connection or
 * detail-page actions carrying the network, and send analytics labels chosen by list type.
 */
package app.ui.wifigrade;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import analytics.ActionAnnotation;
import app.actions.ActionItem;
import app.actions.SuggestionItem;
import app.cleaner.item.PageRegistry;
import app.debug.BackgroundTask;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.util4.VersionChecks;
import app.wifi.WifiNetworkInfo;
import app.wifi.control.WifiController;
import app.wifi.ui.WifiListAdapter;
import app.wifi.ui.WifiListItemClickListener;
import intents.ActionType;
import popup.MenuPopupFactory;
import wifi.SortManager.SortType;

public class WifiListPresenter implements AdapterView.OnItemSelectedListener, WifiListItemClickListener {
	public Context context;

	public final RecyclerView recyclerView;
	public final ArrayList<SortType> sortTypes = new ArrayList<>();
	public final WifiListType listType;

	/**
	 * May be null; WifiSortTask checks for null before calling it.
	 */
	public WifiListCallback listener = null;
	public WifiListAdapter adapter;

	/**
	 * Like setLimitCount and showListNumber, this works only after init has created the adapter.
	 */
	public int getItemCount() {
		return adapter.getItemCount();
	}

	public WifiListPresenter(RecyclerView recyclerView, WifiListCallback listener, WifiListType listType) {
		this.recyclerView = recyclerView;
		this.listener = listener;
		this.listType = listType;
	}

	public void setLimitCount(int limit) {
		this.adapter.setLimitCount(limit);
	}

	public void showListNumber(boolean show) {
		this.adapter.showListNumber(show);
	}

	public void init(Context context, SortType sortType, Spinner spinner) {
		init(context, sortType);

		// With a null spinner, only the adapter and layout are set up.
		if (spinner != null) {
			// The order of the entries in the resource array must match sortTypes, because
			// onItemSelected maps the spinner position to a list index.
			ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this.context, R.array.wifi_list_sort_type_menu,
					R.layout.controlbar_spinner_item);
			spinnerAdapter.setDropDownViewResource(R.layout.common_spinner_dropdown_item);
			spinner.setAdapter(spinnerAdapter);
			// Android reports the spinner's initial selection, position 0 or SORT_RECOMMEND, to
			// this listener; when init got that same sort, as WifiListFragment passes, no re-sort
			// runs.
			spinner.setOnItemSelectedListener(this);
		}
	}

	public void init(Context context, SortType sortType) {
		this.context = context;

		this.adapter = new WifiListAdapter(this);
		this.adapter.setSortType(sortType);

		this.recyclerView.setAdapter(this.adapter);
		this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
		this.recyclerView.setHasFixedSize(true);

		// Order matches the entries of the sort type spinner
		sortTypes.add(SortType.SORT_RECOMMEND);
		sortTypes.add(SortType.SORT_RSSI);
		sortTypes.add(SortType.SORT_FAVORITE);
		sortTypes.add(SortType.SORT_PROTECT_LEVEL);
		sortTypes.add(SortType.SORT_PROTECT_LEVEL_REVERSE_ORDER);
		sortTypes.add(SortType.SORT_CONNECT_HISTORY_COUNT);

	}

	public void refreshWifiList() {
		// THREAD_POOL_EXECUTOR lets the refresh run in parallel instead of queuing on AsyncTask's
		// default serial executor.
		new BackgroundTask(this, 2).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes sortTypes, e.g. position 1 is SORT_RSSI; choosing the current sort
		// again does nothing.
		Object object = this.sortTypes.get(position);
		SortType type = (SortType) object;
		if (this.adapter.getSortType() != type) {
			ParamMap params = new ParamMap();
			params.put(ParamKey.Type, type);
			// Sorts on a pool thread; WifiSortTask then updates the adapter and calls
			// onSortFinished on the UI thread.
			new WifiSortTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, type);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onClickFavorite(View v, WifiNetworkInfo item) {
		// v must be the row's CheckableImageView, or the cast fails.
		CheckableImageView favoriteButton = (CheckableImageView) v;

		ParamMap params = new ParamMap(this.getClass());
		params.put(ParamKey.WifiInfo, item);
		params.put(ParamKey.Type, this.listType);

		ActionType.ToggleWifiFavoriteNetwork.getItem().startAction(new Event(EventType.OnBtnClicked, params));

		// The star shows item.isFavorite() as read right after the toggle action was started.
		favoriteButton.setChecked(item.isFavorite());
	}


	@Override
	public void onClickItemBody(View v, WifiNetworkInfo item) {
		ParamMap params = new ParamMap(this.getClass());
		params.put(ParamKey.WifiInfo, item);

		// When isOverQ is true, a tap only toggles Wi-Fi; otherwise it opens a connection dialog,
		// or the enable-Wi-Fi dialog when Wi-Fi is off.
		if (VersionChecks.isOverQ()) {
			WifiController.INSTANCE.toggleWifi();
		} else {
			if (WifiController.INSTANCE.isWifiEnable()) {
				ActionType.ShowWifiConnectionDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
			} else {
				ActionType.ShowWifiConnectionEnableDialog.getItem().startAction(new Event(EventType.OnBtnClicked, params));
			}
		}

		new WifiListTouchAction().startAction(new Event(EventType.OnBtnClicked));
	}

	@Override
	public void onClickMoreMenu(View v, WifiNetworkInfo item) {
		final ParamMap params = new ParamMap(this.getClass());
		Bundle extras = new Bundle();
		// The detail page gets the network as a Bundle extra under EXTRA_KEY_WIFI_INFO, together
		// with the list type.
		extras.putSerializable("EXTRA_KEY_WIFI_INFO", item);
		params.put(ParamKey.IntentExtra, extras);
		params.put(ParamKey.Type, this.listType);
		// There is one menu entry, the detail page action; titles are built in the same order, so
		// a clicked position indexes items directly.
		List items = Collections.singletonList(ActionType.ShowWifiDetailPage.getItem());
		ArrayList titles = new ArrayList(items.size());
		Iterator iterator = items.iterator();
		CharSequence title;

		// Collects one page title per action; once the iterator is empty, it builds the popup
		// adapter, anchors the popup to v and shows it.
		while (true) {
			if (!iterator.hasNext()) {
				ArrayAdapter menuAdapter = new ArrayAdapter<CharSequence>(this.context, R.layout.menu_popup_item, (CharSequence[]) titles.toArray(new CharSequence[0]));
				ListPopupWindow popupWindow = MenuPopupFactory.getMenuPopup(v, menuAdapter, 0, 0);

				popupWindow.setOnItemClickListener(new WifiMenuItemClickListener(items, params, popupWindow));
				popupWindow.show();
				break;
			}

			SuggestionItem item2 = (SuggestionItem) iterator.next();
			title = (new PageRegistry()).get(v.getContext(), item2.getItemType())
					.getTitleText(v.getContext());
			titles.add(title.toString());
		}

		// Sent as soon as the popup is shown, whether or not an entry is then chosen.
		new WifiListMoreAction().startAction(new Event(EventType.OnBtnClicked));
	}

	@ActionAnnotation
	public class WifiListTouchAction extends ActionItem {
		@Override
		public String getCustomLabel(Event event, Annotation annotation) {
			// The label follows the list type; if listType is neither value, the label is null.
			if (listType == WifiListType.RECOMMEND_LIST) {
				return "WF_652_SM_List_Touch";
			} else if (listType == WifiListType.TOTAL_LIST) {
				return "WF_654_List_Touch";
			}

			return null;
		}
	}

	@ActionAnnotation
	public class WifiListMoreAction extends ActionItem {
		@Override
		public String getCustomLabel(Event event, Annotation annotation) {
			if (listType == WifiListType.RECOMMEND_LIST) {
				return "WF_652_SM_List_More";
			} else if (listType == WifiListType.TOTAL_LIST) {
				return "WF_654_List_More";
			}

			return null;
		}
	}

	public enum WifiListType {
		TOTAL_LIST,
		RECOMMEND_LIST,
	}
}
