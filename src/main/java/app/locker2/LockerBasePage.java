/*
 * Runs a lock screen page through a small state machine of binder types: first entry and
 * confirmation when setting a key, the same pair for a reset, unlocking this app (LOCK), and
 * unlocking another locked app (APP_LOCK). onBind finds the shared views, attaches the main ad
 * placement and calls switchBinderType. That call may start a biometric or fingerprint prompt,
 * lets the subclass clear its input, and rebuilds the header menus, icon, title and status line.
 * Subclasses hand each entered key to submitKey, which advances to the confirm state, checks the
 * key, or saves a matching pair; success goes to completeAuthentication and failure to
 * showConfirmError. The host activity sits in a static field shared by all pages.
 */
package app.locker2;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.CustomHeaderBarLayout;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.PopupAdapter;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a1;
import com.safedk.android.utils.Logger;

import mappers.MenuItemMapper;
import listeners.MenuClickHandler;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.actions.ActionItem;
import app.actions.ItemProvider;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import app.glide.AppIconLoader;
import app.log.Logger2;
import app.prefs.AppLockerPreferences;
import app.util4.VersionChecks;
import applock.AppLockType;
import applocker2.AppLockManager;
import ad.mediation.MediationAdPlacement;
import intents.ActionType;
import app.resource.ResourceUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public abstract class LockerBasePage {

    /**
     * Overflow entries for APP_LOCK; switchBinderType streams values() in declaration order, so
     * the order of the constants is the order of the menu entries.
     */
    public enum MoreMenuItem {
        Move(R.string.app_locker_menu_go_locker),
        ForgotPassword(R.string.app_locker_menu_go_reset_password);

        private int menuRes;

        public int getMenuRes() {
            return menuRes;
        }

        MoreMenuItem(int menuRes) {
            this.menuRes = menuRes;
        }
    }

    /**
     * Single-entry overflow menu used in the LOCK state.
     */
    public enum ResetMenuItem {
        ForgotPassword(R.string.app_locker_menu_go_reset_password),;

        private int menuRes;

        public int getMenuRes() {
            return menuRes;
        }

        ResetMenuItem(int menuRes) {
            this.menuRes = menuRes;
        }
    }

    /**
     * Checkable menu used in every state other than LOCK and APP_LOCK; the entry that matches
     * getLockerType() is shown checked.
     */
    public enum LockerTypeMenuItem {
        Pattern(R.string.app_locker_type_change_pattern),
        PinCode(R.string.app_locker_type_change_pin_code);

        private int menuRes;

        public int getMenuRes() {
            return menuRes;
        }

        LockerTypeMenuItem(int menuRes) {
            this.menuRes = menuRes;
        }
    }

    /**
     * SETTING and RESET each lead to their _CONFIRM state after the first key, and back from a
     * confirm state returns to its first state; LOCK and APP_LOCK check the entered key against
     * the stored one.
     */
    public enum BinderType {
        SETTING, SETTING_CONFIRM, RESET, RESET_CONFIRM, LOCK, APP_LOCK
    }

    public abstract int getLayoutResId();

    public abstract int getFailMessageRes();

    public abstract int getResetCompleteTitleRes();

    public abstract int getResetCompleteMessageRes();

    public abstract AppLockType getLockerType();

    public abstract void onConfirmError();

    /**
     * Called by switchBinderType after binderType and hasError are updated but before the menus,
     * icon, title and status are rebuilt, so subclasses can clear their input buffers here.
     */
    public abstract void onBinderTypeChanged(BinderType typeOld, BinderType typeNew);

    /**
     * confirmKey starts empty and firstKey starts null; the confirm check treats both the same
     * way, because TextUtils.isEmpty rejects null and empty strings alike.
     */
    public String confirmKey = "";
    public String firstKey;
    public TextView titleView;
    public View rootView;
    public CustomHeaderBarLayout headerBar;
    public FrameLayout appIconArea;
    public ImageView appIconView;
    public TextView errorView;

    /**
     * Used until onBind passes its own type to switchBinderType.
     */
    public BinderType binderType = BinderType.APP_LOCK;
    public ItemProvider nextAction;

    /**
     * Set by showConfirmError and cleared on every switchBinderType; it picks the fail message and
     * the error text color.
     */
    public boolean hasError = false;

    /**
     * Static, so every page instance shares it; onBind overwrites it, and switchBinderType reads
     * it for contexts and strings, so it must be set before that runs.
     */
    public static AppCompatActivity hostActivity;

    // Biometric
    public CancellationSignal cancellationSignal = null;
    /**
     * The main-thread executor for BiometricPrompt callbacks on R and later; cancellationSignal
     * controls the fingerprint listen on older versions, and unBind cancels and drops both.
     */
    public Executor biometricExecutor = null;

    public BinderType getBinderType() {
        return this.binderType;
    }

    public ItemProvider getNextAction() {
        return this.nextAction;
    }

    /**
     * Views and hostActivity are assigned before switchBinderType because it dereferences
     * headerBar, titleView, appIconArea, errorView and hostActivity. A subclass finds its own
     * views first and then calls this.
     */
    public void onBind(AppCompatActivity activity, View rootView, BinderType type, ItemProvider nextAction) {
        hostActivity = activity;
        this.rootView = rootView;

        titleView = rootView.findViewById(R.id.text_view_app_locker_title);
        headerBar = rootView.findViewById(R.id.layout_custom_header_bar);
        appIconArea = rootView.findViewById(R.id.app_icon_area);
        appIconView = rootView.findViewById(R.id.image_view_app_icon);
        errorView = rootView.findViewById(R.id.text_view_app_locker_error);
        DisplayAdLayout displayAdLayout = rootView.findViewById(R.id.display_advertisement_layout);
        // Displays the main advertisement.
        this.nextAction = nextAction;
        displayAdLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AppLockerMain));

        this.switchBinderType(type);
    }


    /**
     * Re-entering the current type clears the error, restarts the biometric prompt where it
     * applies, and lets the subclass clear its input.
     */
    public void resetUi() {
        this.switchBinderType(this.binderType);
    }

    /**
     * After this, rootView is null, so completeAuthentication and showConfirmError return early.
     */
    public void unBind() {
        if (this.rootView != null){
            this.rootView = null;
        }

        if (this.cancellationSignal != null) {
            this.cancellationSignal.cancel();
            this.cancellationSignal = null;
        }

        if (this.biometricExecutor != null) {
            this.biometricExecutor = null;
        }

        // Another page may already hold the same live activity, so only a destroyed one is dropped.
        if (hostActivity != null && hostActivity.isDestroyed()) {
            hostActivity = null;
        }
    }

    /**
     * Final, so each state change follows the same order: biometric check, subclass hook, menus,
     * icon, title, then refreshUi.
     */
    public final void switchBinderType(BinderType type) {
        BinderType oldType = this.binderType;
        this.binderType = type;
        hasError = false;

        boolean biometricEnabled = true;

        // On R and later, a strong biometric must be usable, as the prompt below offers no device
        // credential. Earlier versions need fingerprint hardware with at least one enrolled print.
        // Both branches overwrite the initial true.
        if (VersionChecks.isOverR()) {
            BiometricManager bioManager = BiometricManager.from(hostActivity.getBaseContext());
            biometricEnabled = bioManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;
        } else {
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(hostActivity.getBaseContext());
            biometricEnabled = fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
        }

        // A prompt starts only in LOCK or APP_LOCK, and only when AppLockManager reports this
        // locker type ready and the fingerprint preference is on.
        if (biometricEnabled) {
            switch (this.getBinderType()) {
                case LOCK:
                case APP_LOCK:
                    if (AppLockManager.INSTANCE.isLockerDoormanReady(this.getLockerType()) && AppLockerPreferences.INSTANCE.getAppLockerUseFingerprint()) {

                        if (VersionChecks.isOverR()) {
                            this.biometricExecutor = ContextCompat.getMainExecutor(hostActivity);
                            final BiometricPrompt biometricPrompt = new BiometricPrompt(hostActivity, biometricExecutor,
                                    new BiometricAuthCallback(this));

                            final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                                    .setTitle(hostActivity.getString(R.string.app_locker_type_biometric_title))
                                    .setSubtitle(hostActivity.getString(R.string.app_locker_type_biometric_message))
                                    .setNegativeButtonText(hostActivity.getString(R.string.app_locker_type_biometric_cancel_button))
                                    .build();

                            biometricPrompt.authenticate(promptInfo);
                        } else {
                            // Cancels any earlier listen before replacing the signal, so a
                            // repeated switch (for example through resetUi) leaves at most one
                            // fingerprint authentication running.
                            if (this.cancellationSignal != null) {
                                this.cancellationSignal.cancel();
                            }
                            this.cancellationSignal = new CancellationSignal();
                            // Uses no crypto object, flags 0 and no handler.
                            FingerprintManagerCompat.from(hostActivity.getBaseContext()).authenticate(null, 0, this.cancellationSignal, new FingerprintAuthCallback(this), null);
                        }
                    }
                    break;
            }
        }


        this.onBinderTypeChanged(oldType, type);
        this.headerBar.setOnClickClose(new a1(this, 18));
        // APP_LOCK gets the two MoreMenuItem entries and LOCK gets only ForgotPassword. Setup,
        // reset and both confirm states get the checkable locker-type list.
        switch (getBinderType()) {
            case APP_LOCK:
                ArrayList appLockMenuItems = new ArrayList<>();
                appLockMenuItems.addAll(Stream.of(MoreMenuItem.values()).map(new MenuItemMapper(2)).collect(Collectors.toList()));

                headerBar.setOnClickMore(appLockMenuItems, new MenuClickHandler(this, 27));
                break;
            case LOCK:
                ArrayList resetMenuItems = new ArrayList<>();
                resetMenuItems.addAll(Stream.of(ResetMenuItem.values()).map(new MenuItemMapper(3)).collect(Collectors.toList()));

                headerBar.setOnClickMore(resetMenuItems, new MenuClickHandler(this, 27));
                break;
            default:
                ArrayList<PopupAdapter.PopupItem> lockerTypeMenuItems = new ArrayList<>();
                for (LockerTypeMenuItem item : LockerTypeMenuItem.values()) {
                    String titleText = hostActivity.getString(item.getMenuRes());
                    // For example, on a PIN page PinCode is checked and Pattern is unchecked; on a
                    // pattern page it is the reverse.
                    lockerTypeMenuItems.add(new PopupAdapter.PopupItem(titleText, (item == LockerTypeMenuItem.PinCode && this.getLockerType() == AppLockType.PIN_CODE) || (item == LockerTypeMenuItem.Pattern && this.getLockerType() == AppLockType.PATTERN)));
                }
                headerBar.setOnClickCheckedMore(lockerTypeMenuItems,
                        new com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.f_2(26));
                break;
        }

        // Only APP_LOCK shows the icon of the last locked package, with ico_applock_default as the
        // fallback drawable.
        if (getBinderType() == BinderType.APP_LOCK) {
            this.appIconArea.setVisibility(View.VISIBLE);
            AppIconLoader.loadAppIconDrawable(
                    this.appIconView.getContext(),
                    AppLockManager.INSTANCE.getLastLockPackage(),
                    this.appIconView,
                    ResourceUtils.getDrawable(this.appIconView.getContext(), R.drawable.ico_applock_default)
            );
        } else {
            this.appIconArea.setVisibility(View.GONE);
        }

        // APP_LOCK uses the third-party input prompt for the locker type, and every other state
        // uses the main message; for example, a pattern page in RESET shows
        // app_locker_pattern_main_msg.
        this.titleView.setText(this.getBinderType() == BinderType.APP_LOCK ? (this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_third_party_pincode_input_msg : R.string.app_locker_third_party_pattern_input_msg) : (this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_main_msg : R.string.app_locker_pattern_main_msg));

        this.refreshUi();
    }

    /**
     * Finishes the host first, then runs follow-ups by state. APP_LOCK fires the unlock action,
     * and SETTING_CONFIRM turns the locker on if it is off. Last, any nextAction runs with an
     * OnBtnClicked event.
     */
    public final void completeAuthentication() {
        if (this.rootView == null)
            return;

        if (hostActivity != null) {
            hostActivity.finish();
        }

        BinderType type = this.getBinderType();

        if (type == BinderType.APP_LOCK) {
            ActionType.UnlockAppLocker.getItem().startAction(new Event(EventType.AppLockerUnlock));
        }

        if (type == BinderType.SETTING_CONFIRM) {
            if (!AppLockerPreferences.INSTANCE.getAppLockerEnable()){
                AppLockManager.INSTANCE.appLockerEnable(true);
            }
        }

        if (this.nextAction != null) {
            this.nextAction.getItem().startAction(new Event(EventType.OnBtnClicked));
        }
    }

    /**
     * The subclass clears its input before refreshUi, so the fail message appears with an empty
     * entry.
     */
    public final void showConfirmError() {
        if (this.rootView == null)
            return;

        this.hasError = true;
        this.onConfirmError();
        this.refreshUi();
    }

    /**
     * Replaces the follow-up action, then re-enters the given state through switchBinderType.
     */
    public void changeTypeAndAction(BinderType type, ItemProvider nextAction) {
        this.nextAction = nextAction;
        this.switchBinderType(type);
    }

    public void refreshUi() {
        if (getBinderType() == BinderType.APP_LOCK) {
            this.appIconArea.setVisibility(View.VISIBLE);
        } else {
            this.appIconArea.setVisibility(View.GONE);
        }

        // Error color while hasError is true, otherwise the secondary item color.
        this.errorView.setTextColor(hasError ? hostActivity.getResources().getInteger(R.color.tertiary_color_error_red) : hostActivity.getResources().getInteger(R.color.app_locker_item_second_color));

        // -1 is the sentinel from getStatusMessageRes for "no message", shown as blank text.
        if (this.getStatusMessageRes() == -1) {
            this.errorView.setText("");
        } else {
            this.errorView.setText(this.getStatusMessageRes());
        }
    }

    /**
     * The overflow shows only in LOCK and APP_LOCK. Its go-locker entry is APP_LOCK only, and the
     * reset entry shows in both of those states.
     */
    public void onCreateOptionsMenu(Menu menu) {

        MenuItem overflowMenu = menu
                .findItem(R.id.action_overflow);
        overflowMenu.setVisible(this.getBinderType() == BinderType.LOCK || this.getBinderType() == BinderType.APP_LOCK);
        overflowMenu
                .getSubMenu()
                .findItem(R.id.action_go_locker_page)
                .setVisible(this.getBinderType() == BinderType.APP_LOCK);
        overflowMenu
                .getSubMenu()
                .findItem(R.id.action_go_reset_password)
                .setVisible(this.getBinderType() == BinderType.APP_LOCK || this.getBinderType() == BinderType.LOCK);
    }

    /**
     * APP_LOCK opens the home screen in a new task with a fade animation, and a SecurityException
     * is only logged. Confirm states step back to first entry, and every other state finishes the
     * host.
     */
    public void binderOnBackPressed() {
        switch (this.getBinderType()) {
            case APP_LOCK:
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (hostActivity != null) {
                        ActivityOptions options =
                                ActivityOptions.makeCustomAnimation(
                                        hostActivity.getBaseContext(),
                                        R.anim.fade_in_interpolated,
                                        R.anim.fade_out_interpolated);
                        safedk_Context_startActivity_0c4df6808b5c0cfc92f23c850e40a674(hostActivity, intent, options.toBundle());
                    }
                } catch (SecurityException e) {
                    Logger2.exception(e);
                }
                break;
            case SETTING_CONFIRM:
                this.switchBinderType(BinderType.SETTING);
                break;
            case RESET_CONFIRM:
                this.switchBinderType(BinderType.RESET);
                break;
            default:
                if (hostActivity != null) {
                    hostActivity.finish();
                }
                break;
        }
    }

    /**
     * Status by state, with hasError choosing the fail text. APP_LOCK without an error returns -1,
     * which refreshUi turns into an empty line.
     */
    public final int getStatusMessageRes() {
        switch (this.getBinderType()) {
            case SETTING:
            case RESET:
            case LOCK:
                if (this.hasError) {
                    return this.getFailMessageRes();
                }

                return this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_input_msg : R.string.app_locker_pattern_input_msg;
            case APP_LOCK:
                return this.hasError ? this.getFailMessageRes() : -1;

            case SETTING_CONFIRM:
            case RESET_CONFIRM:
                return this.hasError ? R.string.app_locker_fail_msg : R.string.app_locker_again_msg;
            default:
                return this.getLockerType() == AppLockType.PIN_CODE ? R.string.app_locker_pincode_main_msg : R.string.app_locker_pattern_main_msg;
        }
    }

    /**
     * Two passes: first the key is stored by state, then the state decides the outcome. Example:
     * in SETTING, "1234" becomes firstKey and the state moves to SETTING_CONFIRM. Entering "1234"
     * again sets confirmKey, the keys match, and if setLocker succeeds completeAuthentication
     * runs. Entering "1235" instead calls showConfirmError, and the page stays in SETTING_CONFIRM
     * with firstKey kept.
     */
    public final void submitKey(String key) {
        switch (this.getBinderType()) {
            case SETTING:
            case LOCK:
            case APP_LOCK:
            case RESET:
                this.firstKey = key;
                break;
            case RESET_CONFIRM:
            case SETTING_CONFIRM:
                this.confirmKey = key;
                break;
        }

        switch (this.getBinderType()) {
            case SETTING:
                this.switchBinderType(BinderType.SETTING_CONFIRM);
                break;
            case RESET:
                this.switchBinderType(BinderType.RESET_CONFIRM);
                break;
            case LOCK:
            case APP_LOCK:

                String checkKey = this.firstKey;

                // An empty key is rejected before AppLockManager is asked to validate it for this
                // locker type.
                if (TextUtils.isEmpty(checkKey) || !AppLockManager.INSTANCE.isValidLockerKey(this.getLockerType(), checkKey)) {
                    this.showConfirmError();
                } else {
                    this.completeAuthentication();
                    // completeAuthentication does not change binderType, so this still sees
                    // APP_LOCK and sends the event after the host was told to finish.
                    if (getBinderType() == BinderType.APP_LOCK) {
                        Event event = new Event(EventType.OnBtnClicked);
                        new AppLockEventInfo(AnalyticsEvents.INSTANCE.getParam("EX_App_Lock")).startAction(event);
                    }
                }
                break;
            case RESET_CONFIRM:
            case SETTING_CONFIRM:

                String checkedKey = this.confirmKey;

                // Short-circuit order means setLocker is called only when both keys are non-empty
                // and equal; a false result from setLocker also counts as a confirm error.
                if (TextUtils.isEmpty(this.firstKey) || TextUtils.isEmpty(checkedKey) || !this.firstKey.equals(checkedKey) || !AppLockManager.INSTANCE.setLocker(this.getLockerType(), this.firstKey)) {
                    this.showConfirmError();
                    return;
                }
                // A reset shows the reset-complete dialog in the current activity, using the
                // subclass title and message, and sends the change-count analytics without calling
                // completeAuthentication. SETTING_CONFIRM completes as usual.
                if (getBinderType() == BinderType.RESET_CONFIRM) {
                    ParamMap map = new ParamMap(this.getClass());
                    map.put(ParamKey.DialogId, DialogType.APP_LOCKER_RESET_COMPLETE_DIALOG);
                    map.put(ParamKey.CustomDialogTitleResID, this.getResetCompleteTitleRes());
                    map.put(ParamKey.CustomDialogMessageResID, this.getResetCompleteMessageRes());
                    map.put(ParamKey.DialogShowInCurrentActivity, true);

                    Event event = new Event(EventType.OnBtnClicked, map);
                    new AppLockCloseListener(this).startAction(event);

                    Event changeEvent = new Event(EventType.SendAnalytics);
                    new AppLockChangeCountParameter().startAction(changeEvent);

                } else {
                    this.completeAuthentication();
                }
                break;
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    public class AppLockChangeCountParameter extends ActionItem{
        @androidx.annotation.Nullable
        @Override
        public android.os.Bundle getParameter(Event event, Annotation firebaseEvent){
            // The event parameters are whatever bundle AnalyticsEvents holds under
            // "Applock_Change_Count".
            return AnalyticsEvents.INSTANCE.getParam("Applock_Change_Count");
        }
    }

    /**
     * Logs the call, does nothing for a null intent, and otherwise starts the activity with the
     * given options bundle.
     */
    public static void safedk_Context_startActivity_0c4df6808b5c0cfc92f23c850e40a674(Context context, Intent intent, Bundle bundle){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if(intent == null)return;
        context.startActivity(intent, bundle);
    }
}
