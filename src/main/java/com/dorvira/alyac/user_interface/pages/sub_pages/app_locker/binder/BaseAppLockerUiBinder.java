/*
 * Drives a lock screen whose behaviour depends on the current BinderType: checking a stored PIN or
 * pattern (LOCK, APP_LOCK), entering and confirming a new one (SETTING, SETTING_CONFIRM), or
 * resetting it (RESET, RESET_CONFIRM). onBind attaches the views and calls changeBinderType, which
 * may start biometric or fingerprint authentication and rebuilds the header menus, icon, title and
 * message for the step. Subclasses supply the layout, locker type, message ids and hooks for step
 * changes and errors. submitInput moves between steps and ends in showInputError or
 * finishAuthentication, both of which do nothing while the views are not bound.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;

import analytics.FirebaseEvent;
import analytics.AnalyticsEvents;

import app.log.Logger2;

import app.prefs.AppLockerPreferences;

import applockmenu.MoreClickListener;

import fi.RewardRepository;

import app.locker2.LockerBasePage.MoreMenuItem;
import app.locker2.LockerBasePage.BinderType;
import applock.BiometricAuthCallback;
import applock.CheckedMoreListener;
import applock.FingerprintAuthCallback;
import app.locker2.LockerBasePage.ResetMenuItem;
import app.locker2.LockerBasePage.LockerTypeMenuItem;
import applock.MenuItemMapper;

import androidx.appcompat.app.AppCompatActivity;

import hd.RewardAction;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.util4.VersionChecks;

import app.actions.ItemProvider;
import app.actions.ActionItem;

import androidx.core.content.ContextCompat;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import headerbar.CloseClickListener;

import ad.mediation.MediationAdPlacement;

import androidx.core.os.CancellationSignal;

import intents.ActionType;
import applocker2.AppLockManager;

import applock.AppLockType;

import app.dialog3.DialogType;

import app.glide.AppIconLoader;

import app.resource.ResourceUtils;
import app.locker2.AppLockEventInfo;

public abstract class BaseAppLockerUiBinder {
    /**
     * Value from the first entry step (LOCK, APP_LOCK, SETTING or RESET); null until the first
     * submitInput, and kept across the switch to a confirm step so the two entries can be
     * compared.
     */
    public String firstInput;
    public String confirmInput = "";
    /**
     * Static, so every binder instance shares whichever activity was passed to the most recent
     * onBind.
     */
    public static AppCompatActivity activity;
    /**
     * Started by finishAuthentication after a successful check; when null, nothing further runs.
     */
    public ItemProvider nextAction;
    /**
     * Starts as APP_LOCK, so the first changeBinderType from onBind reports APP_LOCK as the old
     * type even though nothing was shown yet.
     */
    public BinderType binderType = BinderType.APP_LOCK;
    /**
     * Set by showInputError and cleared on every step change; it selects the error variant in
     * getMessageResId and the red colour in updateErrorMessage.
     */
    public boolean hasError = false;
    public Executor executor = null;
    /**
     * Used only below R; a non-null value means a fingerprint session may still be listening and
     * is cancelled before a new one starts and on unBind.
     */
    public CancellationSignal fingerprintCancelSignal = null;

    /**
     * Null before onBind and after unBind; showInputError and finishAuthentication check it so
     * they skip all work when no views are bound.
     */
    public Unbinder unbinder;

    /**
     * These views are null until ButterKnife.bind runs in onBind.
     */
    @BindView(R.id.layout_custom_header_bar)
    CustomHeaderBarLayout mHeaderBarLayout;

    @BindView(R.id.image_view_app_icon)
    ImageView mImageViewAppIcon;
    @BindView(R.id.text_view_app_locker_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_app_locker_error)
    TextView mErrorMessageTextView;
    @BindView(R.id.display_advertisement_layout)
    DisplayAdLayout mDisplayAdLayout;


    @BindView(R.id.app_icon_area)
    FrameLayout mAppIconArea;


    public abstract int getLayoutResId();

    /**
     * The activity and views must be bound before changeBinderType, which reads activity resources
     * and writes to the bound views.
     */
    public void onBind(AppCompatActivity activity, View v, BinderType binderType, ItemProvider nextAction) {
        BaseAppLockerUiBinder.activity = activity;
        unbinder = ButterKnife.bind(BaseAppLockerUiBinder.this, v);

        this.nextAction = nextAction;

        mDisplayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AppLockerMain));

        changeBinderType(binderType);
    }

    /**
     * Rebuilds the whole screen for a step; onBind, changeTypeAndAction, resetUi, submitInput and
     * onBackPressed all call it, so each of them may also start a new authentication when the
     * conditions below hold.
     */
    public final void changeBinderType(BinderType binderType) {
        final BinderType oldBinderType = this.binderType;
        this.binderType = binderType;

        // Clearing the error here means that switching steps, or reapplying the same one, shows
        // the normal message again.
        hasError = false;

        boolean canUseBiometric = false;
        // On R and above, strong biometrics must be available. Below R, there must be
        // fingerprint hardware with at least one enrolled print.
        if (VersionChecks.isOverR()) {
            BiometricManager biometricManager = BiometricManager.from(activity.getBaseContext());
            int checkResult = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG);
            canUseBiometric = checkResult == BiometricManager.BIOMETRIC_SUCCESS;
        } else {
            final FingerprintManagerCompat fingerprintManagerCompat = FingerprintManagerCompat.from(activity.getBaseContext());
            canUseBiometric = fingerprintManagerCompat.isHardwareDetected() && fingerprintManagerCompat.hasEnrolledFingerprints();
        }

        // 지문이 등록되어있고, 지문 센서가 있는경우
        if (canUseBiometric) {

            // 초기 잠금창의 경우
            if ( (getBinderType() == BinderType.LOCK || getBinderType() == BinderType.APP_LOCK)
                && AppLockManager.INSTANCE.isLockerDoormanReady(this.getLockerType())
                && AppLockerPreferences.INSTANCE.getAppLockerUseFingerprint()
            ) {
                // R and above use BiometricPrompt with strong biometrics; older versions use
                // FingerprintManagerCompat, matching the capability check above.
                if( VersionChecks.isOverR() ){
                    // The main executor delivers prompt callbacks on the UI thread; the field
                    // keeps it until unBind.
                    Executor executor = this.executor = ContextCompat.getMainExecutor(activity);
                    BiometricPrompt biometricPrompt = new BiometricPrompt(activity, executor, new BiometricAuthCallback(this));

                    // PromptInfo.Builder.build requires negative button text when device
                    // credentials are not allowed, so the cancel label cannot be left out.
                    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                            .setTitle(activity.getString(R.string.app_locker_type_biometric_title))
                            .setSubtitle(activity.getString(R.string.app_locker_type_biometric_message))
                            .setNegativeButtonText(activity.getString(R.string.app_locker_type_biometric_cancel_button))
                            .build();

                    biometricPrompt.authenticate(promptInfo);

                } else {
                    // Cancelling any earlier session first keeps a single fingerprint listener per
                    // binder, since this method can run many times.
                    if (fingerprintCancelSignal != null) {
                        fingerprintCancelSignal.cancel();
                    }
                    fingerprintCancelSignal = new CancellationSignal();
                    FingerprintManagerCompat.from(activity.getBaseContext()).authenticate(null, 0, fingerprintCancelSignal, new FingerprintAuthCallback(this), null);
                }
            }

        }

        // The subclass hook runs after authentication may have started and before the shared
        // header, icon, title and message are rebuilt.
        onBinderTypeChanged(oldBinderType, binderType);

        /* header bar setting */
        mHeaderBarLayout.setOnClickClose(new CloseClickListener(this, 2));

        // LOCK gets the reset menu entries, APP_LOCK the "more" entries, and every setup or reset
        // step gets a checked popup for choosing between pattern and PIN code.
        switch (getBinderType()){
            case LOCK:
                final ArrayList lockerMenuItems = new ArrayList<>();

                lockerMenuItems.addAll(Stream.of(ResetMenuItem.values())
                        .map(new MenuItemMapper<ResetMenuItem>(1))
                        .collect(Collectors.toList()));

                mHeaderBarLayout.setOnClickMore(lockerMenuItems, new MoreClickListener(this, 1));
                break;

            case APP_LOCK:
                final ArrayList lockerMenuItems2 = new ArrayList<>();

                lockerMenuItems2.addAll(Stream.of(MoreMenuItem.values())
                        .map(new MenuItemMapper<MoreMenuItem>(0))
                        .collect(Collectors.toList()));

                mHeaderBarLayout.setOnClickMore(lockerMenuItems2, new MoreClickListener(this, 1));
                break;
            default:
                final String pattern = activity.getString(LockerTypeMenuItem.Pattern.getMenuRes());
                final String pinCode = activity.getString(LockerTypeMenuItem.PinCode.getMenuRes());

                final ArrayList<PopupAdapter.PopupItem> items = new ArrayList<>();

                // The second argument marks the entry that matches the current locker type; with a
                // PIN_CODE locker the PIN entry is checked and the pattern entry is not.
                items.add(new PopupAdapter.PopupItem(pattern, getLockerType() == AppLockType.PATTERN));
                items.add(new PopupAdapter.PopupItem(pinCode, getLockerType() == AppLockType.PIN_CODE));

                mHeaderBarLayout.setOnClickCheckedMore(items, new CheckedMoreListener(0));
                break;
        }

        // 앱 잠금 모드일 때는 앱 아이콘을 노출시킨다.
        if(getBinderType() == BinderType.APP_LOCK){
            mAppIconArea.setVisibility(View.VISIBLE);
            Context context = mImageViewAppIcon.getContext();
            String appPkgName = AppLockManager.INSTANCE.getLastLockPackage();
            ImageView imageView = mImageViewAppIcon;
            Drawable defaultDrawable = ResourceUtils.getDrawable(mImageViewAppIcon.getContext(), R.drawable.ico_applock_default);
            // Shows the icon of the package AppLockManager last locked, with the default lock icon
            // passed as the fallback.
            AppIconLoader.loadAppIconDrawable(context, appPkgName, imageView, defaultDrawable);
        } else {
            mAppIconArea.setVisibility(View.GONE);
        }

        // 타이틀 정의
        int titleResId;

        // APP_LOCK uses the third-party wording and every other step the main wording; APP_LOCK
        // with a pattern locker, for example, shows app_locker_third_party_pattern_input_msg.
        switch (getBinderType()) {
            case APP_LOCK:
                titleResId = getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_third_party_pincode_input_msg : R.string.app_locker_third_party_pattern_input_msg;
                break;
            default:
                titleResId = getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_main_msg : R.string.app_locker_pattern_main_msg;
                break;
        }
        mTextViewTitle.setText(titleResId);

        updateErrorMessage();
    }

    public abstract AppLockType getLockerType();

    /**
     * Called when input fails; the early return skips every view update before onBind and after
     * unBind.
     */
    public final void showInputError() {
        if (unbinder == null) return;

        hasError = true;

        onConfirmError();

        updateErrorMessage();
    }

    public abstract void onConfirmError();

    public abstract void onBinderTypeChanged(BinderType oldBinderType, BinderType newBinderType);

    public void changeTypeAndAction(BinderType binderType, ItemProvider nextAction) {
        this.nextAction = nextAction;
        changeBinderType(binderType);
    }

    public abstract int getDialogMessageResId();

    public abstract int getDialogTitleResId();

    public final int getMessageResId() {
        // -1 means no message, which updateErrorMessage turns into empty text; only APP_LOCK
        // without an error produces it.
        int messageResId = -1;
        switch (getBinderType()) {
            case LOCK:
                if (hasError) {
                    return getErrorMessageResId();
                }
                messageResId = this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_input_msg : R.string.app_locker_pattern_input_msg;
                break;
            case APP_LOCK:
                messageResId = hasError ? getErrorMessageResId() : -1;
                break;
            case SETTING:
                if (hasError) {
                    return getErrorMessageResId();
                }
                messageResId = this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_input_msg : R.string.app_locker_pattern_input_msg;
                break;
            case SETTING_CONFIRM:
                // On confirm steps an error comes from the comparison or the save in submitInput,
                // so a fixed failure string is shown instead of the subclass error id; otherwise
                // the user is asked to enter the value again.
                messageResId = hasError ? R.string.app_locker_fail_msg : R.string.app_locker_again_msg;
                break;
            case RESET:
                if (hasError) {
                    return getErrorMessageResId();
                }
                messageResId = this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_input_msg : R.string.app_locker_pattern_input_msg;
                break;
            case RESET_CONFIRM:
                messageResId = hasError ? R.string.app_locker_fail_msg : R.string.app_locker_again_msg;
                break;
            default:
                messageResId = this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_main_msg : R.string.app_locker_pattern_main_msg;
                break;
        }
        return messageResId;
    }

    /**
     * Works in two passes: the first stores the value in the slot for the current step, and the
     * second checks it or advances to the next step. A type listed in neither switch stores
     * nothing and does nothing.
     */
    public final void submitInput(String value) {
        switch (getBinderType()) {
            case LOCK:
                firstInput = value;
                break;
            case APP_LOCK:
                firstInput = value;
                break;
            case SETTING:
            case RESET:
                firstInput = value;
                break;
            case SETTING_CONFIRM:
            case RESET_CONFIRM:
                confirmInput = value;
                break;
        }

        switch (getBinderType()) {
            case LOCK:
            case APP_LOCK:
                String lockerKey = firstInput;
                // TextUtils.isEmpty also covers a null firstInput, so an empty entry never reaches
                // isValidLockerKey.
                if (TextUtils.isEmpty(lockerKey) || !AppLockManager.INSTANCE.isValidLockerKey(this.getLockerType(), lockerKey)) {
                    showInputError();
                } else {
                    finishAuthentication();

                    if (getBinderType() == BinderType.APP_LOCK) {
                        // Applock click event
                        final Bundle applockParam = AnalyticsEvents.INSTANCE.getParam("EX_App_Lock");
                        new AppLockEventInfo(applockParam).startAction(new Event(EventType.OnBtnClicked));
                    }
                }
                break;
            case SETTING:
                changeBinderType(BinderType.SETTING_CONFIRM);
                break;
            case RESET:
                changeBinderType(BinderType.RESET_CONFIRM);
                break;
            case SETTING_CONFIRM:
            case RESET_CONFIRM:
                String firstKey = firstInput;
                String confirmKey = confirmInput;

                // Short-circuit order means setLocker runs only after both entries are non-empty
                // and equal; first "1234" and confirm "1243" fail the equals check, show the error
                // and save nothing.
                if (TextUtils.isEmpty(firstInput) || TextUtils.isEmpty(confirmKey) || !firstKey.equals(confirmKey) || !AppLockManager.INSTANCE.setLocker(this.getLockerType(), firstKey)) {
                    showInputError();
                } else {
                    // RESET_CONFIRM ends with a completion dialog in the current activity, built
                    // from the subclass title and message ids, plus the change-count analytics
                    // event; SETTING_CONFIRM finishes the screen directly instead.
                    if (getBinderType() == BinderType.RESET_CONFIRM) {
                        ParamMap eventParams = new ParamMap(this.getClass());
                        eventParams.put(ParamKey.DialogId, DialogType.APP_LOCKER_RESET_COMPLETE_DIALOG);
                        eventParams.put(ParamKey.CustomDialogTitleResID, getDialogTitleResId());
                        eventParams.put(ParamKey.CustomDialogMessageResID, getDialogMessageResId());
                        eventParams.put(ParamKey.DialogShowInCurrentActivity, true);

                        ResetCompleteAction resetCompleteAction = new ResetCompleteAction(this);
                        resetCompleteAction.startAction(new Event(EventType.OnBtnClicked, eventParams));

                        // 비번 변경카운트 집계용(N204_GPush_Battery_C_Touch)
                        new ChangeCountParameter().startAction(new Event(EventType.SendAnalytics));
                    } else {
                        finishAuthentication();
                    }
                }
                break;
        }
    }

    public BinderType getBinderType() {
        return binderType;
    }

    public ItemProvider getNextAction() {
        return nextAction;
    }

    public abstract int getErrorMessageResId();

    /**
     * Finishes the activity first, then runs effects that depend on the step: the reward log for
     * APP_LOCK, SETTING_CONFIRM and LOCK, the unlock action for APP_LOCK, enabling the locker
     * after a setup, and finally nextAction.
     */
    public final void finishAuthentication() {
        if (unbinder == null) return;

        if (activity != null) activity.finish();

        BinderType binderType = getBinderType();
        if (
                binderType == BinderType.APP_LOCK ||
                        binderType == BinderType.SETTING_CONFIRM ||
                        binderType == BinderType.LOCK
        ) {
            RewardRepository.INSTANCE.logActionIfPossible(RewardAction.AppLock);
        }

        if (binderType == BinderType.APP_LOCK) {
            ActionType.UnlockAppLocker.getItem().startAction(new Event(EventType.AppLockerUnlock));
        }

        // Because the preference is checked first, a repeated setup does not call appLockerEnable
        // again once the locker is on.
        if (binderType == BinderType.SETTING_CONFIRM && !AppLockerPreferences.INSTANCE.getAppLockerEnable()) {
            AppLockManager.INSTANCE.appLockerEnable(true);
        }

        if (nextAction != null) {
            Event event = new Event(EventType.OnBtnClicked);
            nextAction.getItem().startAction(event);
        }
    }

    public void updateErrorMessage() {
        if ( getBinderType() == BinderType.APP_LOCK ) {
            mAppIconArea.setVisibility(View.VISIBLE);
        } else {
            mAppIconArea.setVisibility(View.GONE);
        }

        final int color = hasError ? activity.getResources().getInteger(R.color.tertiary_color_error_red) : activity.getResources().getInteger(R.color.app_locker_item_second_color);
        mErrorMessageTextView.setTextColor(color);

        int resId = getMessageResId();
        if (resId == -1) {
            mErrorMessageTextView.setText("");
        } else {
            mErrorMessageTextView.setText(getMessageResId());
        }
    }

    /**
     * Back on APP_LOCK opens the home screen with a fade instead of finishing; a confirm step
     * returns to its first step, and any other step finishes the activity.
     */
    public void onBackPressed() {
        switch (getBinderType()) {
            case APP_LOCK:
                try {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    if (activity != null) {
                        ActivityOptions options = ActivityOptions.makeCustomAnimation(activity.getBaseContext(), R.anim.fade_in_interpolated, R.anim.fade_out_interpolated);
                        activity.startActivity(startMain, options.toBundle());
                    }
                } catch (SecurityException e) {
                    Logger2.exception((e));
                }
                break;
            case SETTING_CONFIRM:
                changeBinderType(BinderType.SETTING);
                break;
            case RESET_CONFIRM:
                changeBinderType(BinderType.RESET);
                break;
            default:
                if (activity != null) activity.finish();
        }

    }

    /**
     * Expects action_overflow with a submenu holding action_go_locker_page and
     * action_go_reset_password; the overflow shows only on LOCK and APP_LOCK, and the locker page
     * entry only on APP_LOCK.
     */
    public void onCreateOptionsMenu(Menu menu) {
        final MenuItem menuItem = menu.findItem(R.id.action_overflow);
        menuItem.setVisible(getBinderType() == BinderType.LOCK || getBinderType() == BinderType.APP_LOCK);

        final MenuItem goLockerPage = menuItem.getSubMenu().findItem(R.id.action_go_locker_page);
        goLockerPage.setVisible(getBinderType() == BinderType.APP_LOCK);

        final MenuItem goResetPasswordPage = menuItem.getSubMenu().findItem(R.id.action_go_reset_password);
        goResetPasswordPage .setVisible(getBinderType() == BinderType.APP_LOCK || getBinderType() == BinderType.LOCK);
    }

    /**
     * Reapplies the current step, which clears the error, rebuilds the views and may start
     * authentication again.
     */
    public void resetUi() {
        changeBinderType(binderType);
    }

    /**
     * Once this runs, unbinder is null, so later showInputError or finishAuthentication calls
     * return early. The pre-R fingerprint session is cancelled, and the executor reference is only
     * dropped.
     */
    public void unBind(){
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }

        if(this.fingerprintCancelSignal != null){
            this.fingerprintCancelSignal.cancel();
            this.fingerprintCancelSignal = null;
        }

        if (executor != null) {
            executor = null;
        }

        // Another binder may already hold the same live activity, so only a destroyed one is
        // dropped.
        if (BaseAppLockerUiBinder.activity != null && BaseAppLockerUiBinder.activity.isDestroyed()) {
            BaseAppLockerUiBinder.activity = null;
        }
    }

    /**
     * Supplies the parameters for the change-count event that submitInput sends after a reset
     * completes, read from AnalyticsEvents under the key Applock_Change_Count.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class ChangeCountParameter extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            return AnalyticsEvents.INSTANCE.getParam("Applock_Change_Count");
        }
    }
}
