/*
 * Display item for the app locker type setting. The title is a fixed string, and the summary names
 * the lock type saved in AppLockerPreferences. The status and button texts are always empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import applock.AppLockType;
import app.prefs.AppLockerPreferences;

public final class AppLockerTypeSummary implements DisplayItem {

    @NotNull
    @Override
    public CharSequence getTitleText(@Nullable Context context) {
        String title;
        if (context != null) {
            title = context.getString(R.string.setting_applocker_type);
            if (title != null)
                return title;
        }

        return "";
    }

    @NotNull
    @Override
    public CharSequence getSummary(@Nullable Context context) {
        String result;

        // The stored type value is compared with each AppLockType's value. Only PATTERN and
        // PIN_CODE are matched, and the second check reads the preference again.
        int lockerTypeValue = AppLockerPreferences.INSTANCE.getLockerType();
        if (lockerTypeValue == AppLockType.PATTERN.getTypeValue()) {
            if (context != null) {
                result = context.getString(AppLockType.PATTERN.getResName());
                if (result != null)
                    return result;
            }
        } else if (AppLockerPreferences.INSTANCE.getLockerType() == AppLockType.PIN_CODE.getTypeValue()) {
            if (context != null) {
                result = context.getString(AppLockType.PIN_CODE.getResName());
                if (result != null)
                    return result;
            }
        }

        // Reached when the context is null, when getString returns null, or when the stored type
        // matches neither type. The empty string keeps the NotNull contract.
        return "";
    }

    @NotNull
    @Override
    public CharSequence getStatusText(@Nullable Context context) {
        return "";
    }

    @NotNull
    @Override
    public CharSequence getButtonText(@Nullable Context context) {
        return "";
    }

}
