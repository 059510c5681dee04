package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The demo videos of the device manual. */
class VideoModelResponse {
    @Keep
    data class Video(
        @SerializedName("title") val title: String?,
        @SerializedName("video") val video: String?
    )
}
