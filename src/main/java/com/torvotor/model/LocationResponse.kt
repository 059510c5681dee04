package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

class LocationResponse {
    @Keep
    data class Response(
        @JsonKey("data") val `data`: Data?,
        @JsonKey("message") val message: String?
    )

    /**
     * Latitude and longitude are nullable Doubles. Check both before using them as a position.
     */
    @Keep
    data class Data(
        @JsonKey("company") val company: String?,
        @JsonKey("dates") val dates: String?,
        @JsonKey("latitude") val latitude: Double?,
        @JsonKey("location") val location: String?,
        @JsonKey("longitude") val longitude: Double?,
        @JsonKey("times") val times: String?,
        @JsonKey("weekday") val weekday: String?
    )
}
