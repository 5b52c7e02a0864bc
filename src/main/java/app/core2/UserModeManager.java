/*
 * Derives the list of user modes from stored settings and the locale, and answers whether a mode
 * applies or an ad or menu feature should show. Each query rebuilds the mode list from AppSettings
 * and InAppPurchasePrefs and posts it to a shared LiveData when it differs, so observers are
 * updated as a side effect of querying. A static listener can be attached to both preference
 * files, and a separate test mode list is kept and edited through its own methods. All state is
 * static and shared across callers.
 */
package app.core2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.prefs.AppSettings;
import app.prefs.inapp.InAppPurchasePrefs;
import app.util4.LocaleUtils;

public final class UserModeManager {
    @NotNull
    public static final UserModeManager INSTANCE;
    /**
     * This class writes to it only with postValue, so updates reach the main thread some time
     * after the call that caused them.
     */
    public static final MutableLiveData<List<UserType>> userModeLiveData;
    /**
     * The same object as userModeLiveData, exposed as read-only LiveData so callers cannot post to
     * it.
     */
    public static final LiveData<List<UserType>> myUserModeList;
    public static ArrayList<UserType> testUserModeList;

    public static final List<String> preferenceKeys;

    /**
     * Held in a static field because SharedPreferences keeps listeners only weakly; without this
     * strong reference the listener could be collected.
     */
    @NotNull
    public static final PreferenceChangeListener sharedPreferencesListener;

    static {
        INSTANCE = new UserModeManager();
        userModeLiveData = new MutableLiveData<>();
        myUserModeList = UserModeManager.userModeLiveData;
        testUserModeList = new ArrayList<UserType>();
        preferenceKeys = Arrays.asList("b2bLicenseEnable", "inAppAdFreePurchase", "adFreeAlyacPurchase");
        sharedPreferencesListener = new PreferenceChangeListener();
    }

    public static List<SharedPreferences> getPreferences(final Context context) {
        // Returns the AppSettings file first and the purchase file second, both opened with mode
        // 0, Context.MODE_PRIVATE.
        return Arrays.asList(context.getSharedPreferences(AppSettings.INSTANCE.getName(), 0), (SharedPreferences)context.getSharedPreferences(InAppPurchasePrefs.INSTANCE.getName(), 0));
    }

    public final ArrayList<UserType> getUserModes() {
        // Worked example: no B2B license, a non-Korean locale and only the in-app ad-free purchase
        // give [USER_DEFAULT, USER_GLOBAL, USER_PURCHASE_INAPP]. USER_DEFAULT is always first and
        // the order is fixed, which matters because callers compare whole lists.
        final ArrayList<UserType> arrayList = new ArrayList<UserType>();
        arrayList.add(UserType.USER_DEFAULT);
        if (AppSettings.INSTANCE.getB2bLicenseEnable()) {
            arrayList.add(UserType.USER_B2B);
        }
        if (!this.isKorea()) {
            arrayList.add(UserType.USER_GLOBAL);
        }
        final InAppPurchasePrefs inAppPurchasePrefs = InAppPurchasePrefs.INSTANCE;
        if (inAppPurchasePrefs.getInAppAdFreePurchase()) {
            arrayList.add(UserType.USER_PURCHASE_INAPP);
        }
        if (inAppPurchasePrefs.getAdFreeAlyacPurchase()) {
            arrayList.add(UserType.USER_PURCHASE_AD_FREE);
        }
        return arrayList;
    }

    @NotNull
    public final String getLanguageCountry() {
        // checkNotNullExpressionValue throws if toString returns null.
        final String string = LocaleUtils.getDefault().toString();
        Intrinsics.checkNotNullExpressionValue((Object)string, "toString(...)");
        return string;
    }

    @NotNull
    public final LiveData<List<UserType>> getMyUserModeList() {
        return UserModeManager.myUserModeList;
    }

    @NotNull
    public final ArrayList<UserType> getTestMyUserModeList() {
        // Returns the shared list itself, so a caller's edits change the static state.
        return UserModeManager.testUserModeList;
    }

    public final boolean isContainMyMode(@NotNull final UserType userType) {
        // A null userType throws here, before any work.
        Intrinsics.checkNotNullParameter((Object)userType, "userMode");
        final ArrayList<UserType> userModes = this.getUserModes();
        final MutableLiveData<List<UserType>> userModeLiveData = UserModeManager.userModeLiveData;
        // areEqual is null-safe, so the first of these queries always posts, because the LiveData
        // starts with no value. getValue does not yet show a pending post, so quick repeated
        // queries may post the same list again.
        if (!Intrinsics.areEqual(userModeLiveData.getValue(), (Object)userModes)) {
            userModeLiveData.postValue(userModes);
        }
        return userModes.contains(userType);
    }

