package app.datetime

/**
 * Day of the week, Monday first (ordinal 0).
 */
enum class WeekDay {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY;

    companion object {
        fun from(ordinal: Int): WeekDay = values()[ordinal]
    }
}
