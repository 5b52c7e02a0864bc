package app.license2

/**
 * One product element of the license XML: read tag by tag, so every property starts empty.
 */
data class ProductEntry(
    var maxUser: Int = 0,
    var pdtKey: String = "",
    var startDate: String = "",
    var endDate: String = "",
    var code: String = ""
)
