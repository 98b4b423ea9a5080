/*
 * Asks the user to confirm signing this device out and sends a signoutDevice request for the
 * stored user index and device id. On success the session store is cleared and the host is told
 * through LogoutDelegate; back and cancel both call delegate.onBackPressed. While the request
 * runs, the form is hidden behind a progress bar, and error paths restore it with a toast unless
 * the view has been destroyed.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.PcApiService
import app.api.UserSessionStore
import app.binding.ConfirmLogoutBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import com.pc.therichlife.pc.R
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutFragment : Fragment() {

    interface LogoutDelegate {
        fun onLogoutConfirmed()
        fun onBackPressed()
    }

    /**
     * Null outside the view's lifetime; getBinding throws then, so the request callbacks check
     * binding before they call updateLoadingState.
     */
    private var binding: ConfirmLogoutBinding? = null

    private val getBinding get() = binding!!

    private lateinit var manager: UserSessionStore

    private lateinit var delegate: LogoutDelegate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConfirmLogoutBinding.inflate(inflater, container, false)

        manager = UserSessionStore(requireContext())

        // The request starts on ACTION_DOWN, not on release, and each press-down starts a new
        // request; returning true consumes the whole gesture.
        getBinding.confirmButton.setOnTouchListener{
                _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    requestDeleteAccount()
                }
            }
            true
        }

        // Back and cancel do the same thing: both hand control back to the host.
        getBinding.backButton.setOnTouchListener {
                _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    delegate.onBackPressed()
                }
            }
            true
        }

        getBinding.cancelButton.setOnTouchListener{
                _, motionEvent ->
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    delegate.onBackPressed()
                }
            }
            true
        }

        return getBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The host must implement LogoutDelegate; any other context fails with ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LogoutDelegate) {
            delegate = context
        } else {
            throw ClassCastException(context.toString() + " must implement LogoutDelegate.")
        }
    }

    private fun updateLoadingState(isLoading: Boolean) {
        getBinding.confirmLogoutProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE keeps the form's space in the layout, so the screen does not jump while
        // loading.
        getBinding.confirmLogoutForm.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * The loading state is shown on the main thread first; the signed request is then built in
     * doAsync, and both the user index and the device id must already be stored.
     */
    private fun requestDeleteAccount() {

        updateLoadingState(true)

        doAsync {
            // The same index is both the account in the request and the signer id, and it is also
            // sent in the useridx slot.
            val userId = manager.getUserIdx()!!
            val timestamp : String = DateUtils.currentTimestamp
            val signature: String = RequestSigner(userId, timestamp).sign()
            val clientLanguage : String = LanguageManager.getLanguageCode(requireContext())
            val deviceId : String = manager.getDeviceId()!!

            val apiClient: PcApiService = ApiClientFactory(requireContext(), CertificateLoader(requireContext()).getCertificate()).create()

            val call: Call<Any> = apiClient.signoutDevice(
                userId,
                deviceId,
                "DELETE",
                clientLanguage,
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                signature,
                userId,
                timestamp,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0"
            ) as Call<Any>
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    if (response.isSuccessful && response.body() != null) {
                        // getString requires errno to be present in the body.
                        val responseBody = JSONObject(response.body() as Map<String, Any>)
                        if (responseBody.getString("errno") == "SUCCESS_200") {
                            // The session is cleared before the host is told, so the host already
                            // sees a logged-out store.
                            manager.clearAll()
                            uiThread { delegate.onLogoutConfirmed() }
                        } else if (binding == null) {
                            // The screen was left while the request ran: there is no form to restore.
                        } else if (responseBody.getString("errno") == "ERROR_803") {
                            updateLoadingState(false)
                            Toast.makeText(context,
                                resources.getString(R.string.error_incorrect_password),
                                Toast.LENGTH_SHORT).show()
                        } else {
                            updateLoadingState(false)
                            Toast.makeText(context,responseBody.opt("errorMsg") as String? ?: resources.getString(R.string.error_server_unknown),
                                Toast.LENGTH_SHORT).show()
                        }
                    } else if (binding != null) {
                        updateLoadingState(false)
                        Toast.makeText(context, resources.getString(R.string.error_unexpected_response), Toast.LENGTH_SHORT).show()
                    }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    // No view means no form to restore and no toast.
                    if (binding == null) return
                    updateLoadingState(false)
                    Toast.makeText(context,resources.getString(R.string.error_connection_failed), Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    companion object {
        fun newInstance(): LogoutFragment {
            return LogoutFragment()
        }
    }

}
