/*
 * Handles the reply to the password-change request that PasswordChangeFragment enqueues, holding
 * that fragment, the plain new password and the async context the request was made from. A body
 * whose errno equals SUCCESS_200 stores the password through the fragment's manager, then on the
 * UI thread shows a success toast and calls the delegate's onBackPressed. Any other body, an
 * unsuccessful or empty response, or a transport failure turns the fragment's loading state off
 * and shows an error toast.
 */
package app.login

import android.widget.Toast
import com.pc.therichlife.pc.R
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordCallback internal constructor(
            private val fragment: PasswordChangeFragment,
            private val password: String,
            private val ctx: AnkoAsyncContext<PasswordChangeFragment>) : Callback<Map<String, Any?>> {
        override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
            if (response.isSuccessful && response.body() != null) {
                val data =  response.body() as Map<String, Any>
                if (data["errno"] == "SUCCESS_200") {
                    fragment.manager.setPassword(password)
                    ctx.uiThread {
                        Toast.makeText(fragment.context, R.string.user_profile_modify_password_success_message, Toast.LENGTH_LONG).show()
                        fragment.delegate.onBackPressed()
                    }
                } else {
                    fragment.showLoading(false)
                    // The server's errorMsg is shown when present; when it is missing or null, the
                    // error_server_unknown string is used instead.
                    Toast.makeText(fragment.context, data["errorMsg"] as String? ?: fragment.resources.getString(R.string.error_server_unknown), Toast.LENGTH_SHORT).show()
                }
            } else {
                fragment.showLoading(false)
                Toast.makeText(fragment.context, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
            }
        }

        override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
            fragment.showLoading(false)
            Toast.makeText(fragment.context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
        }
}
