package app.json

/** A kotlinx.serialization JSON element. */
typealias JsonValue = kotlinx.serialization.json.JsonElement
