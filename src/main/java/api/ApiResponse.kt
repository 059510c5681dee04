package api

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/** An API answer's fields, read by name: entries["message"].asString(). */
@JsonAdapter(ApiResponse.Reader::class)
class ApiResponse(@JvmField val entries: Entries = Entries(JsonObject())) {

    class Entries(private val json: JsonObject) {
        operator fun get(key: String) = Entry(json.get(key))
    }

    class Entry(private val value: JsonElement?) {
        /** The field as text, or null when the answer lacks it. */
        fun asString(): String? = if (value == null || value.isJsonNull) null else value.asString
    }

    class Reader : JsonDeserializer<ApiResponse> {
        override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext) =
            ApiResponse(Entries(json.asJsonObject))
    }
}
