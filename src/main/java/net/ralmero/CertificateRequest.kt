/*
 * Groups the certificate types, signature and hash pairs, and accepted issuer names.
 */
package net.ralmero

import crypto.SignatureAndHashAlgorithm
import javax.security.auth.x500.X500Principal

internal class CertificateRequest(
    val types: ByteArray,
    val hashAndSign: Array<SignatureAndHashAlgorithm>,
    val authorities: Set<X500Principal>
)
