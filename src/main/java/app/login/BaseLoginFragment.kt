/*
 * Base class for the account screens. Every request goes through send, which signs a guest
 * envelope, builds the API client off the main thread and replies through Retrofit callbacks.
 * Registration chains checkOtp into registerPcAccount, and sign-in calls signinOtp. On success,
 * both keep the returned data and save the session. setLoginManager must run before any call that
 * reads the store.
 */
package app.login

import android.annotation.SuppressLint
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.PcApiService
import app.api.UserSessionStore
import app.capture.DateUtils
import app.capture.PasswordCipher
import app.capture.RequestSigner
import com.pc.therichlife.pc.R
import java.util.Date
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The account screens' base: registration (checkOTP, then registerpcaccount), OTP resend and
 * password sign-in, each signed with RequestSigner; a successful one saves the session.
 */
abstract class BaseLoginFragment : Fragment() {

    private lateinit var loginManager: UserSessionStore
    /** The data of the last successful sign-in or registration: useridx and token. */
    private var sessionData: Map<String, Any?> = emptyMap()

    fun setLoginManager(manager: UserSessionStore) {
        loginManager = manager
    }

    fun getLoginManager(): UserSessionStore = loginManager

    open fun showProgress(show: Boolean) {
    }

    /**
     * Prefers the stored id, then the system's ANDROID_ID, then "unknown".
     */
    @SuppressLint("HardwareIds")
    private fun deviceId(): String = loginManager.getDeviceId()
        ?: Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /** Signs and sends one call as a guest; onSuccess gets the reply's data on the main thread. */
    private fun send(request: (PcApiService, Array<String>) -> Call<Map<String, Any?>>, onSuccess: (Map<String, Any?>) -> Unit) {
        // Progress turns on here. Failures turn it off, while each success path hides it itself or
        // through a hook.
        showProgress(true)
        val context = requireContext()
        // The same timestamp goes into the token and into e[6], so both describe one moment.
        val timestamp = DateUtils.currentTimestamp
        // Every API method takes these 11 values, in this order, as its last arguments. That is
        // why each caller passes e[0] through e[10].
        val envelope = arrayOf("POST", LanguageManager.getLanguageCode(context), "THERICHLIFE", "YOUR_APP_KEY",
            RequestSigner("guest", timestamp).sign(), "guest", timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0")
        // Creating the client loads a certificate, so it runs off the main thread. Retrofit then
        // runs the enqueued call in the background and delivers the callbacks on the main thread.
        doAsync {
            val api = ApiClientFactory(context, CertificateLoader(context).getCertificate()).create()
            request(api, envelope).enqueue(object : Callback<Map<String, Any?>> {
                override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                    val body = response.body()
                    // A detached fragment drops the reply, because getString and the hooks need an
                    // attached fragment.
                    if (!isAdded) return
                    // HTTP success alone is not enough: a 200 whose errno is not SUCCESS_200 takes
                    // the error branch.
                    if (response.isSuccessful && body != null && body["errno"] == "SUCCESS_200") {
                        // Missing or non-map data becomes an empty map, so onSuccess always
                        // receives a map.
                        @Suppress("UNCHECKED_CAST")
                        onSuccess(body["data"] as? Map<String, Any?> ?: emptyMap())
                    } else {
                        showProgress(false)
                        // ERROR_803 maps to the incorrect password text. Otherwise the server's
                        // errorMsg is shown, or else a generic message.
                        val message = if (body?.get("errno") == "ERROR_803") getString(R.string.error_incorrect_password)
                            else body?.get("errorMsg") as? String ?: getString(R.string.error_unexpected_response)
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                    if (!isAdded) return
                    showProgress(false)
                    Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                }
            })
        }
    }

    /** Checks that the login is free; the server then sends the registration OTP. */
    fun checkAccount(login: String, mobile: String) {
        send({ api, e -> api.checkPcAccount(login, mobile, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10]) }) {
            showProgress(false)
            onAccountChecked(login, mobile)
        }
    }

    open fun onAccountChecked(login: String, mobile: String) {
    }

    /** Checks the OTP sent to the login, then registers the account with the mobile in "Mobile". */
    fun registerAccount(login: String, zPassword: String, zCode: String) {
        // The mobile comes from the fragment's arguments, empty if unset.
        val mobile = arguments?.getString("Mobile") ?: ""
        val deviceId = deviceId()
        // The outer send's success starts the second one, so registration only happens after the
        // OTP check passes. Each send has its own timestamp and token.
        send({ api, e -> api.checkOtp(login, zCode, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10]) }) {
            // The display name is the login up to its first '@': "user@host" gives "user", and a
            // login without '@' stays whole.
            send({ api, e ->
                api.registerPcAccount(login, mobile, login, login.substringBefore('@'), PasswordCipher(zPassword).encrypt(),
                    "", "", "", deviceId, loginManager.getDeviceToken() ?: "",
                    e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10])
            }) { data ->
                sessionData = data
                loginManager.setDeviceId(deviceId)
                loginManager.setPassword(zPassword)
                saveSession(login, Date())
            }
        }
    }

    fun resendCode(login: String, mobile: String) {
        send({ api, e -> api.resendOtp(login, mobile, e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10]) }) {
            onOtpSent()
        }
    }

    /**
     * An override that skips super must hide the progress itself.
     */
    open fun onOtpSent() {
        showProgress(false)
    }

    fun loginWithPassword(login: String, password: String) {
        val deviceId = deviceId()
        send({ api, e -> api.signinOtp(login, PasswordCipher(password).encrypt(), e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10]) }) { data ->
            sessionData = data
            loginManager.setDeviceId(deviceId)
            loginManager.setPassword(password)
            saveSession(login, Date())
            // The session is saved first, so onLoginSuccess sees the stored user.
            onLoginSuccess()
        }
    }

    open fun onLoginSuccess() {
        showProgress(false)
    }

    /** Stores the signed-in user; isLoggedIn() holds once the token and the date are set. */
    open fun saveSession(zLogin: String, freezedNow: Date) {
        loginManager.setEmail(zLogin)
        // toString turns a missing key into the text "null", for example when the data came back
        // empty.
        loginManager.setUserIdx(sessionData["useridx"].toString())
        loginManager.setAccessToken(sessionData["token"].toString())
        loginManager.setRegistrationDate(freezedNow)
    }

    /** Starts from an empty session. */
    fun resetSession() {
        loginManager.clearAll()
    }
}
