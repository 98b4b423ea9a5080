/*
 * Declares the HTTP endpoints of a Retrofit client, where Retrofit builds each request from a
 * method's annotations once the interface is passed to Retrofit.create. Four GET methods return
 * the raw response body. Every POST sends an application/x-www-form-urlencoded body, and the
 * Retrofit instance's converter turns the reply into a Map<String, Any?>. Every POST except
 * acceptLogin ends with the same eleven form fields, from method through noreturn, so callers fill
 * that shared envelope on each call and put the endpoint-specific fields before it. Nothing is
 * sent until the returned Call is executed or enqueued, and the interface itself imposes no order
 * between calls.
 */
package app.api

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The paths in the annotations below have no leading slash, so Retrofit appends them to the path
 * of the base URL. That base URL must end in '/', or Retrofit.Builder rejects it when the instance
 * is built.
 */
interface PcApiService {
    /**
     * Resolves newhand against the base URL and appends the lang query value, so lang "en" yields
     * newhand?lang=en. The body comes back as an unconverted ResponseBody, which the caller must
     * read and close to release the connection.
     */
    @GET("newhand")
    fun fetchNewHandPage(@Query("lang") lang: String): Call<ResponseBody>

    @GET
    fun fetchRawUrl(@Url url: String): Call<ResponseBody>

