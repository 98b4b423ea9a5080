/*
 * Declares the Retrofit endpoint for device registration: a POST to devices with every field sent
 * as a query parameter. The JSON reply is read as a loosely typed map.
 */
package app.api

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface PushmanApi {
    @POST("devices")
    fun registerDevice(
        @Query("device_token") device_token: String?,
        @Query("name") name: String?,
        @Query("user_id") user_id: String?,
        @Query("device_model") device_model: String?,
        @Query("os_version") os_version: String?,
        @Query("app_id") app_id: String?,
        @Query("device_lang") device_lang: String?
    ):
            Call<Map<String, Any>>

}
