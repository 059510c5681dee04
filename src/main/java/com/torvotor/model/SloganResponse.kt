/*
 * Gson model for a reply with a message and a slogan read from the JSON key "sologun" exactly;
 * both stay null if absent.
 */
package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class SloganResponse {
    @Keep
    data class Response(
        @SerializedName("message") val message: String?,
        @SerializedName("sologun") val sologun: String?
    )
}
