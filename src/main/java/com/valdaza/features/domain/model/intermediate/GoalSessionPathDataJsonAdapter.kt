/*
 * Converts GoalSessionPathData to and from a JSON object with two required keys, board and date.
 * Each value is handed to a delegate adapter that Moshi resolves once at construction: an
 * array-of-arrays adapter for the board and the MyDate adapter for the date. Reading keeps both
 * values in locals until the object closes, so the keys may come in either order. Writing always
 * emits board first and date second.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.valdaza.ui.feature.navigation.goal.SessionCell

class GoalSessionPathDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GoalSessionPathData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("board", "date")

    /**
     * Nested Types.arrayOf gives a two-dimensional SessionCell array, matching the board property's
     * type.
     */
    private val boardAdapter: JsonAdapter<Array<Array<SessionCell>>> =
        moshi.adapter<Array<Array<SessionCell>>>(
            Types.arrayOf(
                Types.arrayOf(
                    SessionCell::class.java,
                ),
            ),
            emptySet(), "board",
        )

    private val dateAdapter: JsonAdapter<MyDate> =
        moshi.adapter<MyDate>(
            MyDate::class.java,
            emptySet(), "date",
        )

    /**
     * A board or date given as JSON null throws during the scan, while an absent key throws only
     * after endObject. Unknown keys are passed over, and for a repeated key the last value wins.
     */
    override fun fromJson(reader: JsonReader): GoalSessionPathData {
        var board: Array<Array<SessionCell>>? = null
        var date: MyDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> board = boardAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "board", "board", reader
                )

                1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "date", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GoalSessionPathData(
            board = board ?: throw Util.missingProperty("board", "board", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
        )
    }

    /**
     * Null input throws instead of writing JSON null; nullable callers wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GoalSessionPathData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("board")
        boardAdapter.toJson(writer, value_.board)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.endObject()
    }

    /**
     * The 20-character prefix, two parentheses and the 19 letters of GoalSessionPathData total 41,
     * the builder's initial capacity.
     */
    override fun toString(): String = buildString((41)){ append("GeneratedJsonAdapter").append('(').append("GoalSessionPathData").append(')') }
}
