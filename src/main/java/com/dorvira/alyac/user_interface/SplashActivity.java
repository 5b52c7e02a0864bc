/*
 * Runs the launch screen. It may first divert to an app-update dialog, then either waits on a
 * repackage check or shows a timed splash, and finally routes to a terms page or the main page. In
 * the repackage path it starts the check group, adds a listener to SplashProcessState, and
 * schedules a runnable after three seconds; the state notifies its listener only once both of its
 * flags are true. In the plain path, an app page already on the activity stack or the SKIP_SPLASH
 * extra leads straight to navigateNext. Otherwise a runnable is scheduled after
 * splashDurationMillis. Splash-bus events update dialog state and the repackage result, and
 * onDestroy unregisters the bus and stops the scheduler.
 */
package com.dorvira.alyac.user_interface;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.home.SplashRepackageListener;
import app.home.SplashRunnable;
import app.action.SenderItemType;
import app.actions.SuggestionItem;
import app.core2.AppConfig;
import app.core2.UserModeManager;
import app.core2.UserType;
import app.dialog.DialogEventType;
import app.dialog.battery.RepackageDialog;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.home.recommended.SplashImages;
import app.inappmessage.PushFacade;
import app.navigation.PageNavigator;
import app.notification.filter.NotificationFilterManager;
import app.notification3.PromotedIssueNotifier;
import app.notify.AppUpdateChecker;
import app.notify.WindowStyler;
import app.prefs.AppSettings;
import app.prefs.B2bLicensePrefs;
import app.prefs.CommonPreferences;
import app.repackage.check.RepackageStatus;
import app.util4.DateUtils2;
import app.util4.NetworkUtils;
import app.util4.VersionChecks;
import analytics.AnalyticsEvents;
import intents.ActionType;
import event.bus.EventBuses;
import event.bus.EventTarget;
import app.readiness.ReadinessChecker;
import app.resource.ResourceUtils;
import org.greenrobot.eventbus.Subscribe;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.advertisement.v2.targetpick.view.TargetPickAdLayout;
import com.dorvira.alyac.user_interface.pages.NotificationSettingActivity;
import com.dorvira.alyac.user_interface.pages.ProgressActivity;
import com.dorvira.alyac.user_interface.pages.StartPageActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity.DialogActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends AppCompatActivity {
    /**
     * Intent extra. When true, onCreate skips the repackage check, and SplashCheckGroupFinish
     * marks repackage complete whatever the result.
     */
    public static final String IGNORE_REPACKAGE_MESSAGE = "IGNORE_REPACKAGE_MESSAGE";
    /**
     * Intent extra read only when no listed app page is on the stack; true makes onCreate navigate
     * immediately instead of showing the splash.
     */
    public static final String SKIP_SPLASH = "SKIP_SPLASH";
    /**
     * Delay for the plain-path runnable. setupSplashView overwrites it from AppConfig and maps a
     * configured 0 back to 4000 ms.
     */
    public long splashDurationMillis = 4 * 1000;
    public TextView messageView;
    public ProgressBar progressBar;
    public ImageView contentImageView;
    public ConstraintLayout backgroundLayout;
    public ImageView logoImageView;
    public LinearLayout introLayout;
    public ImageView introIconImageView;
    public ImageView iconImageView;
    /**
     * Taken from the stored verify result when the check is skipped, with ServerPass normalized to
     * Pass, or from the RepackageCheckFinish event; otherwise it stays null.
     */
    public RepackageStatus repackageResult;
    public TargetPickAdLayout targetPickAdLayout;

    /**
     * True while the repackage dialog is shown, so RepackageCheckFinish does not open a second
     * one.
     */
    public boolean dialogShowing = false;

    /**
     * Picks the next screen, then always finishes the splash. A first run resets 1.x preferences,
     * enables 3G updates and queues the first terms page. A terms change resets the same
     * preferences and queues the update terms page. Otherwise it re-evaluates any B2B license,
     * starts a premium check and opens the main page directly.
     */
    public final void navigateNext() {
        AppSettings appSettings = AppSettings.INSTANCE;
        SuggestionItem item = null;

        if (!appSettings.isFinishFirstProcess()) {
            // Version1x Preference 정보 초기화
            resetV1xPreference();
            // Wi-Fi 또는 3G 네트워크에서 업데이트 기본 설정은 3G 선택으로 ^^
            CommonPreferences.INSTANCE.setUse3g(true);
            // 최초 설정 (동의 결과 확인)
            item = ActionType.ShowFirstTermsOfServicePage.getItem();
        } else if (ReadinessChecker.needUpdateTermsOfService()) {
            // 동의 정책 변경 설정 (버전 업무에 따라 동의가 필요한 경우)
            resetV1xPreference();
            item = ActionType.ShowUpdateTermsOfServicePage.getItem();
        } else {
            // 모든 동의가 완료된 상태
            // B2B 모드로 사용하는 경우 무조건 라이센스를 체크해서 사용할 수 있는 상태인지 확인한다.
            B2bLicensePrefs b2bLicensePrefs = B2bLicensePrefs.INSTANCE;

            if (b2bLicensePrefs.getHasB2bLicense()) { // 라이센스를 가지고 있다면
                long startTime = b2bLicensePrefs.getStartTimeB2bLicense();
                long expiredTime = b2bLicensePrefs.getEndTimeB2bLicense();
                String startDay = "";
                String expiredDay = "";
                if (0 < startTime) {
                    startDay = DateUtils2.getSimpleFormatterTime(startTime, "yyyy.MM.dd");
                }
                if (0 < expiredTime) {
                    expiredDay = DateUtils2.getSimpleFormatterTime(expiredTime, "yyyy.MM.dd");
                }
                // Both branches write the same boolean to the push premium-mode tag and to the
                // local B2B flag. A license outside its window is therefore switched off, not left
                // as it was.
                if (DateUtils2.isOverDay(startTime) && DateUtils2.isUnderDay(expiredTime)) {
                    PushFacade.Companion.setTag(this, PushFacade.DeviceTagKey.TAG_KEY_PREMIUM_MODE, String.valueOf(true));
                    appSettings.setB2bLicenseEnable(true);
                } else {
                    PushFacade.Companion.setTag(this, PushFacade.DeviceTagKey.TAG_KEY_PREMIUM_MODE, String.valueOf(false));
                    appSettings.setB2bLicenseEnable(false);
                }
            }

            // 라이센스 확인 작업을 항상 진행
            ParamMap paramMap = new ParamMap(getClass());
            ActionType.PremiumCheck.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));

            // This branch starts the main page itself and leaves item null, so the trailing
            // startAction is skipped.
            PageNavigator.INSTANCE.startMain();
        }

        if (item != null)
            item.startAction(new Event(EventType.OnBtnClicked, new ParamMap(getClass())));

        finish();
    }

    /**
     * Builds the layout only on the first call; later calls, detected by messageView already being
     * set, only replace the text. The first call also logs Splash_Viewed, chooses the splash
     * image, loads the duration and schedules the intro runnable.
     */
    public final void setupSplashView(String message) {
        if (messageView != null) { // 이전에 한번 실행했던 경우 progressbar의 text만 표시해준다.
            messageView.setText(message);
        } else {
            setContentView(R.layout.activity_splash);
            progressBar = findViewById(R.id.progress_bar_loading);
            messageView = findViewById(R.id.text_view_message);

            contentImageView = findViewById(R.id.image_view_content);
            backgroundLayout = findViewById(R.id.layout_background);

            TargetPickAdLayout advertisement = findViewById(R.id.layout_ad_target_pick);

            logoImageView = findViewById(R.id.image_view_logo);
            introLayout = findViewById(R.id.layout_intro);
            introIconImageView = findViewById(R.id.image_view_icon_intro);
            iconImageView = findViewById(R.id.image_view_icon);

            getWindow().getDecorView().setBackgroundColor(Color.WHITE);
            WindowStyler.Companion.setStatusBarColor(getWindow(), ResourceUtils.getColor(SplashActivity.this, android.R.color.white));

            backgroundLayout.setBackgroundColor(getColor(R.color.white));

            splashDurationMillis = AppConfig.INSTANCE.getSplashDuration();
            // For example, 2500 from config is used as is, while 0 becomes 4000.
            splashDurationMillis = splashDurationMillis == 0 ? 4000 : splashDurationMillis;

            // 이벤트 만들기 (Firebase)
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Splash_Viewed");
            SplashEventHandler eventHandler = new SplashEventHandler(param);
            eventHandler.startAction(new Event(EventType.OnBtnClicked));

            // The plain path passes an empty message, which hides the progress bar. The repackage
            // path passes loading text, which is displayed instead.
            if (message.isEmpty()) {
                progressBar.setVisibility(View.INVISIBLE);
            } else {
                messageView.setText(message);
            }

            // Runs SplashRunnable with argument 2 on the view's handler 110 ms later.
            introIconImageView.postDelayed(new SplashRunnable(this, 2), 110);

            // Non-B2B users get an image: a remote one when parsed SplashImages data exists and
            // the network is available, otherwise a bundled default. B2B users see only the icon.
            if (!UserModeManager.INSTANCE.isContainMyMode(UserType.USER_B2B)) {
                SplashImages splashImages = SplashImages.Companion.getParseData();
                int defaultResource = R.drawable.img_splash_cock;

                if (splashImages != null && NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    splashImages.getId();

                    RequestBuilder<Drawable> glideImageRequest = Glide
                            .with(getApplicationContext())
                            .load(splashImages.getImageUrl())
                            .fitCenter();

                    // Disk caching is off, so the image is fetched on each launch. On error Glide
                    // shows the global or regular default, and glideListener records the outcome
                    // in adState.
                    glideImageRequest
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .error(UserModeManager.INSTANCE.isContainMyMode(UserType.USER_GLOBAL) ? R.drawable.img_splash_default : defaultResource)
                            .addListener(glideListener)
                            .into(contentImageView);
                } else {
                    // Default is the only state onDestroy reports, marking that a bundled image
                    // was shown without a remote attempt.
                    adState = SplashAdState.Default;
                    contentImageView.setImageResource(UserModeManager.INSTANCE.isContainMyMode(UserType.USER_GLOBAL) ? R.drawable.img_splash_default : defaultResource);
                    if (!UserModeManager.INSTANCE.isContainMyMode(UserType.USER_GLOBAL)) {
                        logoImageView.setVisibility(View.VISIBLE);
                    } else {
                        // 글로벌은 default 이미지를 사용하므로 Logo를 보여주지 않음
                        logoImageView.setVisibility(View.GONE);
                    }
                }
            } else {
                // B2B 모드
                iconImageView.setVisibility(View.VISIBLE);
                // In B2B mode adState stays NONE, so no ad event is sent on destroy.
                contentImageView.setVisibility(View.GONE);
                logoImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // If an update is required, onCreate starts the update dialog and returns before
        // registering the bus or scheduling anything.
        super.onCreate(savedInstanceState);

        if (VersionChecks.isOverLollipop()) {
            (getWindow()).clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            (getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }

        if (AppUpdateChecker.isNeedAppUpdate()) {
            SuggestionItem item = ActionType.ShowAppUpdateAlarmDialog.getItem();
            item.startAction(new Event(EventType.OnBackgroundAlarm, new ParamMap(getClass())));
            return;
        }

        // Registers for the splash bus so onEvent receives dialog and SplashCheckGroup events;
        // onDestroy unregisters it.
        EventBuses.registerBusStop(EventTarget.toSplashPage, this);

        // 리패키지 검사가 필요한지 확인
        boolean needRepackageCheck =
                ((getIntent() != null && (getIntent().getBooleanExtra(IGNORE_REPACKAGE_MESSAGE, false)))
                ||RepackageStatus.getByIndex(AppSettings.INSTANCE.getLastRepackageVerifyResult()) == RepackageStatus.ServerPass
                || !TextUtils.isEmpty(CommonPreferences.INSTANCE.getApkDex()))
                ? false : true;

        // The check is skipped when the intent asks to ignore it, the last stored result is
        // ServerPass, or an apk dex value is stored. A stored ServerPass is normalized to Pass so
        // later comparisons with Pass succeed.
        if (!needRepackageCheck) {
            repackageResult = RepackageStatus.getByIndex(AppSettings.INSTANCE.getLastRepackageVerifyResult());

            if (repackageResult.equals(RepackageStatus.ServerPass))
                repackageResult = RepackageStatus.Pass;
        }

        // Shows loading text, then starts the check group with only the repackage task requested.
        // It adds processListener to processState and schedules SplashRunnable with argument 0
        // after 3000 ms.
        if (needRepackageCheck) {
            setupSplashView(getString(R.string.loading_text_repackage));

            final ParamMap paramMap = new ParamMap(getClass());
            paramMap.put(ParamKey.RequestCheckRepackageTask, true);
            paramMap.put(ParamKey.RequestCheckLocalLicenseTask, false);
            paramMap.put(ParamKey.SEND_USER_LOG_ABLE, false);

            SenderItemType.SplashCheckGroup.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
            processState.addPropertyChangeListener(processListener);

            scheduler.schedule(new SplashRunnable(this, 0), 3 * 1000, TimeUnit.MILLISECONDS);
        } else {
            // If any of these pages is already on the activity stack, the splash delay is skipped
            // and navigateNext runs at once.
            ArrayList<Class> activities = new ArrayList<>();
            activities.add(MainActivity.class);
            activities.add(StartPageActivity.class);
            activities.add(SubPageActivity.class);
            activities.add(ProgressActivity.class);
            activities.add(DialogActivity.class);
            activities.add(AppLockerActivity.class);
            activities.add(NotificationSettingActivity.class);

            Boolean containMainPage = false;
            for (Class targetPage : activities) {
                if (MainApplication.getInstance().isContainsInActivityStack(targetPage)) {
                    containMainPage = true;
                    break;
                }
            }

            // SKIP_SPLASH is read only when no listed page was found; either condition leads
            // straight to navigateNext.
            if (!containMainPage) {
                if (getIntent() != null) {
                    containMainPage = getIntent().getBooleanExtra(SKIP_SPLASH, false);
                }
            }

            if (containMainPage) {
                navigateNext();
            } else {
                // setupSplashView must run before the schedule below, because it loads the
                // splashDurationMillis that the runnable with argument 1 waits for.
                setupSplashView("");

                // splashDuration 만큼 지연 후 다음 단계를 실행
                scheduler.schedule(new SplashRunnable(this, 1), splashDurationMillis, TimeUnit.MILLISECONDS);
            }
        }

        // 알림 접근 권한 확인
        NotificationFilterManager.INSTANCE.showNotificationAccess();

    }

    /**
     * Called from navigateNext before either terms page, so consent is collected again from
     * cleared 1.x values.
     */
    public void resetV1xPreference() {
        // Version 1.x 정보 초기화: lastVersionCode를 INVALID_VERSION_CODE로 설정한다.
        CommonPreferences commonPreferences = CommonPreferences.INSTANCE;
        commonPreferences.setLastVersionCode(CommonPreferences.INVALID_VERSION_CODE);
        // Version 1.x 라이선스 정보와 동의 결과를 삭제한다.
        commonPreferences.setLicence(false);
        commonPreferences.setAboutInfoCollectionAgreement(false);
    }

    /**
     * 스플래쉬 이미지 표시 상태
     */
    public enum SplashAdState {
        /**
         * Only Default is reported in onDestroy; other states produce no event there.
         */
        NONE,
        Default,
        Loading,
        FireBaseLoadFail,
        FireBaseShowSuccess,
        NetworkShowSuccess,
    }

    /**
     * Starts at NONE, and setupSplashView or the Glide listener overwrites it.
     */
    public SplashAdState adState = SplashAdState.NONE;

    /**
     * Created with the activity so setupSplashView can attach it to the Glide request.
     */
    public final GlideLoadListener glideListener = new GlideLoadListener(this);

    /**
     * Records the remote load outcome in the outer activity's adState. Both callbacks return
     * false, so Glide still does its own handling, such as showing the error drawable on failure.
     */
    public class GlideLoadListener implements RequestListener<Drawable> {

        public final Activity activity;

        public GlideLoadListener(Activity activity) { this.activity = activity; }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            SplashActivity.this.adState = SplashAdState.FireBaseLoadFail;
            Objects.toString(e);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            // 창이 포커스를 가진 경우에만 표시 성공으로 기록
            if (SplashActivity.this.hasWindowFocus()) {
                SplashActivity.this.adState = SplashAdState.FireBaseShowSuccess;
            }

            return false;
        }
    }

    /**
     * Single-thread scheduler for the delayed SplashRunnable tasks; shutdownNow in onDestroy drops
     * any tasks still queued.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Holds the two completion flags for the repackage path; processListener is attached to it in
     * onCreate.
     */
    public final SplashProcessState processState = new SplashProcessState();
    public final SplashRepackageListener processListener = new SplashRepackageListener(this);
    /**
     * Combines two completion flags. It fires PROPERTY_NAME with the old and new AND of the flags,
     * but only while both are true.
     */
    public class SplashProcessState {
        public static final String PROPERTY_NAME = "PROPERTY_PROCESS";

        public boolean completeThreeSeconds = false;
        public boolean completeRepackage = false;
        public final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

        public boolean getCompleteThreeSeconds() { return completeThreeSeconds; }
        public boolean getCompleteRepackage() { return completeRepackage; }

        public void setCompleteThreeSeconds(boolean value) {
            // PropertyChangeSupport drops an event whose old and new values are equal, so
            // listeners hear only the false-to-true transition. For example, repackage done and
            // then timer done fires once; setting either flag true again fires nothing.
            boolean oldValue = getCompleteThreeSeconds() && getCompleteRepackage();
            boolean newValue;

            completeThreeSeconds = value;
            newValue = getCompleteThreeSeconds() && getCompleteRepackage();

            if (getCompleteThreeSeconds() && getCompleteRepackage()) {
                changeSupport.firePropertyChange(PROPERTY_NAME, oldValue, newValue);
            }
        }

        /**
         * Same rule as setCompleteThreeSeconds, applied to the repackage flag.
         */
        public void setCompleteRepackage(boolean value) {
            boolean oldValue = getCompleteThreeSeconds() && getCompleteRepackage();
            boolean newValue;

            completeRepackage = value;
            newValue = getCompleteThreeSeconds() && getCompleteRepackage();

            if (getCompleteThreeSeconds() && getCompleteRepackage()) {
                changeSupport.firePropertyChange(PROPERTY_NAME, oldValue, newValue);
            }
        }

        public void addPropertyChangeListener(PropertyChangeListener listener) {
            changeSupport.addPropertyChangeListener(listener);
        }

        public void removePropertyChangeListener(PropertyChangeListener listener) {
            changeSupport.removePropertyChangeListener(listener);
        }
    }

    /**
     * Sends Splash_Ad_Default only when the bundled image was shown. It then unregisters the bus
     * and stops the scheduler before the superclass teardown.
     */
    @Override
    public final void onDestroy() {
        switch (adState) {
            case Default: {
                // default 이미지를 보여준 경우 Firebase 이벤트 전달
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Splash_Ad_Default");
                SplashEventHandler eventHandler = new SplashEventHandler(param);
                eventHandler.startAction(new Event(EventType.OnBtnClicked));
                break;
            }
            default:
                break;
        }

        EventBuses.unregisterBusStop(EventTarget.toSplashPage, this);
        scheduler.shutdownNow();
        super.onDestroy();
    }

    /**
     * Runs on the main thread. A repackage-dialog dismiss closes the splash, RepackageDialog
     * events update dialogShowing, and SplashCheckGroup events drive the repackage outcome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // 리패키지 다이얼로그가 닫힌 경우 액티비티 종료
        if(event.equalSenderItemType(ActionType.ShowRepackageDialog) && event.type == EventType.ResponseDialog &&
                event.params.containsKey(ParamKey.DialogEventType) &&
                event.params.get(ParamKey.DialogEventType) == DialogEventType.EVENT_TYPE_DISMISS) {
            finish();
        }

        if(event.getSender().equals(RepackageDialog.class))
        {
            // Any RepackageDialog event other than SHOW, such as a dismiss, sets dialogShowing to
            // false.
            dialogShowing = event.params.get(ParamKey.DialogEventType) == DialogEventType.EVENT_TYPE_SHOW;
        }

        if (event.equalSenderItemType(SenderItemType.SplashCheckGroup)) {
            switch (event.type) {
                // Without the ignore extra, this reads repackageResult, so the flag is set only if
                // RepackageCheckFinish has already stored Pass. Otherwise processState never
                // reaches both-true.
                case SplashCheckGroupFinish:
                    if ((getIntent() != null && (getIntent().getBooleanExtra(IGNORE_REPACKAGE_MESSAGE, false)))
                        || repackageResult == RepackageStatus.Pass)
                        processState.setCompleteRepackage(true);
                    break;
                case RepackageCheckFinish:
                    // A non-Pass result hides the loading text and spinner and shows the dialog
                    // unless one is already up. It also requests a REPACKAGE notification and
                    // refreshes the ongoing shortcut notification.
                    repackageResult = (RepackageStatus) event.params.get(ParamKey.RepackageCheckStatus);

                    if (repackageResult == RepackageStatus.Pass) {
                        break;
                    }

                    messageView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                    if (!dialogShowing) {
                        ParamMap paramMap = new ParamMap(getClass());
                        paramMap.put(ParamKey.RepackageCheckStatus, repackageResult);
                        ActionType.ShowRepackageDialog.getItem().startAction(new Event(EventType.OnBtnClicked, paramMap));
                    }

                    PromotedIssueNotifier promotedIssueNotifier = PromotedIssueNotifier.INSTANCE;
                    promotedIssueNotifier.requestNotifyNotification(app.scan3.EventType.REPACKAGE, new ParamMap(getClass()));
                    promotedIssueNotifier.refreshOnGoingShortCutNotification();
                    break;
                default:
                    break;
            }
        }
    }

}
