/*
 * Shows details for one Wi-Fi network passed in the fragment arguments. onCreate reads the
 * network, onCreateView binds the views and the ad slot, and onViewCreated fills the header,
 * grade, signal icon, SSID and an info list. onViewCreated then starts a history loader for the
 * same SSID and BSSID, with this fragment as its listener. onFinishedRefreshHistoryData appends
 * the last-use date and use count rows to the info list, so the info adapter must exist before the
 * loader is refreshed.
 */
package app.ui.wifigrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import ad.mediation.MediationAdPlacement;
import app.navigation.BasePageFragment;
import app.dispatch7.ObjectSupplier;
import app.resource.ResourceUtils;
import app.util4.WifiUtils;
import app.wifi.WifiHelper;
import app.wifi.WifiNetworkInfo;
import app.wifi.icon.WifiSecuredSignalIcon;
import app.wifi.ui.WifiHistoryItem;
import app.wifi.ui.WifiHistoryListAdapter;
import app.wifi3.HistoryDateLabel;
import app.wifi3.SecurityLevelLabel;
import app.wifi5.WifiCardResolver;
import ui.recyclerview.decor.EdgeSpacingDecoration;

public class WifiDetailFragment extends BasePageFragment implements HistoryRefreshListener {
    public static final String EXTRA_KEY_WIFI_INFO = "EXTRA_KEY_WIFI_INFO";

    /**
     * Set once in onCreate and read without a null check in onViewCreated, so the arguments must
     * carry it.
     */
    public @Nullable WifiNetworkInfo wifiInfo = null;

    public TextView noHistoryText;
    public CustomHeaderBarLayout headerBar;
    public ImageView signalIcon;
    public TextView ssidText;
    public TextView gradeTitleText;
    public TextView gradeText;
    public RecyclerView infoRecycler;
    public RecyclerView historyRecycler;
    public WifiDetailInfoAdapter infoAdapter;
    public WifiHistoryListAdapter historyAdapter;

    /**
     * Supplies the colour resources for the grade text, the grade title and the signal icon
     * background.
     */
    public final WifiCardResolver descriptionProvider = new WifiCardResolver();
    public final WifiSecuredSignalIcon signalIconProvider = new WifiSecuredSignalIcon();
    public final SecurityLevelLabel securityLabeler = new SecurityLevelLabel();

    @Override
    public int getTitleStringId() {
        return R.string.empty_text;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_wifi_detail_guide;
    }

