package app.descriptors

import kotlinx.serialization.descriptors.SerialKind

/* kotlinx.serialization's descriptor names (UiActionHandler, JsonSerializerRegistry). */

typealias Descriptor = kotlinx.serialization.descriptors.SerialDescriptor

typealias DescriptorBuilder = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** SerialKind's kinds (a nested object is not reached through a typealias). */
object SerialKinds {
    val ENUM: SerialKind = SerialKind.ENUM
}
