package app.billing2.model

/**
 * Billing period of a subscription; [id] is the base plan id of its offers. NONE launches a
 * subscription flow without choosing an offer.
 */
enum class PaymentType(val id: String) {
    NONE(""),
    MONTHLY("monthly"),
    YEARLY("yearly")
}
