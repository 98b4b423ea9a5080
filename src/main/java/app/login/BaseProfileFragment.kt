/*
 * Profile edit screens extend this base to save one field at a time. Subclasses supply setLoading
 * to switch their own progress UI and may override onSubmitFinished. submitProfileField signs the
 * request, sends it from a background thread and routes the reply back to them. The caller's
 * BackPressHandler is used only to leave the screen after a successful save with
 * displayImmediately set.
 */
package app.login

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.capture.DateUtils
import app.capture.RequestSigner
import com.pc.therichlife.pc.R
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The profile screens' base: saves one profile field (updprofile) and reports back. */
abstract class BaseProfileFragment : Fragment() {

    /**
     * Called with true before the request goes out, and with false once a reply or failure arrives
     * while the fragment is still added; a detached fragment never gets the false call.
     */
    abstract fun setLoading(loading: Boolean)

    open fun onSubmitFinished() {
    }

    /** Sends one field; once saved, displayImmediately returns to the profile, which reloads. */
    fun submitProfileField(delegate: BackPressHandler, fieldName: String, fieldValue: String, displayImmediately: Boolean) {
        setLoading(true)
        val context = requireContext()
        val manager = UserSessionStore(context)
        // A logged-out session, or a logged-in one with no stored index, is signed as "guest"; the
        // signature is computed from the same userIdx and timestamp that are sent alongside it.
        val userIdx = if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
        val timestamp = DateUtils.currentTimestamp
        val language = LanguageManager.getLanguageCode(context)
        doAsync {
            ApiClientFactory(context, CertificateLoader(context).getCertificate()).create()
                .updateProfile(fieldName, fieldValue, "PUT", language, "THERICHLIFE", "YOUR_APP_KEY",
                    RequestSigner(userIdx, timestamp).sign(), userIdx, timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0")
                .enqueue(object : Callback<Map<String, Any?>> {
                    override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                        // Replies can arrive after the user has left the screen; returning early
                        // keeps setLoading, getString and the delegate from running on a detached
                        // fragment.
                        if (!isAdded) return
                        setLoading(false)
                        val body = response.body()
                        // Success needs both an HTTP 2xx and errno equal to SUCCESS_200; a 2xx
                        // with any other errno shows the server's errorMsg, or the generic message
                        // when errorMsg is missing or not a string.
                        if (response.isSuccessful && body?.get("errno") == "SUCCESS_200") {
                            onSubmitFinished()
                            if (displayImmediately) delegate.onBackPressed()
                        } else {
                            Toast.makeText(context, body?.get("errorMsg") as? String ?: getString(R.string.error_unexpected_response),
                                Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                        if (!isAdded) return
                        setLoading(false)
                        Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                    }
                })
        }
    }
}
