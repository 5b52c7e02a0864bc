/*
 * Holds a content source's type, subtype and id, and turns them into one comma-separated string of
 * key:value pairs with each value URI-encoded.
 */
package ads.mediation2

import android.net.Uri

import java.io.Serializable

data class GfpContentInfo(val sourceType: String, val sourceSubType: String, val sourceId: String) :
        Serializable {

    fun serialize(): String {
        // Encoding escapes any comma or colon inside a value, so the separators stay unambiguous;
        // for example, a type of "a,b" becomes "st:a%2Cb".
        return "${SOURCE_TYPE_KEY}:${Uri.encode(sourceType)}" +
               "," +
               "${SOURCE_SUB_TYPE_KEY}:${Uri.encode(sourceSubType)}" +
               "," +
               "${SOURCE_ID_KEY}:${Uri.encode(sourceId)}"
    }

    companion object {

        internal const val SOURCE_TYPE_KEY = "st"

        internal const val SOURCE_SUB_TYPE_KEY = "sst"

        internal const val SOURCE_ID_KEY = "si"
    }
}
