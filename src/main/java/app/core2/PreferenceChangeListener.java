/*
 * Watches preference changes for keys in UserModeManager.preferenceKeys. On a match it recomputes
 * the user modes and posts them to the shared LiveData, unless they equal the current value.
 */
package app.core2;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (UserModeManager.preferenceKeys.contains(str)) {
            ArrayList userModes = UserModeManager.INSTANCE.getUserModes();
            MutableLiveData mutableLiveData = UserModeManager.userModeLiveData;
            // areEqual uses equals, so a new list with the same contents counts as unchanged and
            // observers are not notified.
            if (Intrinsics.areEqual(mutableLiveData.getValue(), userModes)) {
                return;
            }
            mutableLiveData.postValue(userModes);
        }
    }
}
