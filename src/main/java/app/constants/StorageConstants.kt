/*
 * Re-exposes Storage.FILENAME through a getter; the constructor is private.
 */
package app.constants

class StorageConstants private constructor() {
    val FILENAME: String get() = Storage.FILENAME
}
