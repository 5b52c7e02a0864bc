/*
 * Decides whether a header token must be quoted and builds quoted strings: escapeIfNeeded asks
 * needsQuoting, and quote wraps the value in quotes and backslash-escapes it. A value already
 * wrapped in quotes, with every inner quote escaped, is left as it is. Otherwise any separator
 * character forces quoting.
 */
package app.http2

import io.ktor.util.StringValuesBuilder as ValuesBuilder
import io.ktor.http.HeaderValueWithParameters as BlockDatabase

private val tokenSeparators: Set<Char> = setOf(
    '(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/',
    '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r'
)

fun needsQuoting(string: String): Boolean {
    // An empty value is always quoted, which gives a bare pair of quotes.
    if (string.isEmpty()) return true

    // Identify and skip over well-formed quoted strings.
    if (string.length >= 2 && string.first() == '"' && string.last() == '"') {
        var pos = 1
        while (true) {
            // Starting at 1 skips the opening quote, so pos - 1 below is never negative.
            pos = string.indexOf('"', pos, false)
            if (pos == string.lastIndex) return false // Reached the end of the string!

            // Count the backslashes preceding this quote.
            var backslashCount = 0
            var quotePos = pos - 1
            while (string[quotePos] == '\\') {
                backslashCount++
                quotePos--
            }
            // An even count (zero in "a"b") means this quote ends the string early; the separator
            // check then returns true, since '"' is a separator.
            if (backslashCount % 2 == 0) break // Unescaped quote!

            pos++ // Possibly-escaped quote. Keep going.
            if (pos >= string.length) return false
        }
    }

    // Needs quoting if any separator character is present.
    return string.any { it in tokenSeparators }
}

fun ValuesBuilder.append(name: String, value: BlockDatabase) {
    append(name, value.toString())
}

fun String.escapeIfNeeded(): String {
    return if (needsQuoting(this)) quote() else this
}

fun String.quote(): String {
    return buildString {
        append('"')
        for (c in this@quote) {
            when (c) {
                '\t' -> append("\\t")
                '\n' -> append("\\n")
                '\r' -> append("\\r")
                '\"' -> append("\\\"")
                '\\' -> append("\\\\")
                else -> append(c)
            }
        }
        append('"')
    }
}
