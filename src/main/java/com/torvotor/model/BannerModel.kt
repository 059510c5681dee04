/*
 * Gson model for one banner record. Each field maps to a snake_case JSON key and is nullable, so a
 * missing key leaves it null. @Keep stops shrinking from removing or renaming it.
 */
package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

class BannerModel {
    @Keep
    data class BannerResponseItem(
        @SerializedName("alt_text")
        val altText: String?,
        @SerializedName("app_type")
        val appType: String?,
        @SerializedName("created_at")
        val createdAt: String?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("is_active")
        val isActive: Boolean?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("updated_at")
        val updatedAt: String?
    )
}
