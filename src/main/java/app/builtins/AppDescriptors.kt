package app.builtins

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** kotlinx.serialization's builtins under the names JsonSerializerRegistry uses. */
object AppDescriptors {

    /** The serializer that also accepts null (kotlinx.serialization's `nullable`). */
    @Suppress("UNCHECKED_CAST")
    fun wrap(serializer: KSerializer<*>): KSerializer<*> = (serializer as KSerializer<Any>).nullable
}
