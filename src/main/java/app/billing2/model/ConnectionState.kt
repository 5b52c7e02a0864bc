package app.billing2.model

/**
 * State of the connection between [app.billing2.BillingManager] and the Play billing service.
 */
enum class ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
