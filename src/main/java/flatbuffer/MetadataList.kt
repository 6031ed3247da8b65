/*
 * Shorter names for emoji2's FlatBuffers Table and MetadataList classes.
 */
package flatbuffer

typealias Table = androidx.emoji2.text.flatbuffer.Table
typealias MetadataList = androidx.emoji2.text.flatbuffer.MetadataList
