package encoding

/** The schema given to a SharedState(source, output, schema) holder (not identified further). */
open class MessageSchema
