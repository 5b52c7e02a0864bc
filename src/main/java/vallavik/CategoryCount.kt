/*
 * Pairs a detection key with its count and risk level.
 */
package vallavik

data class CategoryCount(
    val detectionKey: String,
    val count: Int,
    val riskLevel: RiskLevel
)
