/*
 * Wraps creative content in one of three sealed kinds, each with a fixed score.
 */
package ad.media

sealed class AdCreative(open val value: String, open val score: Double) {
    data class Html(override val value: String) : AdCreative(value, 1.2)
    data class IFrame(override val value: String) : AdCreative(value, 1.0)
    data class Image(override val value: String) : AdCreative(value, 0.8)
}
