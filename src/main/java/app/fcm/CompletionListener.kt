package app.fcm

/**
 * Told once the push server has given this install its client id.
 */
interface CompletionListener {
    fun onCompleted(clientId: String)
}
