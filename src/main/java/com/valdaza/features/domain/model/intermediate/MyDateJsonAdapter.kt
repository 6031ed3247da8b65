/*
 * Converts MyDate to and from a JSON object with the keys day, month and year, each read and
 * written through one shared Int adapter. Reading collects the three values in any order and
 * builds MyDate only after the object closes. No range check is made on the numbers. Writing emits
 * the keys in the fixed order day, month, year.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MyDateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyDate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("day", "month", "year")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(), "day",
        )

    /**
     * An explicit null throws unexpectedNull at once, while a missing key throws missingProperty
     * after endObject. Unknown keys are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MyDate {
        var day: Int? = null
        var month: Int? = null
        var year: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
                1 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
                2 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is still pending after selectName returns -1, so skipName
                    // has to come before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MyDate(
            day = day ?: throw Util.missingProperty("day", "day", reader),
            month = month ?: throw Util.missingProperty("month", "month", reader),
            year = year ?: throw Util.missingProperty("year", "year", reader),
        )
    }

    /**
     * Null input throws; wrap with nullSafe() where a null date must be written.
     */
    override fun toJson(writer: JsonWriter, value_: MyDate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value_.day)
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    /**
     * The 20-character prefix, two parentheses and the 6 letters of MyDate make 28, the builder's
     * initial capacity.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter").append('(').append("MyDate").append(')')
    }
}
