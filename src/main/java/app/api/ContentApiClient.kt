package app.api

import android.content.Context
import retrofit2.Retrofit
import java.security.cert.Certificate

class ContentApiClient(context: Context, certificate: Certificate) {

  private val retrofit: Retrofit
  val contentApi: ContentApiInterface

  init {
    val appConfig = AppConfig(context)
    // The base URL is read once at construction, so a later UAT or location change needs a new
    // client. The trailing slash lets relative paths resolve under /content/.
    retrofit = Retrofit.Builder()
      .baseUrl(appConfig.getBaseUrl() + "/content/")
      .client(ContentHttpClient(certificate).getClient())
      .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
      .build()
    contentApi = retrofit.create(ContentApiInterface::class.java)
  }

  companion object

}
