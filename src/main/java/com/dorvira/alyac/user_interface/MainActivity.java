/*
 * Hosts the app's main tabbed screen: a ViewPager of page fragments bound to a TabLayout with
 * custom tab views, plus a floating scan-status bar. onCreate wires the views, pager, back-press
 * callback and consent request. It also registers the activity on the event bus and fills
 * eventHandlers, so that onEvent can forward bus events by type to listener objects built in the
 * constructor. Intents carrying MAIN_MOVE_TAB, seen in onCreate or onNewIntent, pick a tab by
 * fragment class and may first hand a landing map to the view model. onResume derives a ScanState
 * from the background scan task and the scan manager, redraws the bar through updateScanningView,
 * then reports the screen unless skipNextResume is set. SelectedPageTracker holds the current page
 * and is kept in step by setupTabs, onPageSelected and onDestroy.
 */
package com.dorvira.alyac.user_interface;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.home.MainBackPressedCallback;
import app.home.MainActivityFinishCallback;
import app.home.MainEndAdCallback;
import app.home.LabelOffsetRunnable;
import app.home.MainTabSelectedListener;
import app.home.HeightAdjuster;
import app.home.ActivityContextRequestHandler;
import app.home.DorriVanViewModel;
import app.home.PageFragmentAdapter;
import app.home.SelectedPageTracker;
import app.home.InjectableActivity;
import app.home.NoOpEventListener;
import app.home.MenuRefreshListener;
import app.home.BackPressListener;
import app.home.TabBadgeListener;
import app.home.MainLayoutPaddingRunnable;
import app.home.TabListObserver;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.custom_view.SwipeEnabledViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.kakao.ad.tracker.KakaoAdTracker;
import com.safedk.android.utils.Logger;

import analytics.ScreenTarget;
import analytics.AnalyticsEventSource;
import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;
import analytics.FirebaseTracker;

import adview.NativeAdProvider;

import app.core2.UserModeManager;
import app.core2.AppConfig;

import app.notify.AppUtils;
import app.notify.DeepLinkHandler;
import app.notify.GuidePromptHelper;

import app.action.items.FirstScanNotificationItem;
import app.action.SenderItemType;

import app.util4.NetworkUtils;
import app.util4.VersionChecks;
import app.util4.DateUtils2;
import app.util4.DimensionUtilsKt;
import app.util4.MeasureHooks;

import app.event.EventListener;
import app.event.ParamMap;
import app.event.EventType;
import app.event.ParamKey;

import app.capture.FloatingSettings;
import app.pages.migration.PageSettings;
import app.dialog3.DialogType;
import app.menu.total.TotalMenuFragment;
import app.dorrivan.BenefitFragment;
import app.navigation.BasePageFragment;
import app.prefs.CommonPreferences;
import app.prefs.B2bLicensePrefs;
import app.prefs.DraleNoPrefs;
import app.fishing.DraleNoDetector;
import app.inappmessage.PushFacade;
import app.advertisement.AdvertisementManager;
import app.task3.TaskState;
import app.di3.TaskRegistry;
import app.fcm.NewBadgeChecker;
import app.model.HtmlUtils;
import app.dispatch.CallbackDispatcher;
import app.dispatch2.DispatchRunnable;
import app.bridge.CaseRouter;
import app.safety.AntiVirusDbStatus;
import antivirus.scan3.AntivirusScanManager;
import safety.issue.CountIssue;
import intents.ActionType;
import bottomsheet.BottomSheetManager;
import crash.report.CrashActionCallback;
import locale.AdLocaleResolver;
import checker.BatteryOptimizationChecker;
import checker.ExactAlarmChecker;
import app.resource.ResourceUtils;
import org.greenrobot.eventbus.Subscribe;
import event.bus.EventBuses;
import event.bus.EventTarget;

import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the page-change listener of its own pager, and supplies a fixed analytics label, a
 * parameter bundle and a native ad placement id through the overrides at the end of the class.
 */
@FirebaseEvent
public class MainActivity extends InjectableActivity implements ViewPager.OnPageChangeListener, ScreenTarget, AnalyticsEventSource, NativeAdProvider {
	/**
	 * Asset path set on the scanning view in the SCAN_SCANNING state, but only when getAnimation()
	 * returns null.
	 */
	public final String scanningAnimationPath = "lottie/functions/10_scanning.json";


	/**
	 * States of the floating scan bar: NONE hides it, and each of the other four shows a text line
	 * plus either the animation or a static icon.
	 */
	public enum ScanState {
		NONE,
		SCAN_SCANNING,
		SCAN_RESULT_SAFE,
		SCAN_RESULT_DANGER,
		UNCLEANED
	}

	/**
	 * Last state passed to updateScanningView; it lets a repeated SCAN_SCANNING request return
	 * without restarting the animation.
	 */
	public ScanState scanState = ScanState.NONE;

