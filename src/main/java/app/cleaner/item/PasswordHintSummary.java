/*
 * Display item for the app locker password hint. Only the title and summary carry text, and the
 * status and button texts are empty.
 */
package app.cleaner.item;

import android.content.Context;

import com.dorvira.alyac.R;

import app.applocker.ResetQuestionTextProvider;
import app.prefs.AppLockerPreferences;
import app.prefs.LockerQuestions;

public final class PasswordHintSummary implements DisplayItem {
    @Override
    public CharSequence getTitleText(Context context) {
        return context.getString(R.string.setting_applocker_pw_hint);
    }

    @Override
    public CharSequence getSummary(Context context) {
        // The stored reset question value is mapped to a LockerQuestions entry.
        // ResetQuestionTextProvider then turns that entry into the use-state text shown as the
        // summary.
        LockerQuestions resetQuestionValue = LockerQuestions.getQuestionValue(AppLockerPreferences.INSTANCE.getResetQuestionInfoValue());
        return new ResetQuestionTextProvider().getUseState(context, resetQuestionValue);
    }

    @Override
    public CharSequence getStatusText(Context context) {
        return "";
    }

    @Override
    public CharSequence getButtonText(Context context) {
        return "";
    }
}
