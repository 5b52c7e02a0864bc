package app.datetime

/**
 * Month of the year, January first (ordinal 0, as Calendar.MONTH).
 */
enum class Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    companion object {
        fun from(ordinal: Int): Month = values()[ordinal]
    }
}
