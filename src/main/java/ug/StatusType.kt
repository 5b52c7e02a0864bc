package ug

/** The feature that HomeMCard4ViewBinder shows in its status card. */
enum class StatusType {
    AppLocker,
    ImageComparison,
    InternetHistory
}
