/*
 * Gson type token for decoding the purchase policy JSON map.
 */
package app.dispatch4

class PolicyMapTypeTokenAlt : com.google.gson.reflect.TypeToken<Map<String, PurchasePolicy.PurchaseProductConfigInfo>>()
