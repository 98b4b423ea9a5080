/*
 * Each create call builds a new AppConfig, HTTP client and Retrofit instance, so a caller that
 * wants one shared service should keep the returned proxy.
 */
package app.api

import android.content.Context
import java.security.cert.Certificate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the main API on the pinned client, under the environment's base URL and API version. */
class ApiClientFactory(private val context: Context, private val certificate: Certificate) {
    fun create(): PcApiService {
        val config = AppConfig(context)
        // Retrofit rejects a base URL that does not end in a slash. With API version 2, for
        // example, the path ends in /api/v2/.
        return Retrofit.Builder()
            .baseUrl(config.getBaseUrl() + "/api/v" + config.getApiVersion() + "/")
            .client(LenientHttpClientFactory(certificate).okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PcApiService::class.java)
    }
}
