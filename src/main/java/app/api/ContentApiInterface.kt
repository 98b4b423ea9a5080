/*
 * Fetches per-language JSON files, e.g. lang "en" gives banner/banner_en.json, returned as an
 * unparsed ResponseBody that the caller must read and close.
 */
package app.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import okhttp3.ResponseBody

interface ContentApiInterface {
  @GET("banner/banner_{lang}.json")
  fun getBanner(@Path("lang") lang: String): Call<ResponseBody>

  @GET("tag/tag_{lang}.json")
  fun getTags(@Path("lang") lang: String): Call<ResponseBody>
}
