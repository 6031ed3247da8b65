package app.reflect

/** A Kotlin class reference (the key kotlinx.serialization looks serializers up by). */
typealias ClassReference = kotlin.reflect.KClass<*>
