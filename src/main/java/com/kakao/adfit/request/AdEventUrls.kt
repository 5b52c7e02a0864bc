/*
 * Sorts a JSON array of tracking events into per-type URL lists: rendered, viewable, expose, click
 * and hide. Each entry must be an object with a type and a non-empty url.
 */
package com.kakao.adfit.request

import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

internal class AdEventUrls {
    val renderedUrls = ArrayList<String>()
    val viewableUrls = ArrayList<String>()
    private val exposeUrls = ArrayList<String>()
    val clickUrls = ArrayList<String>()
    val hideUrls = ArrayList<String>()

    constructor()

    constructor(events: JSONArray) {
        val lastIndex = events.length()
        for (index in 0 until lastIndex) {
            // Entries that are not JSON objects are skipped.
            val event: JSONObject = events.optJSONObject(index) ?: continue

            val type = event.optString("type") ?: continue
            // Entries whose url is missing or empty are skipped, so this constructor never adds an
            // empty string to a list.
            val url = event.optString("url").takeIf { it.isNotEmpty() } ?: continue
            // Type matching ignores case, so "Click" goes to clickUrls. A missing type becomes ""
            // from optString, which matches no branch, so that entry is dropped like any unknown
            // type.
            when (type.lowercase(Locale.ENGLISH)) {
                "rendered" -> {
                    renderedUrls.add(url)
                }
                "viewable" -> {
                    viewableUrls.add(url)
                }
                "expose" -> {
                    exposeUrls.add(url)
                }
                "click" -> {
                    clickUrls.add(url)
                }
                "hide" -> {
                    hideUrls.add(url)
                }
            }
        }
    }
}
