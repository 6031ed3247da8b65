/*
 * Converts StatsCalculated to and from JSON objects with Moshi, matching each of the ten string
 * fields by its index in a fixed name table and recording in a bitmask which fields appeared. When
 * every field is present, the primary constructor is called directly. Otherwise the bitmask is
 * passed to Kotlin's synthetic defaults constructor, which is looked up by reflection once and
 * cached, so absent fields get their declared dash placeholders.
 */
package com.valdaza.features.domain.model.presentation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class StatsCalculatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatsCalculated>() {
  /**
   * The position of each name here is the index selectName returns, so this list must stay aligned
   * with the when branches in fromJson: 0 for totalCompleted through 9 for bestStepsPerSession.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalCompleted", "maxTime",
      "minTime", "avgTime", "totalTime", "totalScore", "minScore", "maxScore", "avgScore",
      "bestStepsPerSession")

  /**
   * One adapter is reused for all ten fields because every property is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "totalCompleted")

  /**
   * Caches the synthetic constructor; volatile so a value set by one thread is visible to others,
   * and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StatsCalculated>? = null

  override fun fromJson(reader: JsonReader): StatsCalculated {
    var totalCompleted: String? = null
    var maxTime: String? = null
    var minTime: String? = null
    var avgTime: String? = null
    var totalTime: String? = null
    var totalScore: String? = null
    var minScore: String? = null
    var maxScore: String? = null
    var avgScore: String? = null
    var bestStepsPerSession: String? = null
    // Starts with every bit set, and each field that is read clears its own bit (0x1 for
    // totalCompleted up to 0x200 for bestStepsPerSession), so the bits still set mark the fields
    // that need their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected rather than replaced by the default, because the property is
          // non-nullable; a repeated key simply overwrites the earlier value.
          totalCompleted = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("totalCompleted", "totalCompleted", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          maxTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTime", "maxTime",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          minTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTime", "minTime",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          avgTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgTime", "avgTime",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          totalTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalTime",
              "totalTime", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          totalScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalScore",
              "totalScore", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          minScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minScore",
              "minScore", reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          maxScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxScore",
              "maxScore", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          avgScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("avgScore",
              "avgScore", reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          bestStepsPerSession = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("bestStepsPerSession", "bestStepsPerSession", reader)
          mask0 = mask0 and 0x200.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name, whatever
          // shape the unknown value has.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is -1 with the low ten bits cleared, meaning all ten fields were read. If only
    // maxTime is absent, for example, mask0 is 0xfffffc02 and the defaults path is taken.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are present.
      return StatsCalculated(
          totalCompleted = totalCompleted!!,
          maxTime = maxTime!!,
          minTime = minTime!!,
          avgTime = avgTime!!,
          totalTime = totalTime!!,
          totalScore = totalScore!!,
          minScore = minScore!!,
          maxScore = maxScore!!,
          avgScore = avgScore!!,
          bestStepsPerSession = bestStepsPerSession!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          StatsCalculated::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
        this.constructorRef = it
      }
      // The trailing mask tells the synthetic constructor which arguments to ignore and replace
      // with defaults, so the nulls passed for absent fields are never assigned to the non-null
      // properties.
      return localConstructor.newInstance(
          totalCompleted,
          maxTime,
          minTime,
          avgTime,
          totalTime,
          totalScore,
          minScore,
          maxScore,
          avgScore,
          bestStepsPerSession,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every field is written in the same fixed order, including fields that still hold their
   * placeholders, so the output always has all ten keys.
   */
  override fun toJson(writer: JsonWriter, value: StatsCalculated?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalCompleted")
    stringAdapter.toJson(writer, value.totalCompleted)
    writer.name("maxTime")
    stringAdapter.toJson(writer, value.maxTime)
    writer.name("minTime")
    stringAdapter.toJson(writer, value.minTime)
    writer.name("avgTime")
    stringAdapter.toJson(writer, value.avgTime)
    writer.name("totalTime")
    stringAdapter.toJson(writer, value.totalTime)
    writer.name("totalScore")
    stringAdapter.toJson(writer, value.totalScore)
    writer.name("minScore")
    stringAdapter.toJson(writer, value.minScore)
    writer.name("maxScore")
    stringAdapter.toJson(writer, value.maxScore)
    writer.name("avgScore")
    stringAdapter.toJson(writer, value.avgScore)
    writer.name("bestStepsPerSession")
    stringAdapter.toJson(writer, value.bestStepsPerSession)
    writer.endObject()
  }

  /**
   * The capacity of 37 matches the length of the resulting text,
   * GeneratedJsonAdapter(StatsCalculated).
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StatsCalculated").append(')') }
}