    /**
     * Returns true when none of the blocking modes listed for the feature is present. Worked
     * example: modes [USER_DEFAULT, USER_GLOBAL] enable AdsBanner and AdsReward but disable
     * MenuBenefit, whose clause requires USER_GLOBAL to be absent. Adding USER_B2B disables every
     * listed feature.
     */
    public final boolean isEnableFeature(@NotNull final AdType adType) {
        Intrinsics.checkNotNullParameter((Object)adType, "feature");
        final ArrayList<UserType> userModes = this.getUserModes();
        final MutableLiveData<List<UserType>> userModeLiveData = UserModeManager.userModeLiveData;
        if (!Intrinsics.areEqual(userModeLiveData.getValue(), (Object)userModes)) {
            userModeLiveData.postValue(userModes);
        }
        // features not listed here are always enabled
        return ((adType == AdType.AdsBanner || adType == AdType.AdsInterstitial || adType == AdType.AdsEnd) && !userModes.contains(UserType.USER_B2B) && !userModes.contains(UserType.USER_PURCHASE_INAPP) && !userModes.contains(UserType.USER_PURCHASE_SUBSCRIBE) && !userModes.contains(UserType.USER_PURCHASE_AD_FREE)) || (adType == AdType.AdsReward && !userModes.contains(UserType.USER_B2B) && !userModes.contains(UserType.USER_PURCHASE_SUBSCRIBE) && !userModes.contains(UserType.USER_PURCHASE_AD_FREE)) || (adType == AdType.AdsCoupang && !userModes.contains(UserType.USER_B2B) && !userModes.contains(UserType.USER_GLOBAL) && !userModes.contains(UserType.USER_PURCHASE_INAPP) && !userModes.contains(UserType.USER_PURCHASE_SUBSCRIBE) && !userModes.contains(UserType.USER_PURCHASE_AD_FREE)) || (adType == AdType.MenuInAppPurchase && !userModes.contains(UserType.USER_B2B) && !userModes.contains(UserType.USER_PURCHASE_INAPP)) || (adType == AdType.MenuAlyacAdFree && !userModes.contains(UserType.USER_B2B) && !userModes.contains(UserType.USER_PURCHASE_INAPP) && !userModes.contains(UserType.USER_PURCHASE_AD_FREE) && !userModes.contains(UserType.USER_PURCHASE_SUBSCRIBE)) || (adType == AdType.MenuBenefit && !userModes.contains(UserType.USER_B2B) && !userModes.contains(UserType.USER_GLOBAL)) || (adType != AdType.AdsBanner && adType != AdType.AdsInterstitial && adType != AdType.AdsEnd && adType != AdType.AdsReward && adType != AdType.AdsCoupang && adType != AdType.MenuInAppPurchase && adType != AdType.MenuAlyacAdFree && adType != AdType.MenuBenefit);
    }

    public final boolean isKorea() {
        return LocaleUtils.isKorea();
    }

    public final void registerSharedPreferencesListener(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        // Unregistering first keeps one registration per file no matter how often this is called.
        final Iterator<SharedPreferences> iterator = getPreferences(context).iterator();
        while (iterator.hasNext()) {
            final SharedPreferences sharedPreferences = (SharedPreferences)iterator.next();
            sharedPreferences.unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)UserModeManager.sharedPreferencesListener);
            sharedPreferences.registerOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)UserModeManager.sharedPreferencesListener);
        }
    }

    /**
     * Replaces the list reference; later calls to setTestUserMode act on the new list and no
     * longer touch the old one.
     */
    public final void setTestMyUserModeList(@NotNull final ArrayList<UserType> testUserModeList) {
        Intrinsics.checkNotNullParameter(testUserModeList, "<set-?>");
        UserModeManager.testUserModeList = testUserModeList;
    }

    public final void setTestUserMode(@Nullable final UserType userType, final boolean b) {
        // null clears the whole list; otherwise true adds the mode at most once and false removes
        // it if present.
        if (userType == null) {
            UserModeManager.testUserModeList.clear();
        }
        else if (b) {
            if (!testUserModeList.contains(userType)) {
                UserModeManager.testUserModeList.add(userType);
            }
        }
        else {
            UserModeManager.testUserModeList.remove(userType);
        }
    }

    public final void unregisterSharedPreferencesListener(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        final Iterator<SharedPreferences> iterator = getPreferences(context).iterator();
        while (iterator.hasNext()) {
            ((SharedPreferences)iterator.next()).unregisterOnSharedPreferenceChangeListener((SharedPreferences.OnSharedPreferenceChangeListener)UserModeManager.sharedPreferencesListener);
        }
    }
}
