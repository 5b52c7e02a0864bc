// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: what a JSON-parsed response type implements, with the helpers its parsers call (a name the in-tree copy lacks).
package com.naver.gfpsdk.internal.util

import org.json.JSONArray
import org.json.JSONObject

interface JSONUnmarshallable<T> {
    fun createFromJSONObject(jsonObject: JSONObject?): T?

    /** The array's string items; a missing array gives an empty list. */
    fun JSONArray?.toStringList(): List<String> {
        val array = this ?: return emptyList()
        val list = ArrayList<String>(array.length())
        for (i in 0 until array.length()) {
            array.optString(i, null)?.let { list.add(it) }
        }
        return list
    }

    /** The array's objects, each transformed; items that are not objects or transform to null are dropped. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("toListOf")
    fun <R> JSONArray?.toList(transform: (JSONObject) -> R?): List<R> = toList(this, transform)

    fun <R> toList(array: JSONArray?, transform: (JSONObject) -> R?): List<R> {
        if (array == null) return emptyList()
        val list = ArrayList<R>(array.length())
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            transform(item)?.let { list.add(it) }
        }
        return list
    }

    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("toMapOf")
    fun toMap(jsonObject: JSONObject?): Map<String, String> = jsonObject.toMap()

    /** The object's members as strings; a missing object gives an empty map. */
    fun JSONObject?.toMap(): Map<String, String> {
        val json = this ?: return emptyMap()
        val map = LinkedHashMap<String, String>()
        val keys = json.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            map[key] = json.optString(key)
        }
        return map
    }
}
