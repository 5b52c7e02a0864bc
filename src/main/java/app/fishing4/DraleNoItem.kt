/*
 * Groups an app's label, package name, permissions, install time, detection ratio and engine data.
 */
package app.fishing4

import app.fishing.EngineData

data class DraleNoItem(
    val label: String,
    val packageName: String,
    val permissions: List<String>,
    val installedDate: Long,
    val detectedRatio: Int,
    val engine: EngineData,
)
