/*
 * Builds, per instance, a Retrofit client for the base URL from AppConfig.hostOf with a lenient
 * Gson converter, and exposes the generated PushmanApi.
 */
package app.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class PushmanClient {

    /**
     * Lenient mode lets the converter accept JSON that strict Gson rejects, such as unquoted
     * names.
     */
    private val httpClient: Gson = GsonBuilder().setLenient().create()

    private val retrofit: Retrofit

    private val api: PushmanApi

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(AppConfig.hostOf("https://push-service.example/api/"))
            .addConverterFactory(GsonConverterFactory.create(httpClient))
            .build()

        api = retrofit.create(PushmanApi::class.java)
    }

    fun getApi(): PushmanApi {
        return api
    }
}