	/**
	 * Filled in onCreate and read by onEvent; events whose type has no entry are ignored.
	 */
	public final HashMap<EventType, EventListener> eventHandlers = new HashMap<>();
	public final ActivityContextRequestHandler activityContextHandler;
	public final NoOpEventListener refreshTabPagesHandler;
	public final MenuRefreshListener updateMenuItemHandler;
	public final BackPressListener finishMainActivityHandler;

	public final MainScanningListener progressBeginHandler;
	public final MainUncleanedListener progressCanceledHandler;
	public final MainScanResultListener progressFinishedHandler;

	public final TabBadgeListener tabBadgeRefreshHandler;
	/**
	 * When true, the next onResume still refreshes the scan bar but then resets this flag and
	 * returns before screen analytics, the statistic check, the badge refresh and the push
	 * subscription.
	 */
	public boolean skipNextResume = false;
	public static final String DATA_UNIVERSE_SUB_TAB = "DATA_UNIVERSE_SUB_TAB";
	/**
	 * Intent extra holding the fully qualified class name of the BasePageFragment tab to open; it
	 * is resolved with Class.forName in onCreate and onNewIntent.
	 */
	public static final String MAIN_MOVE_TAB = "MAIN_MOVE_TAB";
	/**
	 * Intent extra holding a Bundle whose deep_link_uri string, when non-empty and the target is
	 * BenefitFragment, becomes a landing map for mainViewModel.
	 */
	public static final String MAIN_MOVE_TAB_PARAM_EXTRA = "MAIN_MOVE_TAB_PARAM_EXTRA";
	public static final String MAIN_MOVE_TAB_COMMERCE_URL = "MAIN_MOVE_TAB_COMMERCE_URL";
	/**
	 * Keys passed with the deep_link_uri to AppUtils.getDatauMoveLandingInfo when the landing map
	 * is built.
	 */
	public static final String moveSubTabQueryKey = "move_sub_tab";
	public static final String moveSubUrlQueryKey = "move_url";

	public ConsentInformation consentInformation;
	public SwipeEnabledViewPager viewPager;
	public TabLayout tabLayout;
	public LinearLayout scanningLayout;
	public TextView scanningText;
	public LottieAnimationView scanningAnimation;
	public PageFragmentAdapter pagerAdapter;
	public MainBackPressedCallback backPressCallback;
	public final MainActivityFinishCallback activityFinishCallback;
	public MainEndAdCallback endAdCallback;
	public DorriVanViewModel mainViewModel;

	/**
	 * Builds the listener objects before onCreate runs, so they exist when onCreate puts them into
	 * eventHandlers; all but the three no-argument ones receive this activity.
	 */
	public MainActivity() {
		new Handler(Looper.getMainLooper());

		activityFinishCallback = new MainActivityFinishCallback(this);

		// Not final, unlike activityFinishCallback, because onDestroy sets it to null.
		endAdCallback = new MainEndAdCallback(this, new DispatchRunnable(this, 9));

		activityContextHandler = new ActivityContextRequestHandler();
		refreshTabPagesHandler = new NoOpEventListener();
		updateMenuItemHandler = new MenuRefreshListener();
		finishMainActivityHandler = new BackPressListener(this);
		progressBeginHandler = new MainScanningListener(this);
		progressCanceledHandler = new MainUncleanedListener(this);
		progressFinishedHandler = new MainScanResultListener(this);
		tabBadgeRefreshHandler = new TabBadgeListener(this);
	}

	/**
	 * Needs tabLayout already bound through setupWithViewPager, so that tab i matches page i of
	 * the adapter. Each tab gets the activity_main_tab layout as its custom view, its text from
	 * the adapter's page title and its icon from getPageIcon. Afterwards the current tab is marked
	 * selected, the pager is forced to page 0, and onPageSelected(0) runs directly.
	 */
	public final void setupTabs() {
		int f = 0;

		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab currentTab = tabLayout.getTabAt(i);

			if (currentTab == null)
				continue;

			currentTab.setCustomView(R.layout.activity_main_tab);
			ViewGroup currentTabView = (ViewGroup) currentTab.getCustomView();
			if (currentTabView == null)
				continue;

			TextView tabText = currentTabView.findViewById(R.id.tab_text);
			tabText.setText(Objects.requireNonNull(viewPager.getAdapter()).getPageTitle(i));
			ImageView tabImg = currentTabView.findViewById(R.id.tab_img);
			tabImg.setImageResource(pagerAdapter.getPageIcon(i));
			// A tab whose title is "optimized mode", in any letter case, is shown as "Mode".
			if (tabText.getText().toString().equalsIgnoreCase("optimized mode")) {
				tabText.setText("Mode");
			}

			// only the first tab view posts the height adjustment
			if (f == 0) {
				currentTabView.post(new HeightAdjuster(this, currentTabView));
				++f;
			}
		}
		// Marks the custom view of the pager's current tab as selected before the pager is reset
		// to page 0 below.
		TabLayout.Tab tab = tabLayout.getTabAt(viewPager.getCurrentItem());
		if (tab != null)
			if (tab.getCustomView() != null)
				tab.getCustomView().setSelected(true);