    @POST("SYSM/pclogin/checkpcaccount")
    @FormUrlEncoded
    fun checkPcAccount(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_tel") purc_mbl: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Sends ten account and device fields before the envelope, twenty-one keys in all. Retrofit
     * percent-encodes form values, so an & or = inside a name or password cannot split into an
     * extra field. The pc_pwd value travels in the request body, not in the URL.
     */
    @POST("SYSM/pclogin/registerpcaccount")
    @FormUrlEncoded
    fun registerPcAccount(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_tel") purc_mbl: String,
        @Field("pc_email") purc_eml: String,
        @Field("pc_nicnam") purc_usrnam: String,
        @Field("pc_pwd") purc_usrpasswd: String,
        @Field("pc_firstname") purc_usrfirstname: String,
        @Field("pc_lastname") purc_usrlastname: String,
        @Field("pc_dob") purc_usrdob: String,
        @Field("yusd_dvcid") yusd_dvcid: String,
        @Field("yusd_dvcnotid") yusd_dvcnotid: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * The OTP is passed as a String, so a code such as 012345 keeps its leading zero. Converting
     * it to a number before the call would send 12345 instead.
     */
    @POST("SYSM/pclogin/checkOTP")
    @FormUrlEncoded
    fun checkOtp(
        @Field("pc_account") purc_usrid: String,
        @Field("OTP") purc_mblvrfycde: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Uses the same yusd_dvcid and yusd_dvcnotid keys as registerPcAccount and
     * resetPasswordAutoSignin, so device values a caller builds for one of these requests fit the
     * other two.
     */
    @POST("SYSM/pclogin/signinDevice")
    @FormUrlEncoded
    fun signinDevice(
        @Field("pc_account") purc_usrid: String,
        @Field("OTP") purc_otp: String,
        @Field("yusd_dvcid") yusd_dvcid: String,
        @Field("yusd_dvcnotid") yusd_dvcnotid: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Its body has the same shape as checkPcAccount, forgotPassword and forgotPasswordResendOtp:
     * pc_account and pc_tel before the envelope. Only the path tells these four apart, so calling
     * the wrong one gives no client-side error.
     */
    @POST("SYSM/pclogin/resendOTP")
    @FormUrlEncoded
    fun resendOtp(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_tel") purc_mbl: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Shares its pc_account and pc_pwd body with resetPassword and doubleConfirmAccount. The
     * compiler cannot tell them apart, so the path annotation alone selects the endpoint.
     */
    @POST("SYSM/pclogin/signinOTP")
    @FormUrlEncoded
    fun signinOtp(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_pwd") purc_usrpasswd: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Identifies the device by yusd_dvcid only and sends no yusd_dvcnotid, unlike signinDevice.
     * The body matches checkStatus exactly.
     */
    @POST("SYSM/pclogin/signoutDevice")
    @FormUrlEncoded
    fun signoutDevice(
        @Field("pc_account") purc_usrid: String,
        @Field("yusd_dvcid") yusd_dvcid: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    @POST("SYSM/login/accept/{user_id}/{yes_no}")
    @FormUrlEncoded
    fun acceptLogin(
        @Path("user_id") userId: String,
        @Path("yes_no") yesNo: String,
        @Field("method") method: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Sends the same pc_account and pc_tel pair as forgotPasswordResendOtp, and only the last path
     * segment under SYSM/pcaccount differs.
     */
    @POST("SYSM/pcaccount/forgotPwd")
    @FormUrlEncoded
    fun forgotPassword(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_tel") purc_mbl: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Lives under SYSM/pcaccount, while resendOtp posts the same two leading fields under
     * SYSM/pclogin. Editing either path without the other changes which server route each name
     * reaches.
     */
    @POST("SYSM/pcaccount/forgotPwdResendOTP")
    @FormUrlEncoded
    fun forgotPasswordResendOtp(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_tel") purc_mbl: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Sends only the account and the password. resetPasswordAutoSignin below takes the same two
     * fields plus yusd_dvcid and yusd_dvcnotid.
     */
    @POST("SYSM/pcaccount/resetPwd")
    @FormUrlEncoded
    fun resetPassword(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_pwd") purc_usrpasswd: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Its fields come in the same order as signinDevice, with pc_pwd where signinDevice has OTP,
     * so the two bodies differ by a single key.
     */
    @POST("SYSM/pcaccount/resetPwdAutoSignin")
    @FormUrlEncoded
    fun resetPasswordAutoSignin(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_pwd") purc_usrpasswd: String,
        @Field("yusd_dvcid") yusd_dvcid: String,
        @Field("yusd_dvcnotid") yusd_dvcnotid: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * The old and new passwords go out under separate keys. Both are Strings, so swapping the two
     * arguments still compiles; named arguments at call sites keep the order visible.
     */
    @POST("SYSM/pcaccount/updpwd")
    @FormUrlEncoded
    fun updatePcPassword(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_pwd_old") purc_usrpasswd_old: String,
        @Field("pc_pwd_new") purc_usrpasswd_new: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * The body holds only the envelope, so the request carries no account identifier other than
     * envelope values such as token and useridx.
     */
    @POST("SYSM/pcaccount/getprofile")
    @FormUrlEncoded
    fun getProfile(
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Each request carries one fieldID and fieldvalue pair, so changing three profile fields takes
     * three calls. The value is a String, so the caller must format any number or date itself.
     */
    @POST("SYSM/pcaccount/updprofile")
    @FormUrlEncoded
    fun updateProfile(
        @Field("fieldID") fieldID: String,
        @Field("fieldvalue") fieldvalue: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Matches signoutDevice field for field, with pc_account and yusd_dvcid before the envelope.
     * Only the path differs.
     */
    @POST("SYSM/pcaccount/checkstatus")
    @FormUrlEncoded
    fun checkStatus(
        @Field("pc_account") purc_usrid: String,
        @Field("yusd_dvcid") yusd_dvcid: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Like getProfile, it sends just the envelope, and the two differ only in the final path
     * segment.
     */
    @POST("SYSM/pcaccount/getSelfTinyProfile")
    @FormUrlEncoded
    fun getSelfTinyProfile(
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * COMCDE is the only extra field. Every POST from here to the end except getMessage also puts
     * COMCDE before the envelope.
     */
    @POST("SYSM/pcaccount/getCGRegistration")
    @FormUrlEncoded
    fun getCgRegistration(
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Same body as signinOtp, but posted under SYSM/pcaccount rather than SYSM/pclogin.
     */
    @POST("SYSM/pcaccount/doubleConfirmAccount")
    @FormUrlEncoded
    fun doubleConfirmAccount(
        @Field("pc_account") purc_usrid: String,
        @Field("pc_pwd") purc_usrpasswd: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Nine yurc_ fields plus COMCDE come before the envelope. The request is form-encoded and has
     * no multipart parts, so yurc_usrimg must already be in text form when it is passed, and its
     * full length goes into the body.
     */
    @POST("SYSM/pcaccount/putCGRequest")
    @FormUrlEncoded
    fun putCgRequest(
        @Field("yurc_usrpspnam") yurc_usrpspnam: String,
        @Field("yurc_usrdob") yurc_usrdob: String,
        @Field("yurc_countrycode1") yurc_countrycode1: String,
        @Field("yurc_usrtel1") yurc_usrtel1: String,
        @Field("yurc_countrycode2") yurc_countrycode2: String,
        @Field("yurc_usrtel2") yurc_usrtel2: String,
        @Field("yurc_usreml1") yurc_usreml1: String,
        @Field("yurc_usreml2") yurc_usreml2: String,
        @Field("yurc_usrimg") yurc_usrimg: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    @GET
    fun fetchRawFile(@Url url: String): Call<ResponseBody>

    /**
     * Same shape again as fetchRawUrl and fetchRawFile. Any of the three can reach any URL, and
     * only the method name differs.
     */
    @GET
    fun fetchRawResource(@Url url: String): Call<ResponseBody>

    /**
     * Sends only the envelope, with no COMCDE, unlike the PCCD, CRMS and PCAP requests below.
     */
    @POST("PCMK/pcmk/getMessage")
    @FormUrlEncoded
    fun getMessage(
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Requires both pcdm_crdid and pcdc_cmtid, so the card identifier must be sent along with the
     * comment identifier.
     */
    @POST("PCCD/card/deleteCardComment")
    @FormUrlEncoded
    fun deleteCardComment(
        @Field("pcdm_crdid") pcdm_crdid: String,
        @Field("pcdc_cmtid") pcdc_cmtid: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Has no paging fields, unlike getCards, so the whole list is asked for in a single request.
     */
    @POST("CRMS/list/getCustomerList")
    @FormUrlEncoded
    fun getCustomerList(
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * tag, page and pagerow are Strings, so the caller formats the paging numbers. For example,
     * the second page of twenty rows is page "2" and pagerow "20".
     */
    @POST("PCCD/card/getCards")
    @FormUrlEncoded
    fun getCards(
        @Field("tag") tag: String,
        @Field("page") page: String,
        @Field("pagerow") pagerow: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Same body as putCardView and putCardLike: pcdm_crdid and COMCDE before the envelope.
     */
    @POST("PCCD/card/getSingleCard")
    @FormUrlEncoded
    fun getSingleCard(
        @Field("pcdm_crdid") pcdm_crdid: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Each Call object can be executed only once. To retry a failed request, call clone() on it,
     * which sends the same body again.
     */
    @POST("PCCD/card/putCardView")
    @FormUrlEncoded
    fun putCardView(
        @Field("pcdm_crdid") pcdm_crdid: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * The body has no field that says which way to change the state, so repeating the call sends
     * an identical request.
     */
    @POST("PCCD/card/putCardLike")
    @FormUrlEncoded
    fun putCardLike(
        @Field("pcdm_crdid") pcdm_crdid: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Twelve content fields plus COMCDE come before the envelope, 24 keys in all. The nine media
     * slots are fixed separate keys, so a card with two media items still sends pcdm_media3
     * through pcdm_media9 with whatever Strings the caller passes; an empty string sends the key
     * with no value.
     */
    @POST("PCCD/card/putCardContent")
    @FormUrlEncoded
    fun putCardContent(
        @Field("pcdm_crdtit") pcdm_crdtit: String,
        @Field("pcdm_crddsc") pcdm_crddsc: String,
        @Field("pcdm_crdlnkurl") pcdm_crdlnkurl: String,
        @Field("pcdm_media1") pcdm_media1: String,
        @Field("pcdm_media2") pcdm_media2: String,
        @Field("pcdm_media3") pcdm_media3: String,
        @Field("pcdm_media4") pcdm_media4: String,
        @Field("pcdm_media5") pcdm_media5: String,
        @Field("pcdm_media6") pcdm_media6: String,
        @Field("pcdm_media7") pcdm_media7: String,
        @Field("pcdm_media8") pcdm_media8: String,
        @Field("pcdm_media9") pcdm_media9: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * All four comment fields are required by the signature, so a caller without one of these
     * values must pass an empty string. pcdc_msg is form-encoded, so newlines and & in the text
     * reach the server intact.
     */
    @POST("PCCD/card/putCardComment")
    @FormUrlEncoded
    fun putCardComment(
        @Field("pcdm_crdid") pcdm_crdid: String,
        @Field("pcdc_parcmtid") pcdc_parcmtid: String,
        @Field("pcdc_tarusrid") pcdc_tarusrid: String,
        @Field("pcdc_msg") pcdc_msg: String,
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * Sends COMCDE and the envelope, the same body as getProduct, getGameList, getCustomerList and
     * getCgRegistration; only the path differs.
     */
    @POST("PCCD/card/getAboutUs")
    @FormUrlEncoded
    fun getAboutUs(
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * The returned map types its values as Any?, so callers must cast each entry. Reading a key
     * the server omitted returns null from get, just as an explicit null does.
     */
    @POST("PCCD/card/getProduct")
    @FormUrlEncoded
    fun getProduct(
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>

    /**
     * This is the only PCAP path here. It still resolves against the same base URL as every other
     * relative path, so every prefix in this interface is served through one host.
     */
    @POST("PCAP/game/getList")
    @FormUrlEncoded
    fun getGameList(
        @Field("COMCDE") COMCDE: String,
        @Field("method") method: String,
        @Field("LANG") lang: String,
        @Field("SYSID") sysid: String,
        @Field("APIKey") apiKey: String,
        @Field("token") token: String,
        @Field("useridx") useridx: String,
        @Field("timestamp") timestamp: String,
        @Field("platform") platform: String,
        @Field("device") device: String,
        @Field("GMT") gmt: String,
        @Field("noreturn") noreturn: String
    ): Call<Map<String, Any?>>
}
