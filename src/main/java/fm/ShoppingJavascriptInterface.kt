package fm

import android.app.Activity
import android.content.Context

/**
 * Object that the shopping web page reaches from its scripts under interfaceName.
 */
class ShoppingJavascriptInterface(val context: Context, val activity: Activity?) {
    val interfaceName: String = "ShoppingApp"
}
