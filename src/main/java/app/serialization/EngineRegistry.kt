package app.serialization

import app.descriptors.Descriptor
import app.descriptors.DescriptorBuilder
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass

/** kotlinx.serialization's descriptor builder and serializer lookup under the names the app calls. */
object EngineRegistry {

    @OptIn(InternalSerializationApi::class)
    fun buildDescriptor(
        serialName: String,
        kind: SerialKind,
        typeParameters: Array<Descriptor>,
        builder: (DescriptorBuilder) -> Unit
    ): Descriptor = buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }

    /** The serializer of [key] (a class marked serializable, or a built-in one), or null. */
    @OptIn(InternalSerializationApi::class)
    fun lookup(key: KClass<*>): KSerializer<*>? = key.serializerOrNull()
}
