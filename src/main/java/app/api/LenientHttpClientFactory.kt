/*
 * Builds one OkHttpClient whose TLS trust comes only from the CA certificate passed to the
 * constructor, with capped concurrency and fixed timeouts. The okHttpClient property returns that
 * same instance on every read.
 */
package app.api

import java.security.KeyStore
import java.security.cert.Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/* ===================================================================
 Creates an OkHttpClient that trusts the given CA certificate.

 To use this class, create a new instance and then read okHttpClient to
 retrieve the client.
 */

internal class LenientHttpClientFactory {

    private val client: OkHttpClient

    constructor(caInput: Certificate) {

        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType)
        // A KeyStore must be loaded before entries can be set; loading from null yields an empty
        // store, so the one entry added next is its only content.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("ca", caInput)

        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        // Initialising from this KeyStore replaces the system CA set, so a server whose chain does
        // not lead to this certificate fails the handshake.
        tmf.init(keyStore)

        val sslContext = SSLContext.getInstance("SSL")
        val trustManagers = tmf.trustManagers
        sslContext.init(null, trustManagers, null)

        // create an ssl socket factory that trusts the CAs in our KeyStore
        val sslSocketFactory = sslContext.socketFactory

        val dispatcher = Dispatcher()
        // Caps both overall and per-host concurrency at 4; further calls wait in the dispatcher
        // queue.
        dispatcher.maxRequests = 4
        dispatcher.maxRequestsPerHost = 4

        client = OkHttpClient.Builder()
            .dispatcher(dispatcher)
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            .build()
    }

    val okHttpClient: OkHttpClient
        get() = client

}
