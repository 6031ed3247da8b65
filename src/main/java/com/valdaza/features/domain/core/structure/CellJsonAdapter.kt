/*
 * Converts a Cell to and from a JSON object with the keys row, col, value and isSolved. The key
 * isSolved maps to the solvedState property. When reading, the keys may come in any order and
 * unknown keys are skipped, but a null or missing known key throws. Writing always emits all four
 * keys in the same order.
 */
package com.valdaza.features.domain.core.structure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter for Cell serialization. */
class CellJsonAdapter(moshi: Moshi    ) : JsonAdapter<Cell>() {
    /**
     * The order of these names gives the indexes 0 to 3 that selectName returns, and it must match
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("row", "col", "value", "isSolved")

    /**
     * One Int adapter is shared by row, col and value.
     */
    private val intAdapter : JsonAdapter<Int>
        = moshi.adapter(Int::class.java, emptySet(), "row")
    private val booleanAdapter: JsonAdapter<Boolean>
        = moshi.adapter(Boolean::class.java, emptySet(), "solvedState")

    override fun fromJson(reader: JsonReader): Cell {
        reader.beginObject()
        var row: Int? = null
        var col: Int? = null
        var value__: Int? = null
        var isSolved: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> row = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("row", "row", reader)
                1 -> col = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("col", "col", reader)
                2 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                3 -> isSolved = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("solvedState", "isSolved", reader)
            }
        }
        reader.endObject()
        // These checks run only after the whole object has been read. For example,
        // {"row":1,"col":2,"value":3} passes the loop but throws here for isSolved.
        if (row == null) throw Util.missingProperty("row", "row", reader)
        if (col == null) throw Util.missingProperty("col", "col", reader)
        if (value__ == null) throw Util.missingProperty("value__", "value", reader)
        if (isSolved == null) throw Util.missingProperty("solvedState", "isSolved", reader)
        return Cell(row, col, value__, isSolved)
    }

    override fun toJson(writer: JsonWriter, value_: Cell?) {
        // A null Cell is refused. Callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("row")
        intAdapter.toJson(writer, value_.row)
        writer.name("col")
        intAdapter.toJson(writer, value_.col)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("isSolved")
        booleanAdapter.toJson(writer, value_.solvedState)
        writer.endObject()
    }

    /**
     * The literal is exactly 26 characters, so take(26) returns it unchanged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Cell)".take(26)
}
