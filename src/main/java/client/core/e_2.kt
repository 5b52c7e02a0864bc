package client.core

import io.ktor.util.AttributeKey

// The key of the request attribute that attributeGuard refuses.
internal object e_2 {
    @JvmField
    val a: AttributeKey<Any> = AttributeKey("AttributeGuard")
}
