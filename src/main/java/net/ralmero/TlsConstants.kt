/*
 * Only rsa and dss are readable outside the object, while the other five codes stay private.
 */
package net.ralmero

// Client certificate type codes.
object TlsConstants {
    val rsa: Byte = 1

    val dss: Byte = 2

    private val rsaFixedDh: Byte = 3

    private val dssFixedDh: Byte = 4

    private val rsaEphemeralDh: Byte = 5

    private val dssEphemeralDh: Byte = 6

    private val fortezzaDms: Byte = 20
}
