package app.dto

import java.io.Serializable

/**
 * Width and height are Double, so sizes may be fractional.
 */
data class CardMediaItem(
        val pcdi_mdityp: String
        , val pcdi_mdipth: String
        , val video_width: Double
        , val video_height: Double
) : Serializable {

    companion object
}
