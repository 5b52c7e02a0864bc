package com.dorvira.alyac.ui.license.opensource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorvira.alyac.ui.helper.TabFragment;

/**
 * Open-source licence page of the older screens: the bundled licence file, the same one the
 * settings' page shows.
 */
public class OpenSourceLicenseFragment extends TabFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView view = new WebView(getActivity());
        view.loadUrl(app.settings2.OpenSourceLicenseFragment.LICENSE_FILE_URL);
        return view;
    }
}
