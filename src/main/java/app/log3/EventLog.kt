package app.log3

/**
 * Switches of the event log statistics, set from the remote statistics policy.
 */
object EventLog {
    var enable: Boolean = false

    var ignoreEventNames: List<String> = emptyList()
}
