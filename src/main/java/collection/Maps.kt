/*
 * Gives three AndroidX collection types shorter names within this package.
 */
package collection

typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
typealias IndexedMap<K, V> = androidx.collection.ArrayMap<K, V>
typealias LongMap<V> = androidx.collection.LongSparseArray<V>
