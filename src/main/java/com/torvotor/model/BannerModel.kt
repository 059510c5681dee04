package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All fields are nullable, so a key missing from the JSON leaves its field null rather than
 * failing.
 */
class BannerModel {
    @Keep
    data class BannerResponseItem(
        @JsonKey("alt_text")
        val altText: String?,
        @JsonKey("app_type")
        val appType: String?,
        @JsonKey("created_at")
        val createdAt: String?,
        @JsonKey("id")
        val id: Int?,
        @JsonKey("image")
        val image: String?,
        @JsonKey("is_active")
        val isActive: Boolean?,
        @JsonKey("title")
        val title: String?,
        @JsonKey("updated_at")
        val updatedAt: String?
    )
}
