/*
 * Turns taps on five finish-card buttons into deep links. onButtonClicked maps each button id to
 * one ActionType page and one alyac_deeplink URI, and executeLink sends an analytics action for
 * that page, then hands the URI to DeepLinkHandler. onBind must be called after construction so
 * ButterKnife attaches the click listeners through FinishCardViewBinder_ViewBinding. The nested
 * action class turns the page into the analytics parameter.
 */
package com.dorvira.alyac.user_interface.pages.progress;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.event.EventType;

import intents.ActionType;
import app.notify.DeepLinkHandler;

public class FinishCardViewBinder {

	@analytics.FirebaseEvent(label = "N204_GPush_Battery_B_View")
	public static class FinishCardAnalyticsAction extends app.actions.ActionItem {
		/**
		 * The page chosen by the tapped button; getParameter reads it to pick the analytics
		 * parameter.
		 */
		public final ActionType page;

		public FinishCardAnalyticsAction(ActionType page) {
			this.page = page;
		}

		/**
		 * Only a FirebaseEvent label gets a page-specific value. Any other annotation, or a page
		 * outside the five cases, leaves param null, and that null is still passed to getParam.
		 */
		@Override public Bundle getParameter(Event event, Annotation analyticsLabel) {
			String param = null;

			if (analyticsLabel instanceof analytics.FirebaseEvent) {
				switch (page) {
					case ShowStorageInfoPage:
						param = "Semi_Touch_Storage";
						break;

					case ShowAntiVirusStartPage:
						param = "Semi_Touch_Scan";
						break;

					case ShowBatteryOptimizePage:
						param = "Semi_Touch_Battery";
						break;

					case ShowMemoryCleaningPage:
						param = "Semi_Touch_Memory";
						break;

					case ShowFileCleaningPage:
						param = "Semi_Touch_Clean";
						break;
				}
			}

			return analytics.AnalyticsEvents.INSTANCE.getParam(param);
		}
	}

	public final View view;

	public FinishCardViewBinder(View view) {
		super();
		this.view = view;
	}

	public void onBind() {
		ButterKnife.bind(this, view);
	}

	@OnClick(value = {R.id.btn_clean, R.id.btn_memory, R.id.btn_antivirus, R.id.btn_battery, R.id.btn_storage_manage})
	public void onButtonClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_clean:
				executeLink(ActionType.ShowFileCleaningPage,
						Uri.parse("alyac_deeplink://clean_progressing"));
				break;

			case R.id.btn_battery:
				executeLink(ActionType.ShowBatteryOptimizePage,
						Uri.parse("alyac_deeplink://battery_progressing"));
				break;

			case R.id.btn_storage_manage:
				executeLink(ActionType.ShowStorageInfoPage,
						Uri.parse("alyac_deeplink://storage_info"));
				break;

			case R.id.btn_antivirus:
				executeLink(ActionType.ShowAntiVirusStartPage,
						Uri.parse("alyac_deeplink://scan_progressing"));
				break;

			case R.id.btn_memory:
				executeLink(ActionType.ShowMemoryCleaningPage,
						Uri.parse("alyac_deeplink://memory_progressing"));
				break;
		}
	}

	/**
	 * Does nothing unless both arguments are non-null and DeepLinkHandler accepts the URI.
	 * Analytics goes out first, so a rejected link is neither logged nor opened.
	 */
	private void executeLink(ActionType page, Uri deep) {
		if (page != null && deep != null) {
			if (DeepLinkHandler.isDeepLinkAction(deep)) {
				new FinishCardAnalyticsAction(page).startAction(new Event(EventType.SendAnalytics));

				// The intent carries only the data URI; no action or component is set before it is
				// handed to the handler.
				Intent intent = new Intent();
				intent.setData(deep);
				DeepLinkHandler.handleDeepLink(intent);
			}
		}
	}

}
