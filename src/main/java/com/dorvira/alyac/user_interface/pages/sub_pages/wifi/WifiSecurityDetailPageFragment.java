/*
 * Shows details for one Wi-Fi network, which arrives as a serialized WifiNetworkInfo argument.
 * onCreate reads the argument, onCreateView binds the views and sets the WiFiDetail ad placement,
 * and onViewCreated fills in the header, the security grade, the signal icon and SSID, and a list
 * of info rows. onViewCreated also starts a WifiHistoryLoader for the network's SSID and BSSID,
 * with this fragment as its callback. onFinishedRefreshHistoryData then appends a last-used date
 * and a connection count to the same info list, so it depends on infoAdapter already being set by
 * onViewCreated.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.wifi;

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

import app.navigation.BasePageFragment;
import au.SecurityGradeHelper;
import au.TimestampFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util4.WifiUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.wifi.adapter.WifiHistoryItem;

import er.WifiHistoryCallback;
import app.ui.wifigrade.WifiHistoryLoader;

import fr.WifiHistoryAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import app.wifi.WifiNetworkInfo;
import ju.WifiConnectionUtils;

import mc.ObriVex;

import app.resource.ResourceUtils;

import st.SignalIconProvider;

import tk.SpacingItemDecoration;

import ys.WifiDisplayHelper;

public class WifiSecurityDetailPageFragment extends BasePageFragment implements WifiHistoryCallback {
    /**
     * Bundle key under which a caller puts the WifiNetworkInfo; onCreate reads it with
     * getSerializable.
     */
    public static final String EXTRA_KEY_WIFI_INFO = "EXTRA_KEY_WIFI_INFO";

    @BindView(R.id.layout_custom_header_bar)
    CustomHeaderBarLayout mHeaderBarLayout;
    @BindView(R.id.image_view_wifi_signal_icon)
    ImageView mWifiSignalLevelIcon;
    @BindView(R.id.text_view_wifi_detail_dialog_ssid)
    TextView mTextViewSsid;
    @BindView(R.id.recycler_view_wifi_detail_dialog_info)
    RecyclerView mInfoRecyclerView;
    @BindView(R.id.recycler_view_wifi_detail_dialog_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_view_wifi_no_history)
    TextView mWifiNoHistoryTextView;
    @BindView(R.id.text_view_wifi_detail_grade)
    TextView mSubInfoSecurityText;
    @BindView(R.id.text_view_wifi_detail_grade_title)
    TextView mSubInfoSecurityTitleText;
    @BindView(R.id.display_ad_layout)
    DisplayAdLayout displayAdLayout;

    public WifiDetailInfoAdapter infoAdapter;

    public WifiHistoryAdapter historyAdapter;

    /**
     * Filled in onCreate; every use in onViewCreated assumes it is non-null by then.
     */
    public WifiNetworkInfo wifiInfo = null;

    public final WifiDisplayHelper wifiDisplayHelper = new WifiDisplayHelper();
    public final SignalIconProvider signalIconProvider = new SignalIconProvider();
    public final SecurityGradeHelper securityGradeHelper = new SecurityGradeHelper();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // The argument must be a serialized WifiNetworkInfo. onViewCreated dereferences wifiInfo
        // directly, so a caller has to supply it.
        wifiInfo = (WifiNetworkInfo)bundle.getSerializable(EXTRA_KEY_WIFI_INFO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            return null;
        }
        ButterKnife.bind(this, rootView);

        // Binding must come first, because displayAdLayout is one of the bound fields.
        displayAdLayout.setObriVex(new ObriVex(AdvertisementPlacementId.WiFiDetail));

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //Header Close
        mHeaderBarLayout.setOnClickClose(v -> getActivity().onBackPressed());
        //Header Title
        mHeaderBarLayout.setTitle(getString(R.string.empty_text));
        //상태값
        mSubInfoSecurityText.setText(securityGradeHelper.get(requireContext(), wifiInfo.getCapabilities()));
        // The grade text and its title share one colour, taken from
        // getWifiDescriptionWithConnected as a colour resource id and resolved through
        // getResources.
        mSubInfoSecurityText.setTextColor(getResources().getColor(wifiDisplayHelper.getWifiDescriptionWithConnected(requireContext(), wifiInfo).getColor()));
        mSubInfoSecurityTitleText.setTextColor(getResources().getColor(wifiDisplayHelper.getWifiDescriptionWithConnected(requireContext(), wifiInfo).getColor()));

        //Detail Info
        WifiDetailInfoAdapter adapter = new WifiDetailInfoAdapter();
        // This same list object is held by the adapter, so rows added here and later in
        // onFinishedRefreshHistoryData show up once the adapter is notified.
        ArrayList<Pair<String, String>> items = new ArrayList<>();
        adapter.items = items;
        int detailStringId;
        // Order matters: the password check runs first, so capabilities that satisfy both checks
        // get the password text rather than the EAP text.
        if (WifiUtils.isRequirePassword(wifiInfo.getCapabilities())) {
            detailStringId = R.string.wifi_detail_using_password;
        } else if (WifiUtils.isEapAuthType(wifiInfo.getCapabilities())) {
            detailStringId = R.string.wifi_detail_eap_password;
        } else {
            detailStringId = R.string.wifi_detail_no_password;
        }

        items.add(new Pair<>(getContext().getString(R.string.wifi_password), getContext().getString(detailStringId)));
        items.add(new Pair<>(getContext().getString(R.string.wifi_detail_speed_protocol), WifiUtils.getWifiSecurityString(wifiInfo.getCapabilities())));
        // The link-speed row is added only when this SSID/BSSID is the currently connected
        // network; for example, a speed of 433 is placed into wifi_detail_speed together with
        // "Mbps".
        if (WifiConnectionUtils.isConnectedWifi(getContext(), wifiInfo.getSSID(), wifiInfo.getBSSID())) {
            items.add(new Pair<>(getContext().getString(R.string.wifi_detail_speed_title), getContext().getString(R.string.wifi_detail_speed, WifiConnectionUtils.getConnectionInfo(getContext()).getLinkSpeed(), "Mbps")));
        }
        infoAdapter = adapter;
        mInfoRecyclerView.setAdapter(infoAdapter);
        // A one-column grid lays the rows out vertically; the decoration adds the row-spacing
        // dimension between rows.
        GridLayoutManager layoutManager2 = new GridLayoutManager(getContext(), 1);
        mInfoRecyclerView.setLayoutManager(layoutManager2);
        mInfoRecyclerView.setHasFixedSize(true);
        mInfoRecyclerView.addItemDecoration(new SpacingItemDecoration(1, (int) ResourceUtils.getDimension(getContext(), R.dimen.wifi_detail_info_grid_row_spacing), false));

        //SSID
        mWifiSignalLevelIcon.setImageDrawable(signalIconProvider.get(requireContext(), wifiInfo));
        mWifiSignalLevelIcon.setBackgroundTintList(getResources().getColorStateList(wifiDisplayHelper.getWifiBarColor(requireContext(), wifiInfo)));
        mTextViewSsid.setText(wifiInfo.getSSID());

        //History
        mWifiNoHistoryTextView.setVisibility(View.VISIBLE);
        historyAdapter = new WifiHistoryAdapter();
        WifiHistoryLoader presenter = new WifiHistoryLoader(historyAdapter, this);
        presenter.setTargetSsid(wifiInfo.getSSID());
        presenter.setTargetBssid(wifiInfo.getBSSID());
        // Loading starts here, and its completion arrives through onFinishedRefreshHistoryData.
        presenter.refreshHistoryData();

        mRecyclerView.setAdapter(historyAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public int getTitleStringId() {
        return R.string.empty_text;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_wifi_detail_guide;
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
    public void onFinishedRefreshHistoryData() {
        // With no history, only the count row is added below (with 0 through the plurals
        // resource); otherwise the date row comes first, followed by the count.
        if (historyAdapter.getItemCount() == 0) {
            mWifiNoHistoryTextView.setVisibility(View.VISIBLE);
        } else {
            mWifiNoHistoryTextView.setVisibility(View.GONE);
            //최근접속일
            WifiHistoryItem recentHistory = (WifiHistoryItem) historyAdapter.getItem(0);
            if (recentHistory != null) {
                infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_detail_security_last_using_date),
                        new TimestampFormatter().get(getContext(), recentHistory.getHistoryItemInfo().timestamp)));
                infoAdapter.notifyDataSetChanged();
            }
        }
        //최근접속횟수
        infoAdapter.items.add(new Pair<>(getContext().getString(R.string.wifi_detail_security_last_using_count),
                ResourceUtils.getQuantityString(getContext(), R.plurals.wifi_connection_count, historyAdapter.getItemCount())));
        infoAdapter.notifyDataSetChanged();

    }
}
