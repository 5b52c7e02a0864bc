package app.dispatch7

import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.B1
import com.inmobi.media.J2
import com.inmobi.media.Sh
import com.inmobi.media.Ug
import com.inmobi.media.Xf
import com.inmobi.media.af_2
import com.inmobi.media.eh_2
import com.inmobi.media.fh_2
import com.inmobi.media.h6
import com.inmobi.media.nk_2
import com.inmobi.media.pi_2
import com.inmobi.media.v7_2
import com.inmobi.media.xi_2
import http2.Preparable
import java.lang.ref.WeakReference
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject
import util.formatHexByte
import kotlinx.serialization.util.a_2
import app.json2.defer
import app.json.reader.printQuoted

// Picks one of several single-argument functions by its index.
class SwitchFunction(val index: Int) : Function1<Any?, Any?>{
    /**
     * Each branch casts p without a check, so an argument of the wrong type for the index throws
     * ClassCastException. Any index outside 0 to 26 returns whether p is null.
     */
    override fun invoke(p: Any?): Any? {
        return when (index) {
            0 -> B1.a(p as AppSetIdInfo)
            1 -> Sh.a(p as J2)
            2 -> Ug.a(p as String)
            3 -> Ug.b(p as String)
            4 -> Xf.a(p as WeakReference<*>)
            5 -> af_2.a(p as Map.Entry<String, String>)
            6 -> eh_2.a(p as fh_2)
            7 -> h6.a(p as Int)
            8 -> nk_2.a(p as J2)
            9 -> pi_2.a(p as xi_2)
            10 -> pi_2.a(p as JSONObject)
            11 -> pi_2.c(p as xi_2)
            12 -> pi_2.b(p as xi_2)
            13 -> v7_2.a(p as pi_2)
            14 -> (p as CharSequence).toString()
            // Pads to two lowercase hex digits; a negative byte prints as its low eight bits, so
            // -1 gives "ff".
            15 -> "%02x".format(p as Byte)

            16 -> (p as CharSequence).length
            17 -> (p as Preparable).value.length
            // Registers the five JsonElement kinds in this fixed order, each supplied lazily
            // through SwitchSupplier 12 to 16.
            18 -> (p as a_2).let { builder ->
                builder.element("JsonPrimitive", defer(SwitchSupplier(12)))
                builder.element("JsonNull", defer(SwitchSupplier(13)))
                builder.element("JsonLiteral", defer(SwitchSupplier(14)))
                builder.element("JsonObject", defer(SwitchSupplier(15)))
                builder.element("JsonArray", defer(SwitchSupplier(16)))
            }

            // Writes one member as the key through printQuoted, then a colon, then the element's
            // own text.
            19 -> (p as Map.Entry<*, *>).let { (k, v) ->
                val key = k as String
                val value = v as JsonElement
                val builder = StringBuilder()
                builder.printQuoted(key)
                builder.append(':').append(value).toString()
            }

            20 -> (p as Map.Entry<*, *>).let { (h, v) -> "${h}×${v}" }
            21 -> (p as Byte).formatHexByte()
            // Builds a pattern for exactly p digits, so 3 gives "\d{3}".
            22 -> "\\d{${p as Int}}"
            23 -> (p as Sequence<*>).iterator()
            24 -> (p as Iterable<*>).iterator()
            25 -> p
            26 -> (p as IndexedValue<*>).value
            else -> p == null
        }
    }


}
