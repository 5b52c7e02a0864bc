/*
 * Shows the full Wi-Fi network list page. onCreate registers with the event hub and prepares
 * WifiController monitoring, and onDestroy undoes both. onCreateView wires the views, builds a
 * presenter for the total list with recommended sort and the sort spinner, and posts the first
 * load. onResume and the refresh icon start a Wi-Fi scan. List, connection and page-refresh events
 * reload the list, and onRefreshFinished switches between the list and an empty guide and updates
 * the count.
 */
package app.ui.wifigrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.dorvira.alyac.user_interface.popups.floating.FloatingFrameLayout;

import java.lang.annotation.Annotation;
import java.text.NumberFormat;

import analytics.ActionAnnotation;
import app.actions.ActionItem;
import app.cleaner.item.PageRegistry;
import app.event.EventType;
import app.model.HtmlUtils;
import app.navigation.BasePageFragment;
import app.navigation.FragmentClassRef;
import app.quanevia.action.WifiPageFragment;
import app.wifi.control.WifiController;
import event.bus.PageFragmentType;
import intents.SettingCategory;
import wifi.SortManager.SortType;

@FragmentClassRef(WifiPageFragment.class)
public class WifiListFragment extends BasePageFragment implements WifiListCallback {
	public RecyclerView recyclerView;
	public ViewGroup    emptyLayout;
	public TextView     countText;
	public Spinner      sortSpinner;

	public WifiListPresenter presenter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration spans onCreate to onDestroy, so events keep arriving while the view is
		// destroyed and rebuilt.
		EventTaxiHub.registerTaxiDestination(PageFragmentType.WifiListPageFragment, this);
		WifiController.INSTANCE.prepareMonitorable();
	}

	@Override
	public int getTitleStringId() {
		return R.string.wifi_list_title;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_page_wifi_list_layout;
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
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			return null;
		}

		countText = rootView.findViewById(R.id.text_view_wifi_list_count);
		emptyLayout = rootView.findViewById(R.id.linear_layout_empty);
		recyclerView = rootView.findViewById(R.id.recycler_view_wifi_list);
		sortSpinner = rootView.findViewById(R.id.spinner_wifi_list_sort_type);

		FloatingFrameLayout floatingFrameLayout = rootView.findViewById(R.id.floating_frame_layout);

		View wifiRefreshImageView = rootView.findViewById(R.id.Image_view_wifi_refresh);
		wifiRefreshImageView.setOnClickListener(new WifiRefreshClickListener(this));

		// A new presenter is made each time the view is built, bound to the new RecyclerView.
		this.presenter = new WifiListPresenter(this.recyclerView, this, WifiListPresenter.WifiListType.TOTAL_LIST);
		presenter.init(this.getContext(), SortType.SORT_RECOMMEND, sortSpinner);

		// Posted to run on the UI thread after onCreateView returns, not during view creation.
		this.recyclerView.post(new WifiListPostRunnable(this));

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		EventTaxiHub.unregisterTaxiDestination(PageFragmentType.WifiListPageFragment, this);

		WifiController.INSTANCE.releaseMonitorable();
	}

	@Override
	public void onResume() {
		super.onResume();

		// A scan is started again on every return to the page.
		WifiController.INSTANCE.doScanWifi();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onEvent(Event event) {
		super.onEvent(event);

		EventType type = event.type;
		if ((type == EventType.WifiListChanged || type == EventType.WifiConnectionChanged
				|| type == EventType.RefreshPageFragment) && this.presenter != null) {
			this.presenter.refreshWifiList();
		}
	}

	public void onWifiRefreshClick() {
		WifiController.INSTANCE.doScanWifi();

		new WifiListFragmentAction().startAction(new Event(EventType.OnBtnClicked));
	}

	@ActionAnnotation
	public class WifiListFragmentAction extends ActionItem {
	}

	@Override
	public void onSortFinished() {
	}

	@Override
	public void onRefreshFinished() {
		// Guards against a refresh that finishes after the fragment left its activity, when
		// getString would throw and getContext would return null.
		if (this.isAdded()) {
			if (this.presenter.getItemCount() == 0) {
				this.recyclerView.setVisibility(View.GONE);

				PageRegistry registry = new PageRegistry();
				// The empty guide shows the title of the Wi-Fi connection info page from
				// PageRegistry, with its other two texts left empty.
				showEmptyGuide(
						registry.get(this.getContext(), SettingCategory.WifiConnectionInfo).getTitleText(this.getContext()),
						"",
						"");
				this.emptyLayout.setVisibility(View.VISIBLE);
			} else {
				this.recyclerView.setVisibility(View.VISIBLE);
				this.emptyLayout.setVisibility(View.GONE);
			}

			// The count uses the default locale's number format, e.g. 1234 becomes 1,234 in
			// English, and is put into the HTML string resource.
			countText.setText(HtmlUtils.fromHtml(getString(R.string.list_total_count, NumberFormat.getInstance().format(this.presenter.getItemCount()))));
		}
	}
}
