package com.dorvira.alyac.ui.premium.wifi;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AYBaseActivity;
import com.dorvira.alyac.ui.helper.TabFragment;

/**
 * Tab of the connected-network screen: the network held by the screen's WifiListFragment, its
 * security, signal, channel and past connections.
 */
public class WifiConnectedFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wifi_connected_fragment, container, false);
        WifiListItem item = ((WifiListFragment) ((AYBaseActivity) getActivity()).getModelFragment()).getWifiItem();
        if (item == null) {
            return view;
        }
        ((TextView) view.findViewById(R.id.wifi_connected_ssid)).setText(item.getSsid());
        ((TextView) view.findViewById(R.id.wifi_connected_security)).setText(getString(R.string.wifi_connected_security, item.getCapabilities()));
        ((TextView) view.findViewById(R.id.wifi_connected_signal)).setText(getString(R.string.wifi_connected_signal, item.getSignalLevel(), item.getChannel()));
        String last = item.getConnectionTime() == 0 ? "-" : DateFormat.getDateFormat(getActivity()).format(item.getConnectionTime());
        ((TextView) view.findViewById(R.id.wifi_connected_history)).setText(getString(R.string.wifi_connected_history, item.getConnectionCount(), last));
        return view;
    }
}
