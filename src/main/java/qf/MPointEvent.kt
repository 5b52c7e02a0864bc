package qf

/** Events for which the app reports points (M-points) to the shopping server; type is the code it sends. */
enum class MPointEvent(val type: Int) {
    ShoppingExecute(1)
}
