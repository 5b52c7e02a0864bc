package app.prefs

import java.util.Calendar

/**
 * The days a reserved scan may run on: day is the Calendar day, flag its bit in
 * CommonPreferences.scanReservedDayOfWeek (one hex digit a day, so all seven are 0x1111111).
 */
enum class DayOfWeek(val day: Int, val flag: Int) {
    SUN(Calendar.SUNDAY, 0x1),
    MON(Calendar.MONDAY, 0x10),
    TUE(Calendar.TUESDAY, 0x100),
    WED(Calendar.WEDNESDAY, 0x1000),
    THU(Calendar.THURSDAY, 0x10000),
    FRI(Calendar.FRIDAY, 0x100000),
    SAT(Calendar.SATURDAY, 0x1000000)
}
