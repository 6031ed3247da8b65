@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.registry

import app.core.UiActionHandler
import app.descriptors.Descriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** kotlinx.serialization's enum descriptor (internal there) under the name UiActionHandler uses. */
internal typealias EnumValuesDescriptor = kotlinx.serialization.internal.EnumDescriptor

/**
 * An enum's serializer by constant index, as kotlinx.serialization's EnumSerializer (whose
 * members are private in the library): its descriptor is [overriddenDescriptor] when given, else
 * the enum descriptor UiActionHandler kind 5 builds.
 */
class EnumValuesSerializer(serialName: String, val values: Array<out Enum<*>>, val overriddenDescriptor: Descriptor? = null) : KSerializer<Enum<*>> {

    override val descriptor: Descriptor by lazy { UiActionHandler(5, this, serialName).getDescriptor() }

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        val index = values.indexOf(value)
        if (index == -1) throw SerializationException("$value is not a valid enum ${descriptor.serialName}")
        encoder.encodeEnum(descriptor, index)
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val index = decoder.decodeEnum(descriptor)
        if (index !in values.indices) throw SerializationException("$index is not among the valid ${descriptor.serialName} enum values")
        return values[index]
    }
}
