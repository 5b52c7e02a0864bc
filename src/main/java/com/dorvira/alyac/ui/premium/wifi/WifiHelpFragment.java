package com.dorvira.alyac.ui.premium.wifi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.TabFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab of the Wi-Fi screen: how to tell a safe network, over the list of networks with their
 * security.
 */
public class WifiHelpFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wifi_help_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanned again on every return to the screen.
        List<String> rows = new ArrayList<>();
        for (WifiListItem item : WifiListFragment.loadItems(getActivity())) {
            rows.add(getString(R.string.wifi_list_row, item.getSsid(), item.getCapabilities()));
        }
        ListView list = getView().findViewById(R.id.wifi_help_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows));
    }
}
