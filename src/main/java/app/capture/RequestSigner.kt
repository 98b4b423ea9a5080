/*
 * sign hashes userIdx and timestamp, joined by '|', into SHA-256 hex. signedUrl appends that
 * token, its two inputs and the language to a page address.
 */
package app.capture

import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Signs a request: the token field is the SHA-256 hex of the user index and the request's own
 * timestamp, so the server can check it from the same two fields.
 */
class RequestSigner(private val userIdx: String, private val timestamp: String) {
    fun sign(): String =
        MessageDigest.getInstance("SHA-256").digest("$userIdx|$timestamp".toByteArray())
            .joinToString("") { "%02x".format(it) }

    companion object {
        /** An address with the user's signed request fields (the CRMS pages, the chat room's socket). */
        fun signedUrl(page: String, userIdx: String, language: String): String {
            // One timestamp feeds both the timestamp field and the token, so the two agree.
            val timestamp = DateUtils.currentTimestamp
            // Values are form-encoded in UTF-8, so a space becomes '+'. The hex token needs no
            // encoding.
            val encode = { value: String -> URLEncoder.encode(value, "UTF-8") }
            return page + "?useridx=" + encode(userIdx) + "&timestamp=" + encode(timestamp) + "&token=" +
                RequestSigner(userIdx, timestamp).sign() + "&lang=" + encode(language)
        }
    }
}
