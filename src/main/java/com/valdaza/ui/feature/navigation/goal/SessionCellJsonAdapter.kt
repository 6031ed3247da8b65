/*
 * Converts SessionCell to and from a JSON object with Moshi. fromJson matches each key against the
 * options table and decodes its value through one of three shared primitive adapters into a
 * nullable local. Once the object is closed, it builds the cell only if every field was seen.
 * toJson writes all eleven keys in a fixed order. Null cells and null values throw rather than
 * fall back to defaults.
 */
package com.valdaza.ui.feature.navigation.goal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SessionCellJsonAdapter(
    moshi_: Moshi
) : JsonAdapter<SessionCell>() {
    /**
     * Key order sets the index that selectName returns: rank is 0, value is 3 and
     * connectorTouchState is 10. The when branches below depend on these indices, so reordering
     * this list without them would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rank", "status", "level",
            "value", "sessionRank", "property", "rowLocation", "colLocation", "centerX", "centerY",
            "connectorTouchState")

    /**
     * One Int adapter serves all eight integer fields because they share a type and have no
     * qualifiers; the last argument names a field for error reporting.
     */
    private val intAdapter: JsonAdapter<Int> = moshi_.adapter(Int::class.java, emptySet(), "rank")

    private val floatAdapter: JsonAdapter<Float> = moshi_.adapter(Float::class.java, emptySet(),
            "centerX")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi_.adapter(Boolean::class.java,
            emptySet(), "connectorTouchState")

    override fun fromJson(reader: JsonReader): SessionCell {
        // Each local starts as null, so a local still null after the loop means its key never
        // appeared.
        var rank_: Int? = null
        var status_: Int? = null
        var level_: Int? = null
        var value__: Int? = null
        var sessionRank_: Int? = null
        var property__: Int? = null
        var rowLocation_: Int? = null
        var colLocation_: Int? = null
        var centerX_: Float? = null
        var centerY_: Float? = null
        var connectorTouchState_: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so an extra field such
                    // as "foo": [1,2] is ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null, as in "rank": null, throws here because the field is
                // non-nullable; a repeated key overwrites the earlier value.
                0 -> rank_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rank",
                    "rank", reader)
                1 -> status_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                2 -> level_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                    "level", reader)
                3 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                    "value", reader)
                4 -> sessionRank_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sessionRank", "sessionRank", reader)
                5 -> property__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "property_", "property", reader)
                6 -> rowLocation_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rowLocation", "rowLocation", reader)
                7 -> colLocation_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "colLocation", "colLocation", reader)
                8 -> centerX_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "centerX", "centerX", reader)
                9 -> centerY_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "centerY", "centerY", reader)
                10 -> connectorTouchState_ = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("connectorTouchState", "connectorTouchState",
                        reader)
            }
        }
        // Consuming the closing brace leaves the reader positioned after this cell for any
        // enclosing array or object.
        reader.endObject()
        // Any absent key, such as an object lacking centerY, throws a missing-property error here
        // instead of defaulting to 0 or false.
        return SessionCell(
            rank = rank_ ?: throw Util.missingProperty("rank", "rank", reader),
            status = status_ ?: throw Util.missingProperty("status", "status", reader),
            level = level_ ?: throw Util.missingProperty("level", "level", reader),
            value = value__ ?: throw Util.missingProperty("value__", "value", reader),
            sessionRank = sessionRank_ ?: throw Util.missingProperty("sessionRank", "sessionRank",
                    reader),
            property = property__ ?: throw Util.missingProperty("property_", "property", reader),
            rowLocation = rowLocation_ ?: throw Util.missingProperty("rowLocation", "rowLocation",
                    reader),
            colLocation = colLocation_ ?: throw Util.missingProperty("colLocation", "colLocation",
                    reader),
            centerX = centerX_ ?: throw Util.missingProperty("centerX", "centerX", reader),
            centerY = centerY_ ?: throw Util.missingProperty("centerY", "centerY", reader),
            connectorTouchState = connectorTouchState_ ?: throw Util.missingProperty(
                "connectorTouchState", "connectorTouchState", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionCell?) {
        // A null cell is rejected; wrapping this adapter with nullSafe() writes JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and all eleven always appear because none is
        // nullable.
        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.name("status")
        intAdapter.toJson(writer, value_.status)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.name("sessionRank")
        intAdapter.toJson(writer, value_.sessionRank)
        writer.name("property")
        intAdapter.toJson(writer, value_.property)
        writer.name("rowLocation")
        intAdapter.toJson(writer, value_.rowLocation)
        writer.name("colLocation")
        intAdapter.toJson(writer, value_.colLocation)
        writer.name("centerX")
        floatAdapter.toJson(writer, value_.centerX)
        writer.name("centerY")
        floatAdapter.toJson(writer, value_.centerY)
        writer.name("connectorTouchState")
        booleanAdapter.toJson(writer, value_.connectorTouchState)
        writer.endObject()
    }

    /**
     * A capacity of 33 is exactly the result's length: 21 characters for the prefix, 11 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SessionCell").append(')') }
}
