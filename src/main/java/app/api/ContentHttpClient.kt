/*
 * Sets up the content requests' OkHttp client the same way as ChatHttpClient: the given
 * certificate goes into an in-memory key store, a trust manager built from that store backs an SSL
 * context, and the client gets that context's socket factory along with platform hostname checks.
 * The field stays private, and getClient hands out the one instance built here.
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

internal class ContentHttpClient(certificate: Certificate) {

  private val client: OkHttpClient

  init {
    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())

    // Loading with a null stream and password starts an empty store; entries can only be added
    // after load.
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
    // Requests beyond four wait in the dispatcher queue until one finishes.
    dispatcher.maxRequests = 4
    dispatcher.maxRequestsPerHost = 4
    client = OkHttpClient.Builder()
      .dispatcher(dispatcher)
      .connectTimeout(1, TimeUnit.MINUTES)
      .readTimeout(30, TimeUnit.SECONDS)
      .sslSocketFactory(context.socketFactory, trustManager[0] as X509TrustManager)
      .hostnameVerifier { hostname, session ->
        ContentHttpClient.verifyHostname(hostname, session)
      }
      .build()
  }

  fun getClient(): OkHttpClient {
    return client;
  }

  companion object {
    private fun verifyHostname(hostname: String, session: SSLSession): Boolean {
      return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
    }
  }

}
