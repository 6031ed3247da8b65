package androidx.emoji2.text

import android.util.SparseArray

/** A node of the emoji code-point trie: children by code point, and the entry that ends here. */
class w_2(size: Int = 1) {
    val children = SparseArray<w_2>(size)
    var data: r_2? = null

    /** Adds [item] under its code points [start]..[end]. */
    fun a(item: r_2, start: Int, end: Int) {
        val codePoint = item.c().codepoints(start)
        val child = children.get(codePoint) ?: w_2().also { children.put(codePoint, it) }
        if (end > start) child.a(item, start + 1, end) else child.data = item
    }
}
