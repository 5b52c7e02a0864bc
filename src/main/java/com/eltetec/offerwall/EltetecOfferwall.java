/*
 * Keeps one shared offerwall configuration and uses it to open the offerwall, premium-detail and
 * ticket screens and to query or spend points. init must run first: it builds the configuration
 * from a non-empty app code and user id. Every screen launcher and point call checks that
 * configuration and shows a "not init" toast when it is missing. The layout setters change its
 * LayoutSettings, and a one-shot battery receiver records battery state into it.
 * startContactActivity and refreshOfferwall work on the list view kept by the last
 * getEltetecOfferwallView call.
 */
package com.eltetec.offerwall;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.eltetec.offerwall.model.config.OfferwallConfig;
import com.eltetec.offerwall.model.layout.LayoutSettings;
import com.eltetec.offerwall.common.error.ErrorMessageFormatter;
import com.eltetec.offerwall.common.log.EltetecLog;
import com.eltetec.offerwall.common.permission.PermissionChecker;
import com.eltetec.offerwall.common.preference.OfferwallPreferences;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.dialog.loading.ActivityController;
import com.eltetec.offerwall.ui.EltetecOfferwallActivity;
import com.eltetec.offerwall.ui.list.MiniOfferwall;
import com.eltetec.offerwall.ui.list.OfferwallListView;
import com.eltetec.offerwall.ui.premium.EltetecPremiumDetailActivity;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketMainActivity;
import com.eltetec.offerwall.ui.ticket.EltetecOfferwallTicketTermActivity;
import com.eltetec.offerwall.unity.EltetecOfferwallUnityListener;
import com.eltetec.offerwall.utils.loader.EltetecOfferwallPointListener;
import com.eltetec.offerwall.utils.loader.PointLoader;
import com.eltetec.offerwall.utils.loader.TicketCountLoader;
import com.eltetec.offerwall.utils.point.EltetecAdPointInfo;
import com.eltetec.offerwall.utils.point.EltetecAdPointListener;

public class EltetecOfferwall {

	private static final String logTag = EltetecOfferwall.class.getSimpleName();

	/**
	 * Created lazily by getInstance and then shared, so every caller reads and changes the same
	 * configuration and views.
	 */
	private static EltetecOfferwall instance;
	private int offerwallCategory = 1; // offerwall category
	/**
	 * Null until init receives a non-empty app code and user id, or until setuserInfo is called;
	 * the launchers and point methods check it before doing anything else.
	 */
	private OfferwallConfig userInfo;
	/**
	 * Holds only the view from the most recent getEltetecOfferwallView call; earlier views are no
	 * longer reachable from here.
	 */
	private OfferwallListView offerwallView;
	private MiniOfferwall ticketListView;
	/**
	 * Read each time a ticket screen is opened: when true, a progress dialog is shown and every
	 * loader callback hides it again.
	 */
	private boolean ticketProgressVisible = false;

	public static EltetecOfferwall getInstance() {
		if (instance == null) {
			instance = new EltetecOfferwall();
		}
		return instance;
	}

	/**
	 * With a non-null listener and app code, onReceivePoint is called synchronously, before this
	 * method returns, with an EltetecAdPointInfo built from four zeros; the context is not used.
	 */
	public void getAdPoint(Context context, String appCode, final EltetecAdPointListener phpPointListener) {
		if(phpPointListener == null || appCode == null){
			EltetecLog.debug(logTag,"listener or pubkey null");
			return;
		}
		phpPointListener.onReceivePoint(new EltetecAdPointInfo( 0 , 0, 0, 0));
		return;
	}

	/**
	 * This is the method used to get the offerwall view of the integration SDK
	 * @param act
	 * @return view
	 */
	public View getEltetecOfferwallView(Context act, EltetecOfferwallReqCloseListener mCloseListener) {
		// Each call builds a new list view from the current userInfo as it is, even before init,
		// and replaces the view kept for startContactActivity and refreshOfferwall.
		offerwallView = new OfferwallListView(act, userInfo, false);
		return offerwallView.createView(mCloseListener);
	}

	public View getEltetecOfferwallMiniView(Context act, EltetecMiniOfferwallListener mCloseListener) {
		return null;
	}

	/**
	 * This is the method to check the integration SDK points
	 * @param lis
	 */
	public void getPoint(Context act, EltetecOfferwallPointListener lis) {
		if (userInfo == null) {
			// The message is looked up by resource name in the host app's package, so the host app
			// must ship a string with that name.
			Toast.makeText(act, act.getResources().getIdentifier("eltetec_offerwall_not_init", "string", act.getPackageName()), Toast.LENGTH_SHORT).show();
			return;
		}
		// A new PointLoader is made for each call, and the result goes to lis.
		PointLoader loader = new PointLoader(act, lis);
		loader.loadPoint(getUserInfo());
	}

