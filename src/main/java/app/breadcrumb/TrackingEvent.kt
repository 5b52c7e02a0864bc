/*
 * Holds one breadcrumb event (type, category, data map, optional message and timestamp) and
 * converts it to JSON. toJSONObject writes fixed keys and converts the data map through
 * dataToJson. dataToJson calls toJsonValue on each value, and toJsonValue recurses through
 * collections, arrays, maps, Bundles and JsonConvertible values. Dates are formatted with
 * UtcTimestampFormatter, and any other type becomes its toString(). toString() builds on
 * toJSONObject, while equals and hashCode compare all five properties.
 */
package app.breadcrumb

import android.os.Bundle
import app.common.util.UtcTimestampFormatter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Date
import java.util.TimeZone

data class TrackingEvent @JvmOverloads constructor(
  val type: String,
  val category: String,
  val data: Map<String, Any?>,
  val message: String = "",
  val timestamp: Date = UtcTimestampFormatter.getCurrentDate()
) : JsonConvertible {

  // Values that fail to convert are stored as they are.
  private fun dataToJson(): JSONObject {
    val map = JSONObject()
    for (entry in data) {
      val value = entry.value
      // Each entry has its own try, so one value that fails to convert does not drop the other
      // entries.
      val jsonValue = try {
        toJsonValue(value)
      } catch (ignored: Throwable) {
        value
      }
      // org.json's put removes the key when the value is null, so null data values are left out of
      // the output.
      map.put(entry.key, jsonValue)
    }
    return map
  }

  private fun bundleToJson(value: Bundle): JSONObject {
    val map = JSONObject()
    for (key in value.keySet()) {
      // Bundle keys whose value is null are skipped.
      val item: Any = value.get(key) ?: continue
      map.put(key, toJsonValue(item))
    }
    return map
  }

  private fun collectionToJson(value: Collection<*>): JSONArray {
    val array = JSONArray()
    for (item in value) {
      array.put(toJsonValue(item))
    }
    return array
  }

  private fun mapToJson(value: Map<*, *>): JSONObject {
    val map = JSONObject()
    for (entry in value) {
      val key = entry.key
      val item = entry.value
      // Entries with non-String keys are dropped, e.g. {1="a", "b"=2} becomes {"b":2}.
      if (key !is String) continue
      map.put(key, toJsonValue(item))
    }
    return map
  }

  /**
   * The order of checks decides the result: a JsonConvertible that is also a Map uses its own
   * toJSONObject, and a MapConvertible goes through toMap before the plain Map check.
   */
  private fun toJsonValue(value: Any?): Any? {
    if (value == null) return null
    if (value is JsonConvertible) return value.toJSONObject()
    if (value is JSONObject) return value
    if (value is JSONArray) return value
    if (value is Number) return value
    if (value is Boolean) return value
    if (value is String) return value
    if (value is Date) return UtcTimestampFormatter.format(value)
    if (value is Collection<*>) return collectionToJson(value)
    if (value is Array<*>) return collectionToJson(value.asList())
    if (value is MapConvertible) return mapToJson(value.toMap())
    if (value is Map<*, *>) return mapToJson(value)
    if (value is Bundle) return bundleToJson(value)
    if (value is TimeZone) return value.id
    // Every type not matched above is written as its string form.
    return value.toString()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackingEvent) return false
    // Dates compare by their millisecond time, so two events built at different instants are
    // unequal.
    if (type != other.type) return false
    if (category != other.category) return false
    if (data != other.data) return false
    if (message != other.message) return false
    if (timestamp != other.timestamp) return false
    return true
  }

  override fun hashCode(): Int {
    // Uses the same five properties as equals, combined with the usual multiplier of 31, so equal
    // events share a hash code.
    var result = type.hashCode()
    result = 31 * result + category.hashCode()
    result = 31 * result + data.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + timestamp.hashCode()
    return result
  }

  @Throws(JSONException::class)
  override fun toJSONObject(): JSONObject {
    val map = JSONObject()

    map.put("type", type)
    map.put("category", category)
    map.put("data", dataToJson())
    // The default empty message, like any blank message, produces no "message" key.
    if (message.isNotBlank()) map.put("message", message)
    map.put("timestamp", UtcTimestampFormatter.format(timestamp))

    return map
  }

  override fun toString(): String {
    // Any Throwable from building the JSON yields the fixed text instead of propagating.
    return try {
      toJSONObject().toString()
    } catch (ignored: Throwable) {
      "Error forming toString output."
    }
  }
}
