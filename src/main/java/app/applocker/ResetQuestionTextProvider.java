/*
 * Turns a LockerQuestions value into localized text for the app locker's reset question: either
 * the question itself, or a label for whether a question is set. The Object overload lets callers
 * that only know the IconProvider interface reach the typed lookup.
 */
package app.applocker;

import android.content.Context;

import com.dorvira.alyac.R;

import app.prefs.LockerQuestions;

import provider.IconProvider;
public class ResetQuestionTextProvider implements IconProvider {
    @Override
    public Object get(Context context, Object o) {
        // Casts, then delegates to the typed overload. Any other type throws ClassCastException,
        // and null throws NullPointerException at the switch.
        return get(context, (LockerQuestions) o);
    }

    public String getUseState(Context context, LockerQuestions question) {
        // Only NONE yields the none label; every other question yields the use label.
        return context.getString(LockerQuestions.NONE == question ? R.string.app_locker_reset_question_none : R.string.app_locker_reset_question_use);
    }

    public String get(Context context, LockerQuestions question) {
        int id;
        switch (question) {
            case FAVORITE_MOVIE:
                id = R.string.app_locker_reset_question_favorite_movie;
                break;
            case MEMORABLE_TRIP:
                id = R.string.app_locker_reset_question_memorable_trip;
                break;
            case FAVORITE_FOOD:
                id = R.string.app_locker_reset_question_favorite_food;
                break;
            case FAVORITE_BOOK:
                id = R.string.app_locker_reset_question_favorite_book;
                break;
            case NONE:
                id = R.string.app_locker_reset_question_none;
                break;
            // Constants without a case here get an empty string instead of a resource lookup.
            default:
                return "";
        }
        return context.getString(id);
    }
}
