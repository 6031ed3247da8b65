/*
 * Converts Stats to and from JSON objects keyed by the same snake-case names that Stats declares.
 * fromJson reads names in any order through the options table and keeps each value in a nullable
 * local. It also records in a bit mask whether the optional id appeared. It then builds Stats
 * either through the normal constructor or through a cached reflective constructor that applies
 * the default for id. toJson writes all eleven fields in a fixed order.
 */
package com.valdaza.features.domain.model.database

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Stats>() {
  /**
   * Index positions here are the case numbers in fromJson, so reordering this list changes which
   * field each name fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "m_type", "level", "year",
      "month", "day", "score", "step", "time", "completion", "r_c_limit")

  /**
   * Nullable adapter for id, so a JSON null id is accepted and kept as null.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  /**
   * Shared by all ten required Int fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "mainType")

  /**
   * Holds the defaults constructor after its first lookup; concurrent first calls may each look it
   * up, and the last store wins.
   */
  @Volatile
  private var constructorRef: Constructor<Stats>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Stats)"

  override fun fromJson(reader: JsonReader): Stats {
    // All bits start set, and bit 0 stands for id. It is cleared only when an id name is read, so
    // -1 at the end means id was absent.
    var mask0 = -1
    var id: Int? = null
    var mainType: Int? = null
    var level: Int? = null
    var year: Int? = null
    var month: Int? = null
    var day: Int? = null
    var score: Int? = null
    var step: Int? = null
    var time: Int? = null
    var completion: Int? = null
    var rowControlLimit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, since each branch just reassigns its local.
      when (reader.selectName(options)) {
        0 -> {
          id = idAdapter.fromJson(reader)
          // Marks the optional id as present.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null for a required field fails here, while an absent field fails later
        // with missingProperty.
        1 -> mainType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mainType",
            "m_type", reader)
        2 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        3 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        4 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
            reader)
        5 -> day = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("day", "day", reader)
        6 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        7 -> step = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("step", "step", reader)
        8 -> time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        9 -> completion = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("completion",
            "completion", reader)
        10 -> rowControlLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rowControlLimit", "r_c_limit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with "id":5 and every other field leaves mask0 at 0xfffffffe and
    // takes the direct path. The same object without id leaves mask0 at -1 and takes the
    // reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters except the optional ones are present.
      @Suppress("UNCHECKED_CAST")
      return Stats(
        id = id,
        mainType = mainType ?: throw Util.missingProperty("mainType", "m_type", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader),
        year = year ?: throw Util.missingProperty("year", "year", reader),
        month = month ?: throw Util.missingProperty("month", "month", reader),
        day = day ?: throw Util.missingProperty("day", "day", reader),
        score = score ?: throw Util.missingProperty("score", "score", reader),
        step = step ?: throw Util.missingProperty("step", "step", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        completion = completion ?: throw Util.missingProperty("completion", "completion", reader),
        rowControlLimit = rowControlLimit ?: throw Util.missingProperty("rowControlLimit",
            "r_c_limit", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Stats::class.java.getDeclaredConstructor(
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // Passing mask0 with bit 0 set makes the constructor use the declared default null for id,
      // while the other arguments are used as given. A missing required field still throws while
      // the arguments are evaluated, before the call.
      return localConstructor.newInstance(
          id,
          mainType ?: throw Util.missingProperty("mainType", "m_type", reader),
          level ?: throw Util.missingProperty("level", "level", reader),
          year ?: throw Util.missingProperty("year", "year", reader),
          month ?: throw Util.missingProperty("month", "month", reader),
          day ?: throw Util.missingProperty("day", "day", reader),
          score ?: throw Util.missingProperty("score", "score", reader),
          step ?: throw Util.missingProperty("step", "step", reader),
          time ?: throw Util.missingProperty("time", "time", reader),
          completion ?: throw Util.missingProperty("completion", "completion", reader),
          rowControlLimit ?: throw Util.missingProperty("rowControlLimit", "r_c_limit", reader),
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers need nullSafe() for that.
   */
  override fun toJson(writer: JsonWriter, value_: Stats?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names written here must match the options table so that written JSON reads back through
    // fromJson.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("m_type")
    intAdapter.toJson(writer, value_.mainType)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("year")
    intAdapter.toJson(writer, value_.year)
    writer.name("month")
    intAdapter.toJson(writer, value_.month)
    writer.name("day")
    intAdapter.toJson(writer, value_.day)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("step")
    intAdapter.toJson(writer, value_.step)
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("completion")
    intAdapter.toJson(writer, value_.completion)
    writer.name("r_c_limit")
    intAdapter.toJson(writer, value_.rowControlLimit)
    writer.endObject()
  }
}
