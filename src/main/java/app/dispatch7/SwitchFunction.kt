package app.dispatch7

// Picks one of several single-argument functions by its index.
class SwitchFunction(val index: Int) : Function1<Any?, Any?>{
    /**
     * Each branch casts p without a check, so an argument of the wrong type for the index throws
     * ClassCastException. Any other index returns whether p is null.
     */
    override fun invoke(p: Any?): Any? {
        return when (index) {
            14 -> (p as CharSequence).toString()
            // Pads to two lowercase hex digits; a negative byte prints as its low eight bits, so
            // -1 gives "ff".
            15 -> "%02x".format(p as Byte)

            16 -> (p as CharSequence).length

            20 -> (p as Map.Entry<*, *>).let { (h, v) -> "${h}×${v}" }
            // Builds a pattern for exactly p digits, so 3 gives "\d{3}".
            22 -> "\\d{${p as Int}}"
            23 -> (p as Sequence<*>).iterator()
            24 -> (p as Iterable<*>).iterator()
            25 -> p
            26 -> (p as IndexedValue<*>).value
            else -> p == null
        }
    }

}
