// Stand-in for android-transcoder (net.ypresto, not served): the output format presets.
package net.ypresto.androidtranscoder.format

/**
 * Declares no format methods, unlike the library's interface.
 */
interface MediaFormatStrategy

object MediaFormatStrategyPresets {
    /** 720p H.264 with the audio passed through. */
    fun createAndroid720pStrategy(): MediaFormatStrategy = object : MediaFormatStrategy {}
}
