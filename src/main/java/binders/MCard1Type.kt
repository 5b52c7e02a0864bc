package binders

/** The feature that HomeMCard1ViewBinder shows in its card. */
enum class MCard1Type {
    Antivirus,
    WiFi,
    Selveza,
    SmartPhishing,
    AppLock
}
