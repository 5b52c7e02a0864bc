package com.dorvira.alyac.ui.license;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.ui.helper.TabFragment;

import app.license4.LicenseProvider;

/**
 * Purchase page of the older licence screen: the state of the stored licence, the app's store
 * page where the licence is bought, and the key registration for a bought key.
 */
public class PurchaseFragment extends TabFragment implements View.OnClickListener {

	/** The stored licence in words: licensed until its end date, or none. */
	static String describeLicense(Context context) {
		if (!LicenseManager.getInstance(context).isLicensed()) {
			return context.getString(R.string.license_entry_status_unlicensed);
		}
		Object end = LicenseProvider.getLicense(context).getLicenseEndTime().getValue();
		long endTime = end instanceof Long ? (Long) end : 0L;
		return context.getString(R.string.license_entry_status_licensed, DateFormat.getDateFormat(context).format(endTime));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.license_purchase_fragment, container, false);
		view.findViewById(R.id.license_purchase_store).setOnClickListener(this);
		view.findViewById(R.id.license_purchase_register).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		TextView status = getView().findViewById(R.id.license_purchase_status);
		status.setText(describeLicense(getActivity()));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.license_purchase_store) {
			String packageName = getActivity().getPackageName();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
			} catch (ActivityNotFoundException e) {
				// No store app: the store's web page.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
			}
		} else if (v.getId() == R.id.license_purchase_register) {
			startActivity(new Intent(getActivity(), AYLicenseRegistrationActivity.class));
		}
	}
}
