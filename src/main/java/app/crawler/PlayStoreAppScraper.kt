package app.crawler

import android.util.Patterns
import org.jsoup.nodes.Document

class PlayStoreAppScraper {
  companion object {
    /**
     * Returns the first non-empty text found, or "" if none.
     */
    fun getCreator(document: Document) =
      document
        .getElementsByClass("Vbfug auoIOc")
        .eachText()
        .firstOrNull()
        ?: ""

    /** @param document Jsoup document of an app page. @return the first "ClM7O" text containing "star", with
     * "star" removed and trimmed, or "" if none */
    fun getRating(document: Document): String =
      document
        .getElementsByClass("ClM7O")
        .eachText()
        .firstOrNull { it.contains("star") }
        ?.replace("star", "")
        ?.trim()
        ?: ""

    /**
     * Result stays text, e.g. "10M+" becomes "10000000"; no match gives "".
     */
    fun getDownloadCount(document: Document) =
      document
        .getElementsByClass("ClM7O")
        .eachText()
        .firstOrNull { it.contains("+") }
        ?.replace("+", "")
        ?.expandAbbreviatedCount()
        ?: ""

    /**
     * Trim runs after expansion, so "5K reviews" gives 5000; unparsable text yields 0.
     */
    fun getRatingCount(document: Document) =
      document
        .getElementsByClass("g1rdde")
        .eachText()
        .firstOrNull { it.contains("reviews") }
        ?.replace("reviews", "")
        ?.expandAbbreviatedCount()
        ?.trim()
        ?.toIntOrNull()
        ?: 0

    /**
     * Multiplies a number by its suffix "K", "M" or "B", so "1.2M" becomes "1200000"; other text
     * has the suffixes replaced with the matching number of zeros.
     */
    private fun String.expandAbbreviatedCount(): String =
      this
        .replace("K", "E3")
        .replace("M", "E6")
        .replace("B", "E9")
        .trim()
        .toBigDecimalOrNull()
        ?.toBigInteger()
        ?.toString()
        ?: this
          .replace("K", "000")
          .replace("M", "000000")
          .replace("B", "000000000")

    fun getEmail(document: Document): String =
      document
        .getElementsByClass("pSEeg")
        .eachText()
        .firstOrNull {
          // The whole text must be an address; text merely containing one is skipped.
          Patterns.EMAIL_ADDRESS.matcher(it).matches()
        }
        ?: ""
  }
}
