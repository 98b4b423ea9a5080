/*
 * Builds one OkHttp client whose TLS trust comes from an in-memory key store holding just the
 * certificate handed in; a trust manager made from that store backs an SSL context, whose socket
 * factory the client uses. The client also caps concurrency at four requests and checks hostnames
 * with the platform default verifier.
 */
package app.api

import java.security.KeyStore
import java.security.cert.Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

internal class ChatHttpClient(certificate: Certificate) {

  val client: OkHttpClient

  init {
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

    // load(null, null) starts an empty store; without it setCertificateEntry throws a
    // KeyStoreException.
    keyStore.load(null, null)
    keyStore.setCertificateEntry("ca", certificate)

    val trustManagerFactory = TrustManagerFactory.getInstance(
      TrustManagerFactory.getDefaultAlgorithm()
    )
    trustManagerFactory.init(keyStore)

    // Trust only the supplied certificate
    val trustManager = trustManagerFactory.trustManagers

    val context = SSLContext.getInstance("SSL")
    context.init(null, trustManager, null)

    val dispatcher = Dispatcher()
    // With both limits at four, a fifth request waits in the dispatcher queue until one finishes.
    dispatcher.maxRequests = 4
    dispatcher.maxRequestsPerHost = 4
    client = OkHttpClient.Builder()
      .dispatcher(dispatcher)
      .connectTimeout(1, TimeUnit.MINUTES)
      .readTimeout(30, TimeUnit.SECONDS)
      .sslSocketFactory(context.socketFactory, trustManager[0] as X509TrustManager)
      .hostnameVerifier { hostname, session ->
        ChatHttpClient.verifyHostname(hostname, session)
      }
      .build()
  }

  companion object {
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
  }

}
