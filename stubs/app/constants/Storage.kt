package app.constants

/**
 * Stand-in for the constant holder of an outside SDK that app.constants.StorageConstants reads
 * (the SDK is not identified and not served); the file name is a placeholder.
 */
object Storage {
    const val FILENAME = "storage"
}
