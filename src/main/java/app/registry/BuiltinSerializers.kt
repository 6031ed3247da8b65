@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // initBuiltins is internal in kotlinx.serialization

package app.registry

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.initBuiltins
import kotlin.reflect.KClass

/** kotlinx.serialization's built-in serializers by class (its BUILTIN_SERIALIZERS map is private). */
object BuiltinSerializers {
    val map: Map<KClass<*>, KSerializer<*>> = initBuiltins()
}
