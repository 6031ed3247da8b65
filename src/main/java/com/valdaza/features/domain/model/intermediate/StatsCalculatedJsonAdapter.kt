/*
 * Converts StatsCalculated to and from a flat JSON object of ten integer keys, each named like its
 * property. One Int adapter, resolved from Moshi at construction, handles every value. Reading
 * matches keys against a fixed options table, holds each value in a nullable local and builds the
 * object only after the closing brace, so key order is free. Writing emits the ten keys in the
 * table's order.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatsCalculatedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StatsCalculated>() {
    /**
     * Each name's position is the index selectName returns and fromJson switches on; for example
     * avgScore maps to 8 and bestStepsPerSession to 9. Reordering the names here means renumbering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalCompleted", "maxTime", "minTime", "avgTime", "totalTime",
        "totalScore", "minScore", "maxScore", "avgScore", "bestStepsPerSession",
    )

    /**
     * All ten properties are Int, so one delegate serves them all. The name given only labels
     * Moshi's error if no adapter resolves.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(), "totalCompleted",
        )

    /**
     * A JSON null on any known key throws unexpectedNull right away, naming the property and the
     * key. An absent key throws missingProperty after the object ends. A repeated key keeps the
     * last value read, because each branch reassigns its local.
     */
    override fun fromJson(reader: JsonReader): StatsCalculated {
        var totalCompleted: Int? = null
        var maxTime: Int? = null
        var minTime: Int? = null
        var avgTime: Int? = null
        var totalTime: Int? = null
        var totalScore: Int? = null
        var minScore: Int? = null
        var maxScore: Int? = null
        var avgScore: Int? = null
        var bestStepsPerSession: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalCompleted = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalCompleted", "totalCompleted",
                    reader,
                )

                1 -> maxTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxTime", "maxTime",
                    reader,
                )

                2 -> minTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minTime", "minTime",
                    reader,
                )

                3 -> avgTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "avgTime", "avgTime",
                    reader,
                )

                4 -> totalTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalTime", "totalTime",
                    reader,
                )

                5 -> totalScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalScore", "totalScore",
                    reader,
                )

                6 -> minScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "minScore", "minScore",
                    reader,
                )

                7 -> maxScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxScore", "maxScore",
                    reader,
                )

                8 -> avgScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "avgScore", "avgScore",
                    reader,
                )

                9 -> bestStepsPerSession = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "bestStepsPerSession",
                        "bestStepsPerSession",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 for an unmatched name and leaves it unconsumed, so the
                    // name is skipped before the value. skipValue then drops the whole value,
                    // nested structures included.
                    reader.skipValue()
                }
            }
        }
            // The object has to be fully closed before the presence checks below, so every key has
            // had its chance to arrive.
            reader.endObject()

            // The checks run in argument order. If minTime and avgScore are both missing, the
            // error reports minTime.
            return StatsCalculated(
                totalCompleted = totalCompleted ?: throw Util.missingProperty(
                    "totalCompleted",
                    "totalCompleted",
                    reader,
                ),
                maxTime = maxTime ?: throw Util.missingProperty(
                    "maxTime",
                    "maxTime",
                    reader,
                ),
                minTime = minTime ?: throw Util.missingProperty(
                    "minTime",
                    "minTime",
                    reader,
                ),
                avgTime = avgTime ?: throw Util.missingProperty(
                    "avgTime",
                    "avgTime",
                    reader,
                ),
                totalTime = totalTime ?: throw Util.missingProperty(
                    "totalTime", "totalTime",
                    reader,
                ),
                totalScore = totalScore ?: throw Util.missingProperty(
                    "totalScore", "totalScore",
                    reader,
                ),
                minScore = minScore ?: throw Util.missingProperty(
                    "minScore", "minScore",
                    reader,
                ),
                maxScore = maxScore ?: throw Util.missingProperty(
                    "maxScore", "maxScore",
                    reader,
                ),
                avgScore = avgScore ?: throw Util.missingProperty(
                    "avgScore", "avgScore",
                    reader,
                ),
                bestStepsPerSession = bestStepsPerSession ?: throw Util.missingProperty(
                    "bestStepsPerSession",
                    "bestStepsPerSession",
                    reader,
                ),
            )
        }

    /**
     * A null StatsCalculated throws instead of being written as JSON null; nullable callers wrap
     * the adapter with nullSafe(). All ten keys are always written, in the options table's order.
     */
    override fun toJson(writer: JsonWriter, value_: StatsCalculated?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("totalCompleted")
        intAdapter.toJson(writer, value_.totalCompleted)
        writer.name("maxTime")
        intAdapter.toJson(writer, value_.maxTime)
        writer.name("minTime")
        intAdapter.toJson(writer, value_.minTime)
        writer.name("avgTime")
        intAdapter.toJson(writer, value_.avgTime)
        writer.name("totalTime")
        intAdapter.toJson(writer, value_.totalTime)
        writer.name("totalScore")
        intAdapter.toJson(writer, value_.totalScore)
        writer.name("minScore")
        intAdapter.toJson(writer, value_.minScore)
        writer.name("maxScore")
        intAdapter.toJson(writer, value_.maxScore)
        writer.name("avgScore")
        intAdapter.toJson(writer, value_.avgScore)
        writer.name("bestStepsPerSession")
        intAdapter.toJson(writer, value_.bestStepsPerSession)
        writer.endObject()
    }

    /**
     * The 20-character prefix, two parentheses and the 15 letters of StatsCalculated total 37, the
     * builder's initial capacity.
     */
    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter").append('(').append("StatsCalculated").append(')')
        }
}
