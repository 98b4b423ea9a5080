package app.capture

import java.security.MessageDigest

/**
 * Signs a request: the token field is the SHA-256 hex of the user index and the request's own
 * timestamp, so the server can check it from the same two fields.
 */
class RequestSigner(private val userIdx: String, private val timestamp: String) {
    fun sign(): String =
        MessageDigest.getInstance("SHA-256").digest("$userIdx|$timestamp".toByteArray())
            .joinToString("") { "%02x".format(it) }
}
