package com.dorvira.alyac.ui.safecare;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AYBaseActivity;
import com.dorvira.alyac.ui.helper.AYBaseFragment;

/**
 * Body of the SafeCare main screen for the app stores other than Google Play: what the service
 * is, and the ways to buy it or to check a purchase.
 */
public class SafeCareDefaultBodyFragment extends AYBaseFragment implements View.OnClickListener {

    protected int getDescriptionId() {
        return R.string.safe_care_body_default_text;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.safe_care_body_fragment, container, false);
        ((TextView) view.findViewById(R.id.safe_care_body_text)).setText(getDescriptionId());
        view.findViewById(R.id.safe_care_body_purchase).setOnClickListener(this);
        view.findViewById(R.id.safe_care_body_check).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        SafeCareMainFragment main = (SafeCareMainFragment) ((AYBaseActivity) getActivity()).getContentFragment();
        main.startPurchase(v.getId() == R.id.safe_care_body_check ? 11 : 10, -1);
    }
}
