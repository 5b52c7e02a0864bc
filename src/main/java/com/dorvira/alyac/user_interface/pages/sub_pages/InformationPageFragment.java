/*
 * Shows an information page. The version label reads "v" plus the installed package's version
 * name, and the contact button starts the ShowContactUs action. BasePageFragment supplies the view
 * from getLayoutResId, and ButterKnife must bind before mTextVersion is used. Analytics hooks
 * return an empty label and null parameters, and incoming events are ignored.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.navigation.BasePageFragment;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.event.EventType;

import intents.ActionType;
import app.log.Logger2;

public class InformationPageFragment extends BasePageFragment {

	@BindView(R.id.text_view_version)
	TextView mTextVersion;

	/**
	 * Needs an attached activity. If the package lookup throws NameNotFoundException, it logs the
	 * error and returns null.
	 */
	public String getVersionName() {
		try {
			return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.exception(e);
		}
		return null;
	}

	@OnClick(R.id.button_contact_us)
	public void onClickContacUs() {
		// The button press is passed to the contact action as an OnBtnClicked event.
		ActionType.ShowContactUs.getItem().startAction(new Event(EventType.OnBtnClicked));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// With no view there is nothing to bind, so the binding step and the label update are
		// skipped.
		if (view == null) {
			return null;
		}

		ButterKnife.bind(this, view);

		// A version name of 2.1.0 shows as v2.1.0; a null name from getVersionName shows as vnull.
		mTextVersion.setText("v" + getVersionName());

		return view;
	}

	@Override
	public int getLayoutResId() {
		return R.layout.fragment_page_infomation;
	}

	@Override
	public int getTitleStringId() {
		return R.string.page_title_information;
	}

	@Override
	public String getCustomLabel(Event event, Annotation homeLabel) {
		return "";
	}

	@Override
	public Bundle getParameter(Event event, Annotation homeLabel) {
		return null;
	}

	@Override
	public void onEvent(Event event) {

	}
}
