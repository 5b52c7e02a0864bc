// Stand-in for the in-app messaging SDK's BundleConvertible contract (a model that turns into a Bundle or a map).
package messaging

import android.os.Bundle

interface BundleConvertible {
    fun toBundle(): Bundle

    fun toHashMap(): HashMap<String, Any?>
}
