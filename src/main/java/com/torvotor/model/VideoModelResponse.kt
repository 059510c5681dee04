package com.torvotor.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/** The demo videos of the device manual. */
class VideoModelResponse {
    @Keep
    data class Video(
        @JsonKey("title") val title: String?,
        @JsonKey("video") val video: String?
    )
}
