/*
 * Declares the chat endpoints as Retrofit form POSTs under CHAT/list/, each resolved against
 * ChatApiClient's base URL and answered as JSON that Gson turns into a string-keyed map. Every
 * method ends with the same eleven fields, method through noreturn, so callers fill those the same
 * way for each call; all but closeRoom also send COMCDE, and some first name a room or user. A
 * returned Call sends nothing until execute or enqueue runs, and each Call can run once.
 */
package app.api

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit builds the implementation in ChatApiClient through retrofit.create; paths carry no
 * leading slash, so they append to the base URL's /api/v2.1/ segment instead of replacing it.
 */
interface ChatApiInterface {
  /**
   * Sends COMCDE plus the shared fields; the map holds the top-level JSON keys of the reply, with
   * JSON numbers read as Double by Gson's default handling of Any.
   */
  @FormUrlEncoded
  @POST("CHAT/list/getCustomerList")
  fun getCustomerList(
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Targets one room by roomID; xrmu_shwallmsg goes out verbatim as its own form field, so its
   * accepted values are not checked here.
   */
  @FormUrlEncoded
  @POST("CHAT/list/showallmsg")
  fun showAllmsg(
    @Field("roomID") roomID: String,
    @Field("xrmu_shwallmsg") xrmu_shwallmsg: String,
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Form fields are keyed by name, so putting roomID and target_yusi_usrid before COMCDE only sets
   * their order in the encoded body.
   */
  @FormUrlEncoded
  @POST("CHAT/list/postInvitePpl")
  fun postInvitePpl(
    @Field("roomID") roomID: String,
    @Field("target_yusi_usrid") target_yusi_usrid: String,
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Takes the same field set as getCustomerList, getStaffLink and getInviteList; only the path
   * tells these four requests apart.
   */
  @FormUrlEncoded
  @POST("CHAT/list/getChatList")
  fun getChatList(
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * pausestatus is a String, so any value is sent as text; Retrofit form-encodes it like every
   * other field, escaping spaces and reserved characters.
   */
  @FormUrlEncoded
  @POST("CHAT/list/pause")
  fun pause(
    @Field("roomID") roomID: String,
    @Field("pausestatus") pausestatus: String,
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Needs only roomID beyond COMCDE and the shared fields; a network failure surfaces through the
   * Call's callback or exception, not through the map.
   */
  @FormUrlEncoded
  @POST("CHAT/list/leaveRoom")
  fun leaveRoom(
    @Field("roomID") roomID: String,
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Names its target with the user field rather than a roomID.
   */
  @FormUrlEncoded
  @POST("CHAT/list/joinInviteRoom")
  fun joinInviteRoom(
    @Field("user") user: String,
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Sends neither roomID nor COMCDE; the body holds only the eleven shared fields, so the request
   * names no room.
   */
  @FormUrlEncoded
  @POST("CHAT/list/closeRoom")
  fun closeRoom(
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Returns the raw map, so the caller reads any link out of it by key, as no typed model is
   * declared.
   */
  @FormUrlEncoded
  @POST("CHAT/list/getStaffLink")
  fun getStaffLink(
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>

  /**
   * Values are typed Any, so callers cast nested JSON objects, which Gson yields as maps, and
   * arrays, which it yields as lists.
   */
  @FormUrlEncoded
  @POST("CHAT/list/getInviteList")
  fun getInviteList(
    @Field("COMCDE") comcde: String,
    @Field("method") method: String,
    @Field("LANG") lang: String,
    @Field("SYSID") sysid: String,
    @Field("APIKey") apikey: String,
    @Field("token") token: String,
    @Field("useridx") useridx: String,
    @Field("timestamp") timestamp: String,
    @Field("platform") platform: String,
    @Field("device") device: String,
    @Field("GMT") gmt: String,
    @Field("noreturn") noreturn: String
  ): Call<Map<String, Any>>
}
