package app.prefs

/**
 * The app-locker reset questions; questionValue is what AppLockerPreferences stores and the list
 * position of the question.
 */
enum class LockerQuestions(val questionValue: Int) {
    NONE(-1),
    FAVORITE_MOVIE(0),
    MEMORABLE_TRIP(1),
    FAVORITE_FOOD(2),
    FAVORITE_BOOK(3);

    companion object {
        /**
         * The question stored as value; NONE for a value that matches none.
         */
        @JvmStatic
        fun getQuestionValue(value: Int): LockerQuestions =
            entries.firstOrNull { it.questionValue == value } ?: NONE
    }
}
