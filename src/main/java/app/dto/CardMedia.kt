/*
 * A Gson-mapped media entry of a card holding its type, path and video size. It is Serializable,
 * so it can travel in a Bundle or Intent.
 */
package app.dto

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Width and height are Double, so sizes may be fractional.
 */
data class CardMedia(
        @SerializedName("pcdi_mdityp") val type: String
        , @SerializedName("pcdi_mdipth") val path: String
        , @SerializedName("video_width") val videoWidth: Double
        , @SerializedName("video_height") val videoHeight: Double
) : Serializable {

    companion object
}
