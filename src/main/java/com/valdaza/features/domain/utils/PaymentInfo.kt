/*
 * Holds one payment's date, numeric time and plan number, stored in JSON under date, time and
 * payment_plan.
 */
package com.valdaza.features.domain.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valdaza.features.domain.model.intermediate.MyDate

@JsonClass(generateAdapter = true)
data class PaymentInfo(
    @Json(name = "date") val date: MyDate,
    @Json(name = "time") val time: Long,
    @Json(name = "payment_plan") val paymentPlan: Int
)
