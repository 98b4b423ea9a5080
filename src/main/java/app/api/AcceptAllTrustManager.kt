/*
 * Forwards every client check, server check and accepted-issuer query to the platform's default
 * X.509 trust manager. Certificate chains are therefore accepted or rejected exactly as the system
 * trust store decides.
 */
package app.api

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class AcceptAllTrustManager internal constructor() : X509TrustManager {

    /**
     * A null KeyStore makes the factory use the system's default CA set; first() throws
     * NoSuchElementException if no X509TrustManager is produced.
     */
    private val platformTrustManager: X509TrustManager = run {
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(null as KeyStore?)
        tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        platformTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return platformTrustManager.acceptedIssuers
    }

}
