package androidx.emoji2.text

import androidx.emoji2.text.flatbuffer.MetadataItem
import androidx.emoji2.text.flatbuffer.MetadataList
import app.state.SharedState

/** Entry [index] of the metadata list in a SharedState emoji repo (its first slot). */
class r_2(val repo: SharedState, val index: Int) {
    /** The entry's flatbuffer item. */
    fun c(): MetadataItem = (repo.first as MetadataList).list(MetadataItem(), index)

    /** How many code points the entry has. */
    fun b(): Int = c().codepointsLength()
}
