/*
 * Gson models for a location reply: Response wraps an optional Data and a message, and Data holds
 * latitude and longitude as Double plus place and time strings. All fields are nullable and stay
 * null when their key is absent.
 */
package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class LocationResponse {
    @Keep
    data class Response(
        @SerializedName("data") val `data`: Data?,
        @SerializedName("message") val message: String?
    )

    @Keep
    data class Data(
        @SerializedName("company") val company: String?,
        @SerializedName("dates") val dates: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("location") val location: String?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("times") val times: String?,
        @SerializedName("weekday") val weekday: String?
    )
}
