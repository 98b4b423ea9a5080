/*
 * Collects an e-mail and a mobile number, checks them on the form, and passes them to checkAccount
 * from BaseLoginFragment. The base class answers through onAccountChecked, which is forwarded to
 * the delegate, and through showProgress, which switches between form and spinner. onCreateView
 * sets the login manager on the base before any button can be pressed.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.api.UserSessionStore
import app.binding.RegisterBinding
import com.pc.therichlife.pc.R

/** Registration, first step: e-mail and mobile, checked by the server, which sends the OTP. */
class RegisterFragment : BaseLoginFragment() {

    interface RegisterDelegate {
        fun onAccountChecked(email: String, mobile: String)
        fun onBackPressed()
    }

    private var binding: RegisterBinding? = null
    private val b get() = binding!!
    private lateinit var delegate: RegisterDelegate

    /**
     * Clears old errors first, then stops at the first failing check, so only one field shows an
     * error at a time.
     */
    private fun attemptRegister() {
        b.emailField.error = null
        b.mobileField.error = null
        val email = b.emailField.text.toString()
        val mobile = b.mobileField.text.toString()
        when {
            TextUtils.isEmpty(email) -> b.emailField.error = getString(R.string.error_field_required)
            // The e-mail needs an @ that is not at either end: a@b passes, while @b and a@ fail.
            !email.contains('@') || email.startsWith('@') || email.endsWith('@') ->
                b.emailField.error = getString(R.string.error_invalid_useremail)
            // The mobile is sent as the calling code at the spinner's position, a hyphen, then the
            // number. The spinner entries must therefore follow countrycallingcode_list_values in
            // order; a code of 44 with 7700 gives 44-7700.
            TextUtils.isEmpty(mobile) -> b.mobileField.error = getString(R.string.error_field_required)
            else -> checkAccount(email, resources.getStringArray(R.array.countrycallingcode_list_values)[b.countrySpinner.selectedItemPosition] + "-" + mobile)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RegisterBinding.inflate(inflater, container, false)
        setLoginManager(UserSessionStore(requireContext()))
        b.nextStepButton.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) attemptRegister()
            true
        }
        b.backButton.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAccountChecked(login: String, mobile: String) {
        delegate.onAccountChecked(login, mobile)
    }

    override fun showProgress(show: Boolean) {
        binding?.registerForm?.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding?.registerProgressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? RegisterDelegate ?: throw ClassCastException("$context must implement RegisterDelegate.")
    }

    companion object {
        fun newInstance() = RegisterFragment()
    }
}
