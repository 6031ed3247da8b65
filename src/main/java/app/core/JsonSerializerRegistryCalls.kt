package app.core

import app.descriptors.Descriptor
import app.sqlite.SqlDatabase

/* The calls JsonSerializerRegistry makes in forms the libraries don't have. */

fun SqlDatabase.attachedDatabases(): List<android.util.Pair<String, String>>? = attachedDbs

fun SqlDatabase.writeAheadLoggingEnabled(): Boolean = isWriteAheadLoggingEnabled

fun SqlDatabase.path(): String? = path

/**
 * `DescriptorBuilder.element(builder, name, descriptor)`: the descriptor builder's element call in
 * the static form JsonSerializerRegistry writes it (this value is found before the type's name).
 */
val DescriptorBuilder: DescriptorBuilderCalls get() = DescriptorBuilderCalls

object DescriptorBuilderCalls {
    fun element(builder: app.descriptors.DescriptorBuilder, elementName: String, descriptor: Descriptor) =
        builder.element(elementName, descriptor)
}
