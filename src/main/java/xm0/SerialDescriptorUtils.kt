/*
 * Shared equals, hashCode and toString helpers for SerialDescriptor implementations. Equality
 * checks identity, then the concrete type, serial name, type parameters through the caller's
 * callback, element count, and finally each element's serial name and kind. The hash mixes the
 * serial name, the type parameters and the element names and kinds.
 */
package xm0

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.elementDescriptors

public inline fun <reified SD : SerialDescriptor> SD.equalsImpl(
    other: Any?,
    typeParamsAreEqual: (SD) -> Boolean
): Boolean {
    if (this === other) return true
    // Because SD is reified, this check uses the caller's concrete descriptor class, so different
    // descriptor classes are never equal.
    if (other !is SD) return false
    if (serialName != other.serialName) return false
    if (!typeParamsAreEqual(other)) return false
    if (elementsCount != other.elementsCount) return false
    for (index in 0 until elementsCount)
        if (getElementDescriptor(index).serialName != other.getElementDescriptor(index)
                .serialName
        )
            return false
        else if (getElementDescriptor(index).kind != other.getElementDescriptor(index)
                .kind
        )
            return false

    return true
}


public fun SerialDescriptor.hashCodeImpl(typeParams: Array<SerialDescriptor>): Int {
    var result = serialName.hashCode()
    result = 31 * result + typeParams.contentHashCode()
    val elementDescr = elementDescriptors
    // Names and kinds are folded separately with factor 31, so reordering elements changes the
    // hash, and any overflow simply wraps.
    result = 31 * result + elementDescr.fold(1) { acc, sd -> acc * 31 + sd.serialName.hashCode() }
    result = 31 * result + elementDescr.fold(1) { acc, sd -> acc * 31 + sd.kind.hashCode() }
    return result
}

/**
 * Example: a Point descriptor with x and y of kotlin.Int renders as "Point(x: kotlin.Int, y:
 * kotlin.Int)".
 */
public fun SerialDescriptor.toStringImpl(): String =
    (0 until elementsCount)
        .joinToString(", ", "$serialName(", ")") { i ->
            "${getElementName(i)}: ${
                getElementDescriptor(i).serialName
            }"
        }
