/*
 * Supplies the serial descriptor of one kotlinx.serialization JSON element kind as a no-argument
 * function, so an instance can be handed to DeferredDescriptor's constructor, whose parameter has
 * this type.
 */
package app.jsonelements

import app.descriptors.Descriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** The descriptor of one JSON element kind, given on demand; variant picks the kind. */
class ElementDescriptorLambda(val variant: Int) : () -> Descriptor {

    /**
     * The five instances fix variants 0 to 4; callers share these instead of building new ones.
     */
    companion object {
        @JvmField val PRIMITIVE = ElementDescriptorLambda(0)
        @JvmField val NULL = ElementDescriptorLambda(1)
        @JvmField val LITERAL = ElementDescriptorLambda(2)
        @JvmField val OBJECT = ElementDescriptorLambda(3)
        @JvmField val ARRAY = ElementDescriptorLambda(4)

        // kotlinx.serialization.json's JsonLiteral serializer is private; its descriptor is this one.
        private val literalDescriptor = PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
    }

    /**
     * Any variant other than 0 to 3 falls to the array descriptor, so ARRAY (4) and an unexpected
     * number such as 9 give the same result.
     */
    override fun invoke(): Descriptor = when (variant) {
        0    -> JsonPrimitive.serializer().descriptor
        1    -> JsonNull.serializer().descriptor
        2    -> literalDescriptor
        3    -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