	/**
	 * This is the method to deduct the points in the SDK-integrated offerwall
	 * @param point
	 * @param lis
	 */
	public void usePoint(Context act, int point, EltetecOfferwallPointListener lis) {
		if (userInfo == null) {
			Toast.makeText(act, act.getResources().getIdentifier("eltetec_offerwall_not_init", "string", act.getPackageName()), Toast.LENGTH_SHORT).show();
			return;
		}
		PointLoader loader = new PointLoader(act, lis);
		// The point amount is passed through unchanged; this method does no range check.
		loader.usePoint(getUserInfo(), point);
	}

	/**
	 * This is the PublisherCode initialization method for the SDK integration library
	 * @param act
	 * @param appCode
	 */
	public void init(Context act, String appCode, String userId) {
		// When either value is null or empty, any earlier userInfo is kept and no battery receiver
		// is registered; the preferences below are initialised in both cases.
		if (TextUtils.isEmpty(appCode) || TextUtils.isEmpty(userId)) {
			EltetecLog.debug(logTag, "appCode or uid null");
		} else {
			// The config is created and initialised before the receiver is registered, so the
			// battery callback finds a non-null userInfo to write into.
			userInfo = new OfferwallConfig(appCode, userId);
			userInfo.initialize(act);
			registerBatteryReceiver(act);
		}

		OfferwallPreferences.getInstance().init(act);
	}

	public void resetOfferwallTicketTerms(Context context) {
		// Clearing this flag sends the next ticket launch to the terms screen instead of the
		// ticket main screen.
		OfferwallPreferences.getInstance().setBoolean(context, "ticket_offerwall_terms_agree_key", false);
	}

	/**
	 * Returns false until getEltetecOfferwallView has been called at least once.
	 */
	public boolean startContactActivity() {
		if (offerwallView != null) {
			offerwallView.startContact();
		} else {
			System.out.println("offerwallList null");
			return false;
		}

		return true;
	}

