/*
 * Carries the List<Long> type at runtime so Gson can parse the stored records.
 */
package app.notify

import com.google.gson.reflect.TypeToken

class LongListTypeToken : TypeToken<List<Long>>()
