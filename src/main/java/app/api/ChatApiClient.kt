/*
 * Builds the Retrofit service for the chat API on the fixed v2.1 portal path, which
 * AppConfig.hostOf moves to the pc.server override when that is set; calls go through
 * ChatHttpClient's certificate-bound client and replies are parsed with Gson.
 */
package app.api

import android.content.Context
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.cert.Certificate

class ChatApiClient(context: Context, certificate: Certificate) {

  private val retrofit: Retrofit

  val chatApi: ChatApiInterface

  init {
    retrofit = Retrofit.Builder()
      .baseUrl(AppConfig.hostOf("https://portal.example/api/v2.1/"))
      .client(ChatHttpClient(certificate).client)
      .addConverterFactory(GsonConverterFactory.create())
      .build()
    chatApi = retrofit.create(ChatApiInterface::class.java)
  }

  companion object

}
