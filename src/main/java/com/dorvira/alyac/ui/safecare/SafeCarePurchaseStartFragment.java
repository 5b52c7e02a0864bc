package com.dorvira.alyac.ui.safecare;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AYBaseFragment;

/**
 * First page of the SafeCare purchase: the service is bought in the app store, and a purchase
 * made there is then checked from here.
 */
public class SafeCarePurchaseStartFragment extends AYBaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.safe_care_purchase_start_fragment, container, false);
        view.findViewById(R.id.safe_care_purchase_store).setOnClickListener(this);
        view.findViewById(R.id.safe_care_purchase_check).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.safe_care_purchase_check) {
            ((AYSafeCarePurchaseActivity) getActivity()).runPurchaseCheck();
            return;
        }
        String packageName = getActivity().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
