package com.dorvira.alyac.ui.license;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.TabFragment;

/**
 * First page of the older licence screen: the state of the stored licence, with the ways to get
 * one (register a key, purchase).
 */
public class LicenseEntryFragment extends TabFragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.license_entry_fragment, container, false);
		view.findViewById(R.id.license_entry_register).setOnClickListener(this);
		view.findViewById(R.id.license_entry_purchase).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Read again on every return, so a key registered meanwhile shows.
		TextView status = getView().findViewById(R.id.license_entry_status);
		status.setText(PurchaseFragment.describeLicense(getActivity()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.license_entry_register) {
			startActivity(new Intent(getActivity(), AYLicenseRegistrationActivity.class));
		} else if (v.getId() == R.id.license_entry_purchase) {
			startActivity(new Intent(getActivity(), AYPurchaseActivity.class));
		}
	}
}
