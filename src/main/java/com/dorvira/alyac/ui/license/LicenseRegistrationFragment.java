package com.dorvira.alyac.ui.license;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.TabFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.license.LicenseManager;
import app.license.LicenseProduct;
import app.license.LicenseStatus2;
import app.license2.ProductInfo;
import app.license4.LicenseProvider;
import app.license4.LicenseStore;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;

/**
 * Licence key registration of the older licence screen. The key typed into four fields is joined
 * with "-" and checked with the licence SDK, as the settings' registry page does; only a key that
 * the SDK reports as a valid premium licence is stored.
 */
public class LicenseRegistrationFragment extends TabFragment implements View.OnClickListener {
	private List<EditText> inputs;
	private TextView invalidText;
	private RegisterTask registerTask;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_page_license_registry, container, false);
		inputs = Arrays.asList((EditText) view.findViewById(R.id.licenseInput1), (EditText) view.findViewById(R.id.licenseInput2),
				(EditText) view.findViewById(R.id.licenseInput3), (EditText) view.findViewById(R.id.licenseInput4));
		invalidText = view.findViewById(R.id.text_view_invalid);
		invalidText.setText(R.string.license_registration_invalid);
		invalidText.setVisibility(View.GONE);
		TextView button = view.findViewById(R.id.button);
		button.setText(R.string.license_registration_button);
		button.setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder(25);
		for (EditText input : inputs) {
			sb.append(input.getText().toString()).append('-');
		}
		sb.deleteCharAt(sb.length() - 1);
		// Four groups of four characters and three dashes.
		if (sb.length() < 19 || (registerTask != null && registerTask.getStatus() != AsyncTask.Status.FINISHED)) {
			return;
		}
		registerTask = new RegisterTask(getActivity().getApplicationContext());
		registerTask.execute(sb.toString().toUpperCase(Locale.getDefault()));
	}

	private final class RegisterTask extends AsyncTask<String, Void, LicenseStatus2> {
		private final Context context;

		RegisterTask(Context context) {
			this.context = context;
		}

		@Override
		protected LicenseStatus2 doInBackground(String... params) {
			String licenseKey = params[0];
			try {
				LicenseManager.INSTANCE.initialize(context, licenseKey);
				LicenseStatus2 state = LicenseManager.INSTANCE.getLicenseState(LicenseProduct.PREMIUM);
				ProductInfo productInfo = LicenseManager.INSTANCE.getProductInfo(LicenseProduct.PREMIUM);
				if (state == LicenseStatus2.Normal && productInfo != null) {
					LicenseStore license = LicenseProvider.getLicense(context);
					license.setLicenseType(LicenseStore.LicenseType.PREMIUM_APP);
					license.licenseKey.setValue(licenseKey);
					license.licenseDaysLeft.setValue(productInfo.getRemainingExpirationDays());
					license.licenseEndTime.setValue(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(productInfo.getExpirationDate()).getTime());
					CommonPreferences.INSTANCE.setPremium(true);
					AppSettings.INSTANCE.setPremiumMenuVisible(true);
				}
				return state;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(LicenseStatus2 state) {
			if (state == null) {
				Toast.makeText(context, R.string.premium_key_registry_network_error, Toast.LENGTH_SHORT).show();
			} else if (state == LicenseStatus2.Normal) {
				Toast.makeText(context, R.string.premium_key_registry_result_success, Toast.LENGTH_SHORT).show();
				if (getActivity() != null) {
					getActivity().finish();
				}
			} else if (state == LicenseStatus2.Expired) {
				Toast.makeText(context, R.string.premium_key_registry_expiration, Toast.LENGTH_SHORT).show();
			} else if (state == LicenseStatus2.Unregistered) {
				if (invalidText != null) {
					invalidText.setVisibility(View.VISIBLE);
				}
			} else {
				Toast.makeText(context, R.string.premium_key_registry_input_error, Toast.LENGTH_SHORT).show();
			}
		}
	}
}
