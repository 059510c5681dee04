package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The key "sologun" must match the JSON exactly, and the property uses the same spelling.
 */
class SloganResponse {
    @Keep
    data class Response(
        @JsonKey("message") val message: String?,
        @JsonKey("sologun") val sologun: String?
    )
}
