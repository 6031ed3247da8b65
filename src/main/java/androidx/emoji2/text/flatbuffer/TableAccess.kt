package androidx.emoji2.text.flatbuffer

/* A flatbuffer table's position, buffer and field offsets, for readers outside this package. */

fun Table.fieldOffset(vtableOffset: Int): Int = __offset(vtableOffset)

val Table.tablePosition: Int
    get() = bb_pos

val Table.tableBuffer: java.nio.ByteBuffer
    get() = bb
