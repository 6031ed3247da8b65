/*
 * Converts GameData to and from a JSON object with eleven keys that match its properties, except
 * that the property rowControlLimit is stored under the key addRowLimit. Reading walks the object
 * once and matches each key against a fixed options table. Each value goes to one of three
 * delegate adapters fetched from Moshi at construction: a shared Int adapter, a MyDate adapter and
 * one for the nested Cell lists. Values wait in local nullable variables until the object closes,
 * so keys may come in any order. Writing sends all eleven keys out in one fixed order through the
 * same delegates.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.valdaza.features.domain.core.structure.Cell
import com.squareup.moshi.Types

class GameDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GameData>() {
    /**
     * The position of each name here is the index selectName returns and the when branches in
     * fromJson switch on. For example, addRowLimit gives 0 and recordId gives 7, so inserting or
     * reordering a name means renumbering every branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addRowLimit", "level", "gameType", "date", "clockSeconds", "score", "step",
        "recordId", "data", "addNumbersCount", "hintCount",
    )

    /**
     * This one Int adapter serves all ten integer properties. The name passed only labels Moshi's
     * error report if no adapter can be found.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(), "rowControlLimit",
        )

    private val dateAdapter: JsonAdapter<MyDate> =
        moshi.adapter<MyDate>(
            MyDate::class.java,
            emptySet(), "date",
        )

    // Type of List<List<Cell?>>.
    private val dataAdapter: JsonAdapter<List<List<Cell?>>> =
        moshi.adapter<List<List<Cell?>>>(
            Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Cell::class.java)),
            emptySet(), "data",
        )

    /**
     * A key that holds JSON null throws at once through unexpectedNull, which names both the
     * property and the key. A key that is absent throws missingProperty only after endObject. A
     * repeated key keeps its last value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): GameData {
        var rowControlLimit: Int? = null
        var level: Int? = null
        var gameType: Int? = null
        var date: MyDate? = null
        var clockSeconds: Int? = null
        var score: Int? = null
        var step: Int? = null
        var recordId: Int? = null
        var data_: List<List<Cell?>>? = null
        var addNumbersCount: Int? = null
        var hintCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key addRowLimit fills the property rowControlLimit, and the error names
                // both so the mismatch shows in messages.
                0 -> rowControlLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rowControlLimit",
                    "addRowLimit",
                    reader,
                )

                1 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "level", "level",
                    reader,
                )

                2 -> gameType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "gameType", "gameType",
                    reader,
                )

                3 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "date", "date", reader,
                )

                4 -> clockSeconds = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clockSeconds",
                    "clockSeconds",
                    reader,
                )

                5 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "score", "score",
                    reader,
                )

                6 -> step = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "step", "step",
                    reader,
                )

                7 -> recordId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "recordId", "recordId",
                    reader,
                )

                8 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader,
                )

                9 -> addNumbersCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "addNumbersCount",
                        "addNumbersCount",
                        reader,
                    )

                10 -> hintCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hintCount", "hintCount",
                    reader,
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On no match, selectName returns -1 without consuming the name, so the name
                    // is skipped first. skipValue then consumes the whole value, nested objects
                    // and arrays included.
                    reader.skipValue()
                }
            }
        }
            // The closing brace is consumed before any required-property check, so a missing key
            // is reported only once the whole object has been read.
            reader.endObject()

            // The throws run in argument order. If both rowControlLimit and hintCount are absent,
            // the error names rowControlLimit.
            return GameData(
                rowControlLimit = rowControlLimit ?: throw Util.missingProperty(
                    "rowControlLimit",
                    "addRowLimit",
                    reader,
                ),
                level = level ?: throw Util.missingProperty("level", "level", reader),
                gameType = gameType ?: throw Util.missingProperty("gameType", "gameType", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                clockSeconds = clockSeconds ?: throw Util.missingProperty(
                    "clockSeconds",
                    "clockSeconds",
                    reader,
                ),
                score = score ?: throw Util.missingProperty("score", "score", reader),
                step = step ?: throw Util.missingProperty("step", "step", reader),
                recordId = recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                addNumbersCount = addNumbersCount ?: throw Util.missingProperty(
                    "addNumbersCount",
                    "addNumbersCount",
                    reader,
                ),
                hintCount = hintCount ?: throw Util.missingProperty(
                    "hintCount", "hintCount",
                    reader,
                ),
            )
        }

    /**
     * A null GameData is refused rather than written as JSON null, so a nullable caller has to
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GameData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("addRowLimit")
        intAdapter.toJson(writer, value_.rowControlLimit)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("gameType")
        intAdapter.toJson(writer, value_.gameType)
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("clockSeconds")
        intAdapter.toJson(writer, value_.clockSeconds)
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("step")
        intAdapter.toJson(writer, value_.step)
        writer.name("recordId")
        intAdapter.toJson(writer, value_.recordId)
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("addNumbersCount")
        intAdapter.toJson(writer, value_.addNumbersCount)
        writer.name("hintCount")
        intAdapter.toJson(writer, value_.hintCount)
        writer.endObject()
    }

    /**
     * A 20-character prefix, two parentheses and the 8 letters of GameData add up to 30, which is
     * the builder's initial capacity.
     */
    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter").append('(').append("GameData").append(')')
        }
}