    @Nullable
    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        return null;
    }

    @Nullable
    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle holding a serializable WifiNetworkInfo under EXTRA_KEY_WIFI_INFO.
        wifiInfo = (WifiNetworkInfo) getArguments().getSerializable(EXTRA_KEY_WIFI_INFO);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class produced no view, none of the lookups below run and the view fields
        // stay null.
        if(rootView == null) {
            return null;
        }

        headerBar = (CustomHeaderBarLayout) rootView.findViewById(R.id.layout_custom_header_bar);
        signalIcon = (ImageView) rootView.findViewById(R.id.image_view_wifi_signal_icon);
        ssidText = (TextView) rootView.findViewById(R.id.text_view_wifi_detail_dialog_ssid);
        infoRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_wifi_detail_dialog_info);
        historyRecycler = (RecyclerView) rootView.findViewById(R.id.recycler_view_wifi_detail_dialog_history);
        noHistoryText = (TextView) rootView.findViewById(R.id.text_view_wifi_no_history);
        gradeText = (TextView) rootView.findViewById(R.id.text_view_wifi_detail_grade);
        gradeTitleText = (TextView) rootView.findViewById(R.id.text_view_wifi_detail_grade_title);
        DisplayAdLayout disPlayAdLayout = (DisplayAdLayout) rootView.findViewById(R.id.display_ad_layout);
        // Ties the ad layout on this page to the Wi-Fi detail placement.
        disPlayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.WiFiDetail));
        return rootView;
    }

    @Override
    public void onFinishedRefreshHistoryData() {

        // Called back by the history loader. It uses historyAdapter and infoAdapter, both created
        // in onViewCreated, and each call appends rows without removing earlier ones.
        if(historyAdapter.getItemCount() == 0) {
            noHistoryText.setVisibility(View.VISIBLE);
        } else {
            noHistoryText.setVisibility(View.GONE);
            // The timestamp of the adapter's first item is shown as the last-use date; a null item
            // adds no date row.
            WifiHistoryItem historyItem = (WifiHistoryItem) historyAdapter.getItem(0);
            if(historyItem != null) {
                infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_detail_security_last_using_date), new HistoryDateLabel().get(getContext(), historyItem.getHistoryItemInfo().timestamp)));
                infoAdapter.notifyDataSetChanged();
            }
        }
        // The count row is added whether or not history exists. For example, 3 items give the
        // wifi_connection_count plural for 3, while 0 items give the plural for 0 and the
        // no-history text stays visible.
        infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_detail_security_last_using_count), ResourceUtils.getQuantityString(getContext(), R.plurals.wifi_connection_count, historyAdapter.getItemCount())));
        infoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The close callback is a Kotlin function returning Unit, hence the explicit
        // Unit.INSTANCE.
        headerBar.setOnClickClose(() -> {
            popBackStackFragment();
            return kotlin.Unit.INSTANCE;
        });
        headerBar.setTitle(getString(R.string.empty_text));

        // The label comes from the capabilities string; both grade texts take the colour of the
        // description resolved for this network.
        gradeText.setText(securityLabeler.get(requireContext(), wifiInfo.getCapabilities()));
        gradeText.setTextColor(getResources().getColor(descriptionProvider.getWifiDescriptionWithConnected(requireContext(), wifiInfo).getColor()));

        gradeTitleText.setTextColor(getResources().getColor(descriptionProvider.getWifiDescriptionWithConnected(requireContext(), wifiInfo).getColor()));

        //생성
        infoAdapter = new WifiDetailInfoAdapter();
        infoAdapter.items = new ArrayList<>();

        // Password row: a password-requiring capability is checked before EAP, so if both match,
        // the using-password text wins; otherwise it falls back to the no-password text.
        int resId = R.string.wifi_detail_no_password;
        if (WifiUtils.isRequirePassword(wifiInfo.getCapabilities())) {
            resId =  R.string.wifi_detail_using_password;
        } else if (WifiUtils.isEapAuthType(wifiInfo.getCapabilities())) {
            resId = R.string.wifi_detail_eap_password;
        }

        infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_password), getContext().getString(resId)));
        infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_detail_speed_protocol), WifiUtils.getWifiSecurityString(wifiInfo.getCapabilities())));

        // The link speed row appears only when the device is connected to this exact SSID and
        // BSSID. It is formatted from the live connection's speed with the Mbps unit.
        if(WifiHelper.isConnectedWifi(getContext(), wifiInfo.getSSID(), wifiInfo.getBSSID())) {
            infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_detail_speed_title), getContext().getString(R.string.wifi_detail_speed, WifiHelper.getConnectionInfo(getContext()).getLinkSpeed(),"Mbps")));
        }
        infoRecycler.setAdapter(infoAdapter);
        // A one-column grid, so the info rows stack vertically with the configured row spacing
        // between them.
        GridLayoutManager infoLayoutManager = new GridLayoutManager(getContext(), 1);
        infoRecycler.setLayoutManager(infoLayoutManager);
        infoRecycler.setHasFixedSize(true);
        infoRecycler.addItemDecoration(new EdgeSpacingDecoration(1,(int)ResourceUtils.getDimension(getContext(), R.dimen.wifi_detail_info_grid_row_spacing), false));

        //Signal Icon
        signalIcon.setImageDrawable(signalIconProvider.get(requireContext(), wifiInfo));
        signalIcon.setBackgroundTintList(getResources().getColorStateList(descriptionProvider.getWifiBarColor(requireContext(), wifiInfo)));

        ssidText.setText(wifiInfo.getSSID());

        //History
        noHistoryText.setVisibility(View.VISIBLE);
        // noHistoryText was just made visible; only the refresh callback hides it, once the
        // adapter has items.
        historyAdapter = new WifiHistoryListAdapter();
        WifiHistoryLoader historyLoader = new WifiHistoryLoader(historyAdapter, this);
        historyLoader.setTargetSsid(wifiInfo.getSSID());
        historyLoader.setTargetBssid(wifiInfo.getBSSID());
        // The loader is handed this fragment as listener, and its callback writes to infoAdapter,
        // which is built earlier in this method.
        historyLoader.refreshHistoryData();
        historyRecycler.setAdapter(historyAdapter);
        LinearLayoutManager historyLayoutManager = new LinearLayoutManager(getContext());
        historyRecycler.setLayoutManager(historyLayoutManager);
        historyRecycler.setHasFixedSize(true);
    }
}
