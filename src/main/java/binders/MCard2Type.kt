package binders

/** The feature that HomeMCard2ViewBinder shows in its card. */
enum class MCard2Type {
    BeltaLor,
    AppManagement,
    InternetHistory,
    ClipBoard,
    ImageComparison
}
