/*
 * Holds a certificate chain and key, which are both null until set internally.
 */
package net.ralmero

import java.security.PrivateKey
import java.security.cert.X509Certificate

internal class ServerCredentials {
    var certificates: Array<X509Certificate>? = null
        private set
    var privateKey: PrivateKey? = null
        private set
}
