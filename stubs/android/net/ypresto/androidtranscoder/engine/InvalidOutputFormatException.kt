// Stand-in for android-transcoder (net.ypresto, not served): the exception the transcoder throws
// when the input cannot be written in the requested output format.
package net.ypresto.androidtranscoder.engine

class InvalidOutputFormatException(message: String) : RuntimeException(message)
