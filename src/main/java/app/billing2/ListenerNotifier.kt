package app.billing2

/**
 * Shared callback: mode 0 reports the connection state to a [BillingListener],
 * mode 1 accepts a pair unless [flag] is set and its key starts with "$".
 */
class ListenerNotifier(
    private val flag: Boolean,
    private val mode: Int
) : (Any?) -> Any? {

    /**
     * Mode 0 expects a BillingListener and mode 1 a Pair; any other argument type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val listener = arg as BillingListener
                if (flag) {
                    listener.onBillingReady()
                } else {
                    listener.onBillingDisconnected()
                }
                Unit
            }
            1 -> {
                val pair = arg as Pair<*, *>
                // The key is cast to String and throws if it is not one. With flag false every
                // pair is accepted.
                if (flag) !(pair.first as String).startsWith("$") else true
            }
            else -> throw IllegalArgumentException("Unknown mode $mode")
        }
    }
}
