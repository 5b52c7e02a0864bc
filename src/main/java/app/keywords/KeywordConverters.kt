/*
 * Room converters that store a keyword list as one string joined by DELIMITER and split it back;
 * empty items are dropped both ways, and null or empty input yields an empty result.
 */
package app.keywords

import androidx.room.TypeConverter

object KeywordConverters {
    const val DELIMITER = "\u001f"

    @TypeConverter
    @JvmStatic
    fun fromKeywordList(list: List<String>?): String {
        if (list.isNullOrEmpty()) return ""
        return list.filter { it.isNotEmpty() }.joinToString(DELIMITER)
    }

    @TypeConverter
    @JvmStatic
    fun toKeywordList(value: String?): List<String> {
        if (value.isNullOrEmpty()) return emptyList()
        return value.split(DELIMITER).filter { it.isNotEmpty() }
    }
}
