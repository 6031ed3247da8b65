/*
 * Reads and writes Achievement as a JSON object keyed by the short names in options, passing each
 * boolean value to one Moshi boolean adapter. Reading fills twelve locals and clears one bit of a
 * mask for each key seen. When every key was present, the primary constructor is called directly.
 * Otherwise Achievement's default-argument constructor is looked up by reflection once, cached,
 * and given the mask so that its own defaults fill the missing keys. Writing always emits all
 * twelve keys in the same order.
 */
package com.valdaza.features.domain.model.intermediate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AchievementJsonAdapter(moshi: Moshi) : JsonAdapter<Achievement>() {
	/**
	 * Caches the reflected default-argument constructor; it is volatile so other threads see it
	 * once set, and a race only repeats the lookup.
	 */
	@Volatile private var constructorRef: Constructor<Achievement>? = null

	/**
	 * [JsonReader.Options] specifies the names of the JSON object's properties that are read
	 * using the [JsonReader.selectName] method.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"v", "v_wd", "h", "h_wd", "d", "d_wd", "lf", "lf_wd",
			"s_row_clr", "m_row_clr", "step_clr", "session_clr"
		)

	/**
	 * This one adapter is shared by all twelve properties for both reading and writing.
	 */
	private val booleanAdapter: JsonAdapter<Boolean> =
		moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "vertical")
	/**
	 * Keys may arrive in any order, unknown keys are skipped along with their values, and the
	 * reader is left just past the object's end.
	 */
	override fun fromJson(reader: JsonReader): Achievement {
		var vertical: Boolean = false
		var verticalWithDistance: Boolean = false
		var horizontal: Boolean = false
		var horizontalWithDistance: Boolean = false
		var diagonal: Boolean = false
		var diagonalWithDistance: Boolean = false
		var lastFirst: Boolean = false
		var lastFirstWithDistance: Boolean = false
		var singleRowClear: Boolean = false
		var multipleRowClear: Boolean = false
		var stepClear: Boolean = false
		var sessionClear: Boolean = false
		// Bit i stays set until the key at options index i is read, and the set bits mark which
		// constructor parameters take their default; for example, reading only "v" and "h" clears
		// bits 0 and 2, leaving 0xFFFFFFFA.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			// The returned index follows the order of names in options, so the branch numbers, the
			// mask bits and that list must change together.
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null throws instead of falling back to the default, and a repeated
					// key overwrites the earlier value.
					vertical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vertical", "v", reader)
					mask0 = mask0 and 1.inv()
				}
				1 -> {
					verticalWithDistance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verticalWithDistance", "v_wd", reader)
					mask0 = mask0 and 2.inv()
				}
				2 -> {
					horizontal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("horizontal", "h", reader)
					mask0 = mask0 and 4.inv()
				}
				3 -> {
					horizontalWithDistance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("horizontalWithDistance", "h_wd", reader)
					mask0 = mask0 and 8.inv()
				}
				4 -> {
					diagonal = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagonal", "d", reader)
					mask0 = mask0 and 16.inv()
				}
				5 -> {
					diagonalWithDistance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diagonalWithDistance", "d_wd", reader)
					mask0 = mask0 and 32.inv()
				}
				6 -> {
					lastFirst = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastFirst", "lf", reader)
					mask0 = mask0 and 64.inv()
				}
				7 -> {
					lastFirstWithDistance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastFirstWithDistance", "lf_wd", reader)
					mask0 = mask0 and 128.inv()
				}
				8 -> {
					singleRowClear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("singleRowClear", "s_row_clr", reader)
					mask0 = mask0 and 256.inv()
				}
				9 -> {
					multipleRowClear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multipleRowClear", "m_row_clr", reader)
					mask0 = mask0 and 512.inv()
				}
				10 -> {
					stepClear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stepClear", "step_clr", reader)
					mask0 = mask0 and 1024.inv()
				}
				11 -> {
					sessionClear = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionClear", "session_clr", reader)
					mask0 = mask0 and 2048.inv()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// This is equal only when the low twelve bits are all cleared, meaning every key appeared
		// at least once, so no defaults are needed.
		if (mask0 == 0xfffff000.toInt()) {
			return Achievement(
				vertical = vertical,
				verticalWithDistance = verticalWithDistance,
				horizontal = horizontal,
				horizontalWithDistance = horizontalWithDistance,
				diagonal = diagonal,
				diagonalWithDistance = diagonalWithDistance,
				lastFirst = lastFirst,
				lastFirstWithDistance = lastFirstWithDistance,
				singleRowClear = singleRowClear,
				multipleRowClear = multipleRowClear,
				stepClear = stepClear,
				sessionClear = sessionClear
			)
		} else {
			// The parameter list matches the default-argument constructor: the twelve booleans, an
			// Int mask and the marker type. Locals for absent keys are ignored in favour of
			// Achievement's declared defaults.
			val localConstructor: Constructor<Achievement> = this.constructorRef ?:
				Achievement::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
					Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
					Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
					Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
					Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
			// Passes the mask as built, whose set bits select the defaults, and null for the
			// marker argument.
			return localConstructor.newInstance(
				vertical,
				verticalWithDistance,
				horizontal,
				horizontalWithDistance,
				diagonal,
				diagonalWithDistance,
				lastFirst,
				lastFirstWithDistance,
				singleRowClear,
				multipleRowClear,
				stepClear,
				sessionClear,
				mask0,
				null
			)
		}
	}

	/**
	 * Writes every property, so output from this method read back through fromJson always takes
	 * the direct-constructor path.
	 */
	override fun toJson(writer: JsonWriter, value_: Achievement?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("v")
		booleanAdapter.toJson(writer, value_.vertical)
		writer.name("v_wd")
		booleanAdapter.toJson(writer, value_.verticalWithDistance)
		writer.name("h")
		booleanAdapter.toJson(writer, value_.horizontal)
		writer.name("h_wd")
		booleanAdapter.toJson(writer, value_.horizontalWithDistance)
		writer.name("d")
		booleanAdapter.toJson(writer, value_.diagonal)
		writer.name("d_wd")
		booleanAdapter.toJson(writer, value_.diagonalWithDistance)
		writer.name("lf")
		booleanAdapter.toJson(writer, value_.lastFirst)
		writer.name("lf_wd")
		booleanAdapter.toJson(writer, value_.lastFirstWithDistance)
		writer.name("s_row_clr")
		booleanAdapter.toJson(writer, value_.singleRowClear)
		writer.name("m_row_clr")
		booleanAdapter.toJson(writer, value_.multipleRowClear)
		writer.name("step_clr")
		booleanAdapter.toJson(writer, value_.stepClear)
		writer.name("session_clr")
		booleanAdapter.toJson(writer, value_.sessionClear)
		writer.endObject()
	}

	override fun toString(): String = buildString(33) {
			append("GeneratedJsonAdapter(").append("Achievement").append(')') }
}
