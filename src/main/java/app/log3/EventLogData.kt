package app.log3

import o80.c_2

/**
 * Every field, including time, is held as a String.
 */
data class EventLogData(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String,
    @c_2("time")
    val time: String
)