	public void startEltetecOfferwallPremiumDetailActivity(final Context context, final String appKey) {
		EltetecLog.warning(logTag, "startEltetecOfferwallPremiumDetailActivity : appkey=" + appKey);
		if(TextUtils.isEmpty(appKey)){
			Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_premium_detail_appkey_not_found", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
			return;
		} else if (userInfo == null) {
			Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
			return;
		}
		// hasPermissions decides whether the screen opens at once or only after the permission
		// request answers through the callback.
		PermissionChecker permissionChecker = new PermissionChecker(context, null);
		// When hasPermissions() returns false, the permissions are requested and the callback
		// decides whether the screen opens.
		final PermissionCallback permissionCallback = new PermissionCallback() {
				@Override
				public void onGranted() {
					// Types below 3 are raised to 3 directly on the shared LayoutSettings, so the
					// change stays for later launches. Unlike setOfferwallType, it does not force
					// the orientation or title flags.
					if(userInfo.getLayoutSettings() != null && userInfo.getLayoutSettings().getOfferwallType() < 3){
						userInfo.getLayoutSettings().setOfferwallType(3);
					}
					final Intent intent = new Intent(context, EltetecPremiumDetailActivity.class);
					// The whole config travels as an intent extra, so the new screen gets the
					// layout and user settings as they stand at this moment.
					intent.putExtra("userInfo", userInfo);
					intent.putExtra("appkey", appKey);
					// NEW_TASK lets startActivity work when the context passed in is not an
					// Activity.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				}

				@Override
				public void onDenied() {
					Toast.makeText(context, context.getResources().getIdentifier("eltetec_permission_denied", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
				}
			};
		if (permissionChecker.hasPermissions()) {
			permissionCallback.onGranted();
		} else {
			permissionChecker.requestPermissions(permissionCallback);
		}
	}

	/**
	 * This is an expanded offerwall method of the integration SDK
	 * @param act
	 */
	public void startEltetecOfferwallActivity(Context act) {
		EltetecLog.warning(logTag, "startEltetecOfferwallActivity");
		try {
			if (userInfo == null) {
				Toast.makeText(act, act.getResources().getIdentifier("eltetec_offerwall_not_init", "string", act.getPackageName()), Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(act, EltetecOfferwallActivity.class);
			intent.putExtra("userInfo", userInfo);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			act.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is an expanded offerwall method for unity of the integration SDK
	 * @param act
	 */
	public void startEltetecOfferwallActivityUnity(Context act, EltetecOfferwallUnityListener unityListener) {
		EltetecLog.warning(logTag, "startEltetecOfferwallActivityUnity");
	}

	/**
	 * This is a ticket offerwall method for the integration SDK
	 * @param context
	 */
	public void startEltetecOfferwallActivityTicket(Context context) {
		EltetecLog.warning(logTag, "startEltetecOfferwallActivityTicket");
		try {
			if (userInfo == null) {
				Toast.makeText(context, context.getResources().getIdentifier("eltetec_offerwall_not_init", "string", context.getPackageName()), Toast.LENGTH_SHORT).show();
				return;
			}
			final ActivityController controller = new ActivityController(context);
			// The Activity cast only runs when the progress flag is true. In that case the context
			// must be an Activity; otherwise the cast throws, the catch below prints it and no
			// screen opens.
			if (ticketProgressVisible && !((Activity) context).isFinishing()) {
				controller.showProgress();
			}
			TicketCountLoader loader = new TicketCountLoader(context, new TicketCountLoader.TicketLoadCallback() {
				@Override
				public void onLoaded(Object object) {
					if (ticketProgressVisible) {
						controller.hideProgress();
					}
					// Only a LayoutSettings result opens a screen; any other loaded object closes
					// the progress dialog and does nothing more.
					if (object instanceof LayoutSettings) {
						LayoutSettings ticketSettings = (LayoutSettings) object;
						// Ticket mode is set on the loaded settings, and they replace the shared
						// config's layout settings, so later launches of other screens also see
						// them.
						ticketSettings.setTicketMode(true);
						userInfo.setLayoutSettings(ticketSettings);

						final Intent intent;
						// The stored terms flag picks the screen: true opens the ticket main
						// screen; false, or no stored value, opens the terms screen first.
						if(OfferwallPreferences.getInstance().getBoolean(context, "ticket_offerwall_terms_agree_key", false)){
							intent = new Intent(context, EltetecOfferwallTicketMainActivity.class);
							intent.putExtra("userInfo", userInfo);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}else{
							intent  = new Intent(context, EltetecOfferwallTicketTermActivity.class);
							intent.putExtra("userInfo", userInfo);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(intent);
						}
					}
				}

				@Override
				public void onError(int code, String errorMsg) {
					if (ticketProgressVisible) {
						controller.hideProgress();
					}
					// An empty formatted message shows no toast.
					String toastMsg = new ErrorMessageFormatter(context).format(code, errorMsg);
					if (!TextUtils.isEmpty(toastMsg)) {
						Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onLoadedWithExtra(Object object, Object object2) {
					// This callback only closes the progress dialog; it opens no screen.
					if (ticketProgressVisible) {
						controller.hideProgress();
					}
				}
			});
			loader.load(userInfo);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean setUserId(String dmansUserId) {
		// A new id is only applied to an existing config; before init, or with an empty id, a hint
		// is printed and false is returned.
		if (!TextUtils.isEmpty(dmansUserId) && userInfo != null) {
			userInfo.setUserId(dmansUserId);
			return true;
		}else{
			System.out.print("[Eltetec] Call the init(pubKey, userId) method again.");
			return false;
		}
	}

	public void setTitleVisible(boolean use) {
		try {
			// Example: after setOfferwallType(3), calling setTitleVisible(true) still stores
			// false.
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				// offerwall types 3 and 4 always hide the title
				if ((userInfo.getLayoutSettings().getOfferwallType() == 3) ||
								(userInfo.getLayoutSettings().getOfferwallType() == 4)) {
					userInfo.getLayoutSettings().setTitleVisible(false);
					return;
				}
				userInfo.getLayoutSettings().setTitleVisible(use);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOrientation(boolean landscape) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				// offerwall types 3 and 4 always force the orientation flag
				if ((userInfo.getLayoutSettings().getOfferwallType() == 3) ||
								(userInfo.getLayoutSettings().getOfferwallType() == 4)) {
					userInfo.getLayoutSettings().setOrientation(true);
					return;
				}
				// Outside types 3 and 4 the caller's value is stored; for any other type, false
				// stores false.
				userInfo.getLayoutSettings().setOrientation(landscape);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOfferwallType(int offerwallType) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				// The new type is stored first; types 3 and 4 then force orientation true and the
				// title hidden. Switching back to another type does not undo those two flags,
				// which stay until set again.
				userInfo.getLayoutSettings().setOfferwallType(offerwallType);
				if ((offerwallType == 3) ||
								(offerwallType == 4)) {
					userInfo.getLayoutSettings().setOrientation(true);
					userInfo.getLayoutSettings().setTitleVisible(false);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShowOfferwallProgress(boolean showProgress) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				// Like the other layout setters, this does nothing until init has built a config
				// that has layout settings; the try/catch only prints errors.
				userInfo.getLayoutSettings().setShowOfferwallProgress(showProgress);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShowMoveTopButton(boolean showMoveTopButton) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				userInfo.getLayoutSettings().setShowMoveTopButton(showMoveTopButton);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTabType(boolean isSelectMineType) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				userInfo.getLayoutSettings().setTabType(isSelectMineType);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setBarTypeDetail(boolean isBarTypeDetail) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				userInfo.getLayoutSettings().setBarTypeDetail(isBarTypeDetail);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setGender(int gender) {

	}

	public void setBirth(String birth) {

	}

	public void setContactPositionTop(boolean isTop) {

	}

	public void setOneStoreOnly(String str) {

	}

	/**
	 * Method to set the category for the offerwall for the Lotte integration SDK
	 * @param offerwallCategory
	 */
	public void setOfferwallCategoryForLotte(int offerwallCategory) {
		// Only stored here; this class does not pass it on.
		this.offerwallCategory = offerwallCategory;
	}

	public void setTicketOfferwallOpenProgressVisible(boolean visible) {
		// Read when startEltetecOfferwallActivityTicket runs, so set it before that call for it to
		// take effect.
		this.ticketProgressVisible = visible;
	}

	public void setOfferwallFullScreen(boolean offerwallFullScreen) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				userInfo.getLayoutSettings().setFullScreen(offerwallFullScreen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShowPermissionPopup(boolean showPermissionPopup) {
		try {
			if (userInfo != null && userInfo.getLayoutSettings() != null) {
				userInfo.getLayoutSettings().setShowPermissionPopup(showPermissionPopup);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public OfferwallConfig getUserInfo() {
		// Returns the live config object, not a copy, so changes made through it affect all later
		// launches.
		return userInfo;
	}

	public void setuserInfo(OfferwallConfig userInfo2) {
		// Replaces the config without calling initialize and without registering the battery
		// receiver, unlike init.
		this.userInfo = userInfo2;
	}

	public void refreshOfferwall() {
		EltetecLog.info(logTag, "refreshOfferwall");
		// Does nothing until getEltetecOfferwallView has built a view.
		if(offerwallView != null) {
			offerwallView.refresh();
		}
	}
	public void refreshOfferwallMini() {
	}

	// Records the battery state into the user info once, then unregisters itself.
	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it delivers the
			// current battery state right away.
			if(intent != null && intent.getAction() != null) {
				try {
					if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
						EltetecLog.debug(logTag, "onReceive : battery changed");
						// Extras that are missing fall back to 0 or false; a missing technology
						// value shows up as the text "null" in the summary.
						int health = intent.getIntExtra("health", 0);
						int iconSmall = intent.getIntExtra("icon-small", 0);
						int level = intent.getIntExtra("level", 0);
						int plugged = intent.getIntExtra("plugged", 0);
						boolean present = intent.getBooleanExtra("present", false);
						int scale = intent.getIntExtra("scale", 0);
						int status = intent.getIntExtra("status", 0);
						String technology = intent.getStringExtra("technology");
						int temperature = intent.getIntExtra("temperature", 0);
						int voltage = intent.getIntExtra("voltage", 0);

						// Example: level 50, scale 100 and plugged 2 give
						// "...,level:50,plugged:USB,present:true,scale:100,...".
						String batteryInfo = "health:" + health +
										",icon:" + iconSmall +
										",level:" + level +
										",plugged:" + getPlugTypeName(plugged) +
										",present:" + present +
										",scale:" + scale +
										",status:" + status +
										",technology:" + technology +
										",temperature:" + temperature +
										",voltage:" + voltage;
						// If the config was replaced by null before delivery, the values are read
						// but not stored.
						if(userInfo != null){
							userInfo.setBatteryInfo(batteryInfo);
							userInfo.setPlugType(getPlugTypeName(plugged));
							userInfo.setPresent(String.valueOf(present));
						}
					}
					// The receiver unregisters after the first intent with a non-null action, so
					// battery state is recorded once per registration.
					context.unregisterReceiver(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};

	private String getPlugTypeName(int type) {
		// Follows the platform plug codes: 1 is AC and 2 is USB; 0 (on battery) and any other code
		// give "Unknown".
		if (type == 1) {
			return "AC";
		} else if (type == 2) {
			return "USB";
		} else {
			return "Unknown";
		}
	}

	private void registerBatteryReceiver(Context act) {
		try {

			IntentFilter iFilter = new IntentFilter();
			iFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			// The receiver is registered on the context passed to init; registration errors are
			// only printed, and then no battery info is recorded.
			act.registerReceiver(batteryReceiver, iFilter);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
