package ug

/** The feature that HomeMCard5ViewBinder shows: the push story on odd days, anti-phishing on even days. */
enum class MCard5State {
    QuaneVia,
    DraleNo
}
