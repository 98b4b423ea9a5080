/*
 * Holds a URL with start and end positions, compared by value.
 */
package chat.linkify

data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)
