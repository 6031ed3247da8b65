/*
 * Reads and writes PaymentInfo as a JSON object with the keys date, time and payment_plan. Each
 * value is handed to a Moshi adapter that the constructor looks up once. fromJson gathers the
 * fields in any order into nullable locals and builds the object only after the closing brace.
 * toJson always writes the three keys in that same fixed order.
 */
package com.valdaza.features.domain.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.valdaza.features.domain.model.intermediate.MyDate
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class PaymentInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentInfo>() {
    /**
     * The index of each name here is what selectName returns: 0 is date, 1 is time and 2 is
     * payment_plan, matching the branches in fromJson.
     */
    private val options: Options = Options.of("date", "time", "payment_plan")
    private val dateAdapter: JsonAdapter<MyDate> = moshi.adapter(MyDate::class.java, emptySet(), "date")
    /**
     * javaPrimitiveType yields the primitive long and int classes, so these adapters read plain
     * JSON numbers.
     */
    private val timeAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "time")
    private val paymentPlanAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "paymentPlan")
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PaymentInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentInfo {
        var date: MyDate? = null
        var time: Long? = null
        var paymentPlan: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, without consuming it.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a known key throws right away, rather than leaving
                    // the local unset.
                    date = dateAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("date", "date", reader)
                }
                1 -> {
                    time = timeAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("time", "time", reader)
                }
                2 -> {
                    paymentPlan = paymentPlanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("paymentPlan", "payment_plan", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, and missingProperty throws. If a key
        // appears twice, the last value read wins.
        return PaymentInfo(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                paymentPlan = paymentPlan ?: throw Util.missingProperty("paymentPlan", "payment_plan",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentInfo?) {
        // A null PaymentInfo is rejected outright. Nullable output needs the adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value_.date)
        writer.name("time")
        timeAdapter.toJson(writer, value_.time)
        writer.name("payment_plan")
        paymentPlanAdapter.toJson(writer, value_.paymentPlan)
        writer.endObject()
    }
}
