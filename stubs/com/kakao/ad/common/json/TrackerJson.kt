// Stand-in for the Kakao ad tracker SDK's JSON event model (com.kakao.ad.common.json), which is not served.
package com.kakao.ad.common.json

import org.json.JSONArray
import org.json.JSONObject
import java.util.Currency

/** Base of the tracked events; the wire event code is the subclass's simple name. */
open class Event {
    open fun toJson(): JSONObject = JSONObject()
}

class AppInstall : Event()

class AppLaunch : Event()

class Product {
    var id: String? = null
    var name: String? = null
    var quantity: Int? = null
    var price: Double? = null

    fun toJson(): JSONObject = JSONObject()
        .putOpt("id", id)
        .putOpt("name", name)
        .putOpt("quantity", quantity)
        .putOpt("price", price)
}

class InAppPurchase : Event() {
    var total_quantity: Int? = null
    var total_price: Double? = null
    var currency: Currency? = null
    var products: List<Product>? = null

    override fun toJson(): JSONObject = JSONObject()
        .putOpt("total_quantity", total_quantity)
        .putOpt("total_price", total_price)
        .putOpt("currency", currency?.currencyCode)
        .putOpt("products", products?.let { list -> JSONArray().also { array -> list.forEach { array.put(it.toJson()) } } })
}

class Site {
    var identifier: String? = null
    var app_version: String? = null

    fun toJson(): JSONObject = JSONObject().putOpt("identifier", identifier).putOpt("app_version", app_version)
}

class Sdk {
    var type: String? = null
    var version: String? = null

    fun toJson(): JSONObject = JSONObject().putOpt("type", type).putOpt("version", version)
}

class Device {
    var dnt: String? = null
    var carrier: String? = null
    var network: String? = null

    fun toJson(): JSONObject = JSONObject().putOpt("dnt", dnt).putOpt("carrier", carrier).putOpt("network", network)
}

class Page {
    var ref_url: String? = null

    fun toJson(): JSONObject = JSONObject().putOpt("ref_url", ref_url)
}

/** One tracked event with the app, SDK and device it came from. */
class Tracker {
    var track_id: String? = null
    var event_code: String? = null
    var ad_id: String? = null
    var site: Site? = null
    var sdk: Sdk? = null
    var device: Device? = null
    var page: Page? = null
    var params: Event? = null

    fun toJson(): JSONObject = JSONObject()
        .putOpt("track_id", track_id)
        .putOpt("event_code", event_code)
        .putOpt("ad_id", ad_id)
        .putOpt("site", site?.toJson())
        .putOpt("sdk", sdk?.toJson())
        .putOpt("device", device?.toJson())
        .putOpt("page", page?.toJson())
        .putOpt("params", params?.toJson())
}
