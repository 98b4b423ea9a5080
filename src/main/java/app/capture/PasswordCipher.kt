/*
 * Hashes the text's UTF-8 bytes with SHA-256 into 64 lowercase hex characters, the same for the
 * same input.
 */
package app.capture

import java.security.MessageDigest

/** The password as it goes to the server: its SHA-256 hex, never the plain text. */
class PasswordCipher(private val plain: String) {
    fun encrypt(): String =
        MessageDigest.getInstance("SHA-256").digest(plain.toByteArray()).joinToString("") { "%02x".format(it) }
}