		viewPager.setCurrentItem(0);
		// The tracker must hold a page before onPageSelected is called, because that method does
		// nothing while the tracker is empty. The direct call applies the tab colours even when
		// setCurrentItem(0) targets the page already shown.
		SelectedPageTracker.INSTANCE.setCurrentSelectedPage(pagerAdapter.getPage(0));
		onPageSelected(0);
	}

	/**
	 * Linear search over pagerAdapter.items using equals, so only the exact class matches and
	 * subclasses do not. Returns the tab index, or -1 when no page has that class.
	 */
	public int findFragmentOnTab(Class<? extends BasePageFragment> fragmentClass) {
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			if (fragmentClass.equals((Class) pagerAdapter.items.get(i))) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns without change until onCreate has found the three views. Every later call hides all
	 * three views, then for any state but NONE shows the bar with 20dp by 12dp padding and that
	 * state's text. Result states replace the animation with a 16dp static icon through
	 * setScanningIcon, while SCAN_SCANNING plays the animation at 24dp.
	 */
	public final void updateScanningView(ScanState state) {
		if ((scanningLayout == null) || (scanningText == null) || (scanningAnimation == null)) {
			return;
		}

		// onResume calls this on every resume while a scan runs; this return keeps the playing
		// animation from being reset. Any other repeated state is redrawn in full.
		if ((scanState == state) && (scanState == ScanState.SCAN_SCANNING)) {
			return;
		}

		scanState = state;

		scanningLayout.setVisibility(View.GONE);
		scanningText.setVisibility(View.GONE);
		scanningAnimation.setVisibility(View.GONE);

		if (state == ScanState.NONE) {
			scanningLayout.setVisibility(View.GONE);
		} else {
			// For example, on a screen of density 3 the 20dp and 12dp paddings become 60 and 36
			// pixels.
			int horizontalPadding = (int) DimensionUtilsKt.convertDpToPixel(20, getBaseContext());
			int verticalPadding = (int) DimensionUtilsKt.convertDpToPixel(12, getBaseContext());
			scanningLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
			scanningLayout.setVisibility(View.VISIBLE);
			scanningText.setVisibility(View.VISIBLE);

			if (state == ScanState.UNCLEANED) {
				String text;

				text = getString(R.string.main_antivirus_text_uncleaned);
				scanningText.setText(HtmlUtils.fromHtml(text));
				scanningAnimation.setVisibility(View.VISIBLE);
				setScanningIcon(R.drawable.img_alyac3d_red_16);

			} else if (state == ScanState.SCAN_SCANNING) {
				String text;

				text = getString(R.string.main_antivirus_text_scanning);
				scanningText.setText(HtmlUtils.fromHtml(text));
				scanningAnimation.setVisibility(View.VISIBLE);

				if (scanningAnimation.getAnimation() == null) {
					scanningAnimation.setAnimation(scanningAnimationPath);
				}

				// Sized back up to 24dp on each scanning entry, since setScanningIcon may have
				// shrunk the same view to 16dp.
				int scanningAniSize = (int) DimensionUtilsKt.convertDpToPixel(24, getBaseContext());
				scanningAnimation.getLayoutParams().width = scanningAniSize;
				scanningAnimation.getLayoutParams().height = scanningAniSize;
				scanningAnimation.playAnimation();

			} else if (state == ScanState.SCAN_RESULT_SAFE) {
				String text;

				text = getString(R.string.main_antivirus_text_scan_complete_safe);
				scanningText.setText(HtmlUtils.fromHtml(text));
				scanningAnimation.setVisibility(View.VISIBLE);
				setScanningIcon(R.drawable.img_alyac3d_green_16);

				// Both result states post MainLayoutPaddingRunnable on the bar to run 2500 ms
				// later.
				scanningLayout.postDelayed(new MainLayoutPaddingRunnable(this), 2500);

			} else if (state == ScanState.SCAN_RESULT_DANGER) {
				String text;

				text = getString(R.string.main_antivirus_text_scan_complete_danger);
				scanningText.setText(HtmlUtils.fromHtml(text));
				scanningAnimation.setVisibility(View.VISIBLE);
				setScanningIcon(R.drawable.img_alyac3d_red_16);

				scanningLayout.postDelayed(new MainLayoutPaddingRunnable(this), 2500);
			}
		}

		// Attached for every state, NONE included, and runs once scanningLayout has been measured.
		ScanFloatingViewedTracker listener = new ScanFloatingViewedTracker(this, state);
		MeasureHooks.afterMeasured(scanningLayout, listener);
	}

	/**
	 * Cancels a running animation first, then sizes the view to 16dp square and shows drawableId
	 * as a still image.
	 */
	public final void setScanningIcon(int drawableId) {
		if (scanningAnimation.isAnimating()) {
			scanningAnimation.cancelAnimation();
		}

		int scanningAniSize = (int) DimensionUtilsKt.convertDpToPixel(16, getBaseContext());
		scanningAnimation.getLayoutParams().width = scanningAniSize;
		scanningAnimation.getLayoutParams().height = scanningAniSize;
		scanningAnimation.setImageResource(drawableId);
	}

	/**
	 * A class with no matching tab is ignored. A real page change reaches onPageSelected through
	 * the listener added in onCreate.
	 */
	public void moveMainTab(Class<? extends BasePageFragment> fragmentClass) {
		int p = findFragmentOnTab(fragmentClass);
		if (p != -1) {
			viewPager.setCurrentItem(p);
		}
	}

	/**
	 * Switches tabs before touching the view model, which is the reverse of the order in onCreate
	 * and onNewIntent. A null extra stops right after the switch, and only BenefitFragment with a
	 * non-empty deep_link_uri produces a landing map.
	 */
	public void moveMainTabWithExtra(Class<? extends BasePageFragment> fragmentClass, Bundle extra) {
		moveMainTab(fragmentClass);
		if(extra == null){
			return;
		}

		String commerceUrl =  extra.getString("deep_link_uri", "");
		if (commerceUrl != null && !commerceUrl.isEmpty()) {
			if(fragmentClass == BenefitFragment.class){
				Map<String, String> landingInfo = AppUtils.Companion.getDatauMoveLandingInfo(moveSubTabQueryKey, moveSubUrlQueryKey, commerceUrl);
				mainViewModel.setDorriVanInfo(landingInfo);
			}
		}
	}

	/**
	 * Republishes each activity result to all bus targets as an OnActivityResult event, with the
	 * request code, result code and data intent stored under their ParamKeys.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		ParamMap p = new ParamMap(this.getClass());
		p.put(ParamKey.ActivityRequestCode, requestCode);
		p.put(ParamKey.ActivityResultCode, resultCode);
		p.put(ParamKey.ActivityResultData, data);

		EventBuses.postToAll(EventType.OnActivityResult, p);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Order matters here. The views are looked up before any tab or scan-bar work, the adapter is
	 * set before setupWithViewPager, and the tracker gets page 0 before setupTabs. eventHandlers
	 * is filled in this same main-thread call, right after the bus registration.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		getWindow().getDecorView().setBackgroundColor(Color.WHITE);

		viewPager = findViewById(R.id.pager);
		tabLayout = findViewById(R.id.tab_layout);
		scanningLayout = findViewById(R.id.linear_scanning);
		scanningText = findViewById(R.id.text_scanning);
		scanningAnimation = findViewById(R.id.img_scanning);
		scanningLayout.setOnClickListener(new ScanFloatingClickListener(this));

		// This mode holds on every page except BenefitFragment, for which onPageSelected switches
		// to ADJUST_RESIZE.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		// Back presses go to MainBackPressedCallback, which addCallback ties to this activity's
		// lifecycle.
		backPressCallback = new MainBackPressedCallback(this);
		getOnBackPressedDispatcher().addCallback(this, backPressCallback);

		// 카카오 init 확인
		if (!KakaoAdTracker.isInitialized()) {
			KakaoAdTracker.getInstance().init(getApplicationContext(), getString(R.string.kakao_ad_track_id));
		}
		// Requests a consent info update from the User Messaging Platform with the under-age tag
		// off. Success goes to CrashActionCallback(this, 8) and failure goes to CaseRouter(8).
		consentInformation = UserMessagingPlatform.getConsentInformation(this);
		ConsentRequestParameters params = new ConsentRequestParameters
				.Builder()
				.setTagForUnderAgeOfConsent(false)
				.build();


		consentInformation.requestConsentInfoUpdate(
				this,
				params,
				new CrashActionCallback(this, 8),
				new CaseRouter(8));

		pagerAdapter = new PageFragmentAdapter(getSupportFragmentManager());

		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(this);
		// With swiping off, pages change only through tab taps and setCurrentItem calls.
		viewPager.setSwipePagingEnabled(false);

		tabLayout.setupWithViewPager(viewPager);
		SelectedPageTracker.INSTANCE.setCurrentSelectedPage(pagerAdapter.getPage(0));
		setupTabs();
		tabLayout.addOnTabSelectedListener(new MainTabSelectedListener(this));

		// Registers this activity as the toMainActivity bus stop, which delivers events to
		// onEvent; onDestroy unregisters it.
		EventBuses.registerBusStop(EventTarget.toMainActivity, this);

		eventHandlers.put(EventType.RequestActivityContext, activityContextHandler);
		eventHandlers.put(EventType.RefreshTabPages, refreshTabPagesHandler);
		eventHandlers.put(EventType.RequestUpdateMenuItem, updateMenuItemHandler);
		eventHandlers.put(EventType.FinishMainActivity, finishMainActivityHandler);
		eventHandlers.put(EventType.ProgressBegin, progressBeginHandler);
		eventHandlers.put(EventType.ProgressCanceled, progressCanceledHandler);
		eventHandlers.put(EventType.ProgressFinished, progressFinishedHandler);
		eventHandlers.put(EventType.TotalTabBadgeRefresh, tabBadgeRefreshHandler);

		NetworkUtils.NetworkType2 networkType = NetworkUtils.getConnectivityStatus(this);

		if (networkType != NetworkUtils.NetworkType2.None) {
			boolean autoUpdate = CommonPreferences.INSTANCE.getP_dbAutoUpdate();

			// updateSkip is always true when auto update is off. With auto update on, it is true
			// only on a MOBILE network while use3g is off. For example, auto on with MOBILE and
			// use3g false gives true, while auto on with any other connected type gives false.
			boolean updateSkip = (autoUpdate) ? (networkType == NetworkUtils.NetworkType2.MOBILE) && (!CommonPreferences.INSTANCE.getUse3g()) : true;

			ParamMap p = new ParamMap(this.getClass());
			p.put(ParamKey.SecurityUpdateSkipUpdate, updateSkip);

			// The security update action starts whenever some network is present; the skip
			// decision travels in the event's params.
			SenderItemType.UpdateSecurityDatabase.getItem().startAction(new Event(EventType.SecurityUpdateBackground, p));
		}

		mainViewModel = new ViewModelProvider(this).get(DorriVanViewModel.class);

		// This handling matches onNewIntent. Any Throwable from Class.forName, including one
		// caused by a null or unknown name, leaves fragmentClass null and skips the tab switch.
		// The cast is unchecked, so a class that is not a tab page is simply not found by
		// findFragmentOnTab.
		if (getIntent().hasExtra(MAIN_MOVE_TAB)) {
			String className = getIntent().getStringExtra(MAIN_MOVE_TAB);
			Class<? extends BasePageFragment> fragmentClass;
			try {
				fragmentClass = (Class<? extends BasePageFragment>) Class.forName(className);
			} catch (Throwable e) {
				fragmentClass = null;
			}
			if (fragmentClass != null) {

				if (getIntent().hasExtra(MAIN_MOVE_TAB_PARAM_EXTRA)) {
					Bundle datauMoveLandingInfo = getIntent().getBundleExtra(MAIN_MOVE_TAB_PARAM_EXTRA);
					// The landing map reaches the view model before moveMainTab switches to the
					// tab.
					if (datauMoveLandingInfo != null) {
						String commerceUrl = datauMoveLandingInfo.getString("deep_link_uri", "");
						if(commerceUrl != null && !commerceUrl.isEmpty()){
							if(fragmentClass == BenefitFragment.class){
								Map<String, String> landingInfo = AppUtils.Companion.getDatauMoveLandingInfo(moveSubTabQueryKey, moveSubUrlQueryKey, commerceUrl);
								mainViewModel.setDorriVanInfo(landingInfo);
							}
						}
					}
				}

				moveMainTab(fragmentClass);
			}
		}

		// The capture induce dialog is requested only if it has never been shown and screenshot
		// capture is not among the ongoing shortcuts.
		boolean showInduceDialog = !FloatingSettings.INSTANCE.isShownCaptureInduceDialog() && !PageSettings.INSTANCE.getOnGoingShortcutList().contains(ActionType.CaptureScreenshot.getItem());

		if (showInduceDialog) {
			ParamMap p = new ParamMap(this.getClass());
			p.put(ParamKey.DialogId, DialogType.CAPTURE_INDUCE_DIALOG);

			EventBuses.postTo(EventType.RequestDialog, p, EventTarget.toDialogCenter);
		}

		// Set even when the dialog was skipped because of the shortcut, so the check above can
		// pass at most once.
		FloatingSettings.INSTANCE.setShownCaptureInduceDialog(true); //보여줬음 표시


		// At most one prompt per launch. The push permission is asked first; battery optimization
		// is checked only when no push request was made and the SDK is above Marshmallow; exact
		// alarms are checked only when both earlier checks returned false. The empty branches
		// exist only to stop the chain.
		if (PushFacade.requestPermissionOnlyIfNeed(this)) {
			//chain one by one.
		} else if (VersionChecks.isOverMashmallow() && BatteryOptimizationChecker.INSTANCE.checkAndShowBatteryOptimizationIgnore(getBaseContext())) {
			//chain one by one.
		} else if (ExactAlarmChecker.INSTANCE.checkAndShowExactAlarmChecker(getBaseContext())) {
			//chain one by one.
		}
		GuidePromptHelper.showDrawerRecommendationNotification(this);

		Locale current = Locale.getDefault();
		String lang = current.getLanguage();

		// The end ad is prepared for the language code of the default locale, for example "ko", as
		// mapped by AdLocaleResolver; onDestroy releases it.
		AdvertisementManager.INSTANCE.prepareEndAd(this, AdLocaleResolver.get(lang));

		Intent intent = getIntent();
		// Only startActivity below puts this extra. ActionType.valueOf throws
		// IllegalArgumentException for a name outside the enum, and nothing here catches it.
		boolean hasExtra = (intent != null) && intent.hasExtra("non_activity_action_name");
		if (hasExtra) {
			String itemName = intent.getStringExtra("non_activity_action_name");
			ActionType itemType = ActionType.valueOf(itemName);
			itemType.getItem().startAction(new Event(EventType.OnBtnClicked));
		}
		// A VIEW intent with an alyac_deeplink:// or alyacdeeplink:// link (the QR widget, in-app and web links)
		if (DeepLinkHandler.isDeepLinkAction(intent)) {
			DeepLinkHandler.handleDeepLink(intent);
		}

		// Publishes whether the new badge may be shown through the checker's LiveData result.
		NewBadgeChecker newBadgeManager = NewBadgeChecker.INSTANCE;
		boolean showNewBadge = newBadgeManager.canShowNewBadge(this);
		newBadgeManager.getLvShowBadgeResult().setValue(showNewBadge);
		B2bLicensePrefs b2bPrefs = B2bLicensePrefs.INSTANCE;
		boolean is7Days = false;
		// For a B2B license holder, the license is refreshed once DateUtils2.isOverDay reports
		// more than 7 days since the last check time.
		if (b2bPrefs.getHasB2bLicense()) {
			long lastCheckTimeInMillis = b2bPrefs.getLastCheckTimeB2bLicense();
			long n = System.currentTimeMillis();
			String simpleFormatterTime1 = DateUtils2.getSimpleFormatterTime(n, "yyyy.MM.dd");
			String simpleFormatterTime2 = DateUtils2.getSimpleFormatterTime(lastCheckTimeInMillis, "yyyy.MM.dd");
			is7Days = DateUtils2.isOverDay(lastCheckTimeInMillis, 7);
			if (is7Days) {
				LicenseManager.Companion.getInstance().updateB2bLicense(this);
			}
		}
		ActionType.ShowInAppPurchaseCheck.getItem().startAction(new Event(EventType.OnBtnClicked));

		// TabListObserver receives updates of the user mode list only while this activity's
		// lifecycle is active.
		UserModeManager.INSTANCE.getMyUserModeList().observe(this, new TabListObserver(this));
	}


	/**
	 * Builds a CustomLabelEventHandler from the action name and bundle and starts it with an
	 * OnBtnClicked event.
	 */
	public static void runNonActivityAction(MainActivity activity, String nonActivityActionName, Bundle bundle) {
		new CustomLabelEventHandler(nonActivityActionName, bundle).startAction(new Event(EventType.OnBtnClicked));
	}

	/**
	 * Builds an explicit intent, adds each given flag, and puts the action name extra only when it
	 * is non-null. Only onCreate reads that extra, so an intent that reaches an existing instance
	 * through onNewIntent does not run the action.
	 */
	public static void startActivity(Context context, @Nullable String nonActivityActionName, int... flags) {
		Intent intent = new Intent(context, MainActivity.class);
		for (int flag : flags) {
			intent.addFlags(flag);
		}

		if (nonActivityActionName != null) {
			intent.putExtra("non_activity_action_name", nonActivityActionName);
		}

		startContextActivity(context, intent);
	}

	@Override
	public final void onDestroy() {
		// Clearing the tracked page makes any later onPageSelected call a no-op.
		SelectedPageTracker.INSTANCE.setCurrentSelectedPage(null);
		new FirstScanNotificationItem().startAction(new Event(EventType.RequestNotifyNotification));

		EventBuses.unregisterBusStop(EventTarget.toMainActivity, this);

		// pagerAdapter may be null if onCreate stopped before creating it.
		if (pagerAdapter != null) {
			pagerAdapter.destroy();
		}

		AdvertisementManager.INSTANCE.onDestroy();
		AdvertisementManager.INSTANCE.releaseEndAd();
		endAdCallback = null;
		super.onDestroy();
	}

	/**
	 * Delivered on the main thread; the event type selects the listener from eventHandlers, and
	 * that listener receives the whole event.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Event event) {
		if (eventHandlers.containsKey(event.type)) {
			eventHandlers.get(event.type).onEvent(event);
		}
	}

	/**
	 * Handles MAIN_MOVE_TAB for an intent delivered to the running instance. setIntent is not
	 * called, so getIntent() still returns the launch intent.
	 */
	@Override
	public final void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.hasExtra(MAIN_MOVE_TAB)) {
			String className = intent.getStringExtra(MAIN_MOVE_TAB);
			Class<? extends BasePageFragment> fragmentClass;
			try {
				fragmentClass = (Class<? extends BasePageFragment>) Class.forName(className);
			} catch (Throwable e) {
				fragmentClass = null;
			}
			if (fragmentClass != null) {
				if (intent.hasExtra(MAIN_MOVE_TAB_PARAM_EXTRA)) {
					Bundle datauMoveLandingInfo = intent.getBundleExtra(MAIN_MOVE_TAB_PARAM_EXTRA);
					if (datauMoveLandingInfo != null) {
						String commerceUrl = datauMoveLandingInfo.getString("deep_link_uri", "");
						if(commerceUrl != null && !commerceUrl.isEmpty()){
							if(fragmentClass == BenefitFragment.class){
								Map<String, String> landingInfo = AppUtils.Companion.getDatauMoveLandingInfo(moveSubTabQueryKey, moveSubUrlQueryKey, commerceUrl);
								mainViewModel.setDorriVanInfo(landingInfo);
							}
						}
					}
				}
				moveMainTab(fragmentClass);
			}
		}
	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	/**
	 * Any state other than 0, which is ViewPager.SCROLL_STATE_IDLE, cancels the intro animation.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		if (state != 0) {
			SelectedPageTracker.INSTANCE.cancelIntroAnimation();
		}
	}

	/**
	 * Does nothing while the tracker holds no page. Otherwise it tracks the new page, colours the
	 * selected tab gray700 and the rest gray400, and requests the intro animation. It may show a
	 * bottom sheet, sets light system bars by API level, and picks the soft input mode.
	 */
	@Override
	public void onPageSelected(int position) {
			SelectedPageTracker pageTracker = SelectedPageTracker.INSTANCE;
			BasePageFragment prevPage = pageTracker.getCurrentSelectedPage();

			if (prevPage != null)
			{
				pageTracker.setCurrentSelectedPage(pagerAdapter.getPage(position));

				for (int i = 0; i < tabLayout.getTabCount(); i++) {
					TabLayout.Tab currentTab = tabLayout.getTabAt(i);

					if (currentTab == null)
						continue;

					ViewGroup currentTabView = (ViewGroup) currentTab.getCustomView();
					if (currentTabView == null)
						continue;

					TextView tabText = currentTabView.findViewById(R.id.tab_text);
					if (i == position)
						tabText.setTextColor(getColor(R.color.gray700));
					else
						tabText.setTextColor(getColor(R.color.gray400));
				}

				SelectedPageTracker.INSTANCE.requestIntroAnimation();

				if (!PageSettings.INSTANCE.getShowMainCoachmark()) {
					BottomSheetManager.INSTANCE.showBottomSheetDialog(pagerAdapter.getPage(position),this);
				}

				// On O and above, the second setSystemUiVisibility call replaces the first with
				// both the light status bar and light navigation bar flags.
				if (VersionChecks.isOverMashmallow()) {
					getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

					if (VersionChecks.isOverO()) {
						getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.bg_tab_layout));
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
					}

					if (VersionChecks.isUnderV()) {
						getWindow().setStatusBarColor(ResourceUtils.getColor(this, android.R.color.white));
					}
				}

				if (SelectedPageTracker.INSTANCE.getCurrentSelectedPage() instanceof BenefitFragment) {
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
				} else {
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
				}

				// prevPage was read before the tracker was updated, so this hides the keypad only
				// when leaving the benefit page for a different kind of page.
				if (prevPage instanceof BenefitFragment && !(SelectedPageTracker.INSTANCE.getCurrentSelectedPage() instanceof BenefitFragment)) {
					BenefitFragment benefitFragment = (BenefitFragment) prevPage;
					benefitFragment.hideKeypad();
				}
		}
	}

	/**
	 * Permission results go only to the toItemActions bus target, with the request code,
	 * permissions and grant results in the params.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		ParamMap p = new ParamMap(this.getClass());
		p.put(ParamKey.RequestPermissionsResultRequestCode, requestCode);
		p.put(ParamKey.RequestPermissionsResultPermissions, permissions);
		p.put(ParamKey.RequestPermissionsResultGrantResults, grantResults);

		EventBuses.postTo(EventType.onRequestPermissionsResult, p, EventTarget.toItemActions);
	}

	/**
	 * The scan state is chosen in priority order. A running VIRUS_SCAN_WITH_UPDATE task gives
	 * SCAN_SCANNING. Otherwise, when checkIgnoreProgress is true, a detected issue or an unsolved
	 * problem gives DANGER and anything else gives SAFE. Failing both, an uncleaned count above 0
	 * gives UNCLEANED and zero gives NONE.
	 */
	@Override
	public final void onResume() {
		super.onResume();

		if (TaskRegistry.AntiVirus.getBackgroundTask("VIRUS_SCAN_WITH_UPDATE").getState() == TaskState.Running) {
			updateScanningView(ScanState.SCAN_SCANNING);
		} else if (AntivirusScanManager.INSTANCE.checkIgnoreProgress()) {
			if (AntivirusScanManager.INSTANCE.isIssueDetected() || AntivirusScanManager.INSTANCE.checkExistUnsolvedProblems()) {
				updateScanningView(ScanState.SCAN_RESULT_DANGER);
			} else {
				updateScanningView(ScanState.SCAN_RESULT_SAFE);
			}
		} else {
			if (((CountIssue) AntiVirusDbStatus.UncleanedVirusExist.getEvaluator()).getCount() > 0) {
				updateScanningView(ScanState.UNCLEANED);
			} else {
				updateScanningView(ScanState.NONE);
			}
		}

		if (skipNextResume) {
			skipNextResume = false;
			return;
		}

		FirebaseTracker.INSTANCE.sendStartScreen(this, this, this);

		// Exceptions in the statistic block are only printed, so the badge refresh and push
		// subscription below still run.
		try {
			if (AppConfig.INSTANCE.getDraleNoEventOnOff()) {

				long lastExecutedTime = DraleNoPrefs.INSTANCE.getLastStatisticExecute();
				int eventInterval = AppConfig.INSTANCE.getDraleNoEventInterval();
				// A stored time of 0 runs at once. A configured interval of 0 falls back to 3
				// days, so for example an interval of 5 waits until isOverDay reports more than 5
				// days. The new timestamp is saved before the events are sent.
				boolean run = lastExecutedTime == 0 || DateUtils2.isOverDay(lastExecutedTime, (eventInterval == 0 ? 3 : eventInterval));

				if (run) {
					DraleNoPrefs.INSTANCE.setLastStatisticExecute(System.currentTimeMillis());
					DraleNoDetector.INSTANCE.sendAllEvent();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		refreshTabCountBadge();
		PushFacade.subcribeIfNeed(this);
	}

	/**
	 * Walks the tab custom views. The TotalMenuFragment tab's badge is updated through
	 * CallbackDispatcher(13) on the UI thread. Any badge visible at the time of the check gets
	 * LabelOffsetRunnable posted with the tab view, the badge and the icon.
	 */
	public void refreshTabCountBadge()
	{
		for (int i = 0; i < tabLayout.getTabCount(); i++) {
			TabLayout.Tab currentTab = tabLayout.getTabAt(i);

			if (currentTab == null)
				continue;

			ViewGroup currentTabView = (ViewGroup) currentTab.getCustomView();
			if (currentTabView == null)
				continue;

			// Tab i and pagerAdapter.items index i refer to the same page, because the tabs were
			// created from this adapter.
			Class fragmentClass = (Class) pagerAdapter.items.get(i);
			TextView tabBadge = currentTabView.findViewById(R.id.tab_badge);
			ImageView tabImg = currentTabView.findViewById(R.id.tab_img);

			if (fragmentClass == TotalMenuFragment.class)
			{
				runOnUiThread(new CallbackDispatcher(13, this, tabBadge));
			}

			if (tabBadge.getVisibility() == View.VISIBLE) {
				tabBadge.post(new LabelOffsetRunnable(currentTabView, tabBadge, tabImg));
			}
		}
	}

	/**
	 * Returns the same label whatever the event.
	 */
	@Override
	public String getCustomLabel(Event event, Annotation trackingEvent) {
		return "SV00_1_Main";
	}

	@Override
	public Bundle getParameter(Event event, Annotation trackingEvent) {
		return AnalyticsEvents.INSTANCE.getParam("SV_Main");
	}

	/**
	 * A null intent returns without starting anything. Starting from a non-activity context needs
	 * FLAG_ACTIVITY_NEW_TASK among the flags given to startActivity.
	 */
	public static void startContextActivity(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			//에러 없음 메시지
			return;
		}
		context.startActivity(intent);
	}

	public DorriVanViewModel getMainViewModel() {
		return mainViewModel;
	}

	/**
	 * Returns the fixed MainActivity placement used for this screen's native ads.
	 */
	@NotNull
	@Override
	public AdvertisementPlacementId getNativeAdPlacementId() {
		return AdvertisementPlacementId.MainActivity;
	}
}
