/*
 * Immutable report settings; extras default to empty, and the collector endpoint has a default
 * value.
 */
package adconfig

data class NeloReportOptions(
    val projectName: String,
    val projectVersion: String,
    val basePackage: String,
    val extras: Map<String, String> = emptyMap(),
    val neloUrl: String = "https://collector.example/_store"
)
