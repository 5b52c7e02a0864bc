/*
 * Ties a descriptor to a class via withContext, so a SerializersModule can then look up that
 * class's contextual or polymorphic serializers and return their descriptors.
 */
package cyletra

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable
import kotlinx.serialization.modules.SerialModuleImpl
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

// The class captured by withContext, looking through nullable wrappers
@ExperimentalSerializationApi
internal val SerialDescriptor.capturedKClass: KClass<*>?
    get() = when (this) {
        is ContextDescriptor -> kClass
        is SerialDescriptorForNullable -> original.capturedKClass
        else -> null
    }

/**
 * Gives null both when no class was captured and when the module has no contextual serializer for
 * it.
 */
internal fun SerializersModule.getContextualDescriptor(descriptor: SerialDescriptor): SerialDescriptor? {
    val kClass = descriptor.capturedKClass ?: return null
    return getContextual(kClass)?.descriptor
}

/**
 * Gives an empty list when no class was captured or nothing is registered under it; otherwise one
 * descriptor per registered subclass.
 */
internal fun SerializersModule.getPolymorphicDescriptors(descriptor: SerialDescriptor): List<SerialDescriptor> {
    val baseClass = descriptor.capturedKClass ?: return emptyList()
    return (this as SerialModuleImpl).polyBase2Serializers[baseClass]?.values.orEmpty().map { it.descriptor }
}

internal fun SerialDescriptor.withContext(context: KClass<*>): SerialDescriptor =
    ContextDescriptor(this, context)
