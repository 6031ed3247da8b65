package app.serializers

/** kotlinx.serialization's serializer type under the name JsonSerializerRegistry uses. */
typealias Serializer<T> = kotlinx.serialization.KSerializer<T>
