package app.builders

import app.descriptors.DescriptorBuilder
import app.registry.EnumValuesSerializer
import app.serialization.EngineRegistry
import kotlinx.serialization.descriptors.StructureKind

/**
 * Adds one element per constant of [serializer]'s enum to an enum descriptor being built, each an
 * object descriptor named "<enum name>.<constant>". [kind] is the lambda's arity tag.
 */
class EnumElementsLambda(private val serializer: EnumValuesSerializer, val kind: Int) : (DescriptorBuilder) -> Unit {

    override fun invoke(builder: DescriptorBuilder) {
        for (value in serializer.values) {
            val name = (value as Enum<*>).name
            builder.element(name, EngineRegistry.buildDescriptor("${builder.serialName}.$name", StructureKind.OBJECT, arrayOf()) {})
        }
    }
}
