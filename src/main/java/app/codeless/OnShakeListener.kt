package app.codeless

/**
 * Told when the device is shaken, to start a codeless setup session.
 */
fun interface OnShakeListener {
    fun onShake()
}
