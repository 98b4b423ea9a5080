/*
 * Presents an email-and-password form, checks it locally, and hands valid input to the inherited
 * loginWithPassword, using a UserSessionStore set up when the view is created. The host activity
 * must implement BindDeviceDelegate, which onAttach enforces. The delegate receives navigation
 * events and, after a successful login, the entered credentials. All view access goes through the
 * binding, which exists only between onCreateView and onDestroyView. showProgress swaps the form
 * for a progress bar.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.pc.therichlife.pc.R
import app.binding.FragmentBindDeviceBinding
import app.api.UserSessionStore

class BindDeviceFragment : BaseLoginFragment() {

    // Defines activities must implement before fragment can be placed.
    interface BindDeviceDelegate {
        fun onClose()
        fun onVerified()
        fun onBackPressed()
        fun openFragment(fragmentTag: String, source: String?)
        fun saveCredentials(email: String, pass: String)
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment holds no views after
     * they are destroyed.
     */
    private var binding: FragmentBindDeviceBinding? = null
    private lateinit var delegate: BindDeviceDelegate

    /**
     * Throws NullPointerException whenever binding is null, so only code running while the view
     * exists may use it; showProgress reads binding directly instead.
     */
    private val b get() = binding!!

    private fun isValidEmail(email: String): Boolean {
        // Accepts text of at least four characters that contains '@' but neither starts nor ends
        // with it: "x@yz" passes, while "xy@", "@xyz" and "xyz" fail.
        return email.length >= 4 && !email.startsWith('@', ignoreCase = false) && email.contains('@', ignoreCase = false) && !email.endsWith('@', ignoreCase = false)

    }

    private fun attemptLogin() {
        b.usernameField.error = null
        b.passwordField.error = null
        val username = b.usernameField.text.toString()
        val password = b.passwordField.text.toString()
        var cancel = false
        var focusView: View? = null
        // Password is checked before username so that a username error, set later, overwrites
        // focusView and focus lands on the upper field. With both fields empty, both show errors
        // and the username field gets focus.
        if (TextUtils.isEmpty(password)) {
            b.passwordField.error = getString(R.string.error_field_required)
            focusView = b.passwordField
            cancel = true
        }
        if (TextUtils.isEmpty(username)) {
            b.usernameField.error = getString(R.string.error_field_required)
            focusView = b.usernameField
            cancel = true
        } else if (!isValidEmail(username)) {
            b.usernameField.error = getString(R.string.error_invalid_useremail)
            focusView = b.usernameField
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView?.requestFocus()
        } else {
            loginWithPassword(username, password)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBindDeviceBinding.inflate(inflater, container, false)
        setLoginManager(UserSessionStore(requireContext()))
        // Login runs on touch-down rather than on click, and returning true consumes the whole
        // gesture, so each press starts exactly one attempt.
        b.logonButton.setOnTouchListener { v, m ->
            when (m.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    attemptLogin()
                }
            }
            true
        }
        b.forgetPasswordButton.setOnClickListener {
            delegate.openFragment("mainPageFragment", null)
        }
        b.usernameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Hides the forgot-password and register buttons only while the text equals one exact
            // account name, and shows them again for any other text.
            override fun afterTextChanged(s: Editable) {
                if (s.toString() == "store.review@account.example") {
                    b.forgetPasswordButton.visibility = View.GONE
                    b.registerButton.visibility = View.GONE
                } else {
                    b.forgetPasswordButton.visibility = View.VISIBLE
                    b.registerButton.visibility = View.VISIBLE
                }

            }
        })
        b.registerButton.setOnClickListener { delegate.onClose() }

        // Like the login button, this reacts on touch-down and consumes the gesture.
        b.backButton.setOnTouchListener { v, m ->
            when (m.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    delegate.onBackPressed()
                }
            }
            true
        }


        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
    }



    override fun onLoginSuccess() {
        super.onLoginSuccess()
        // pass the entered credentials on to the host
        val username = b.usernameField.text.toString()
        val password = b.passwordField.text.toString()
        delegate.saveCredentials(username, password)
    }

    override fun showProgress(show: Boolean) {
        // The null-aware calls do nothing once the view is gone. INVISIBLE keeps the form's layout
        // space while the bar is shown, whereas GONE removes the bar from layout.
        binding?.loginForm?.visibility = if (show) View.INVISIBLE else View.VISIBLE
        binding?.loginProgressBar?.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // delegate is lateinit, so the view listeners that call it depend on this assignment
        // happening before the view is created.
        if (context is BindDeviceDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement BindDeviceDelegate.")
        }
    }


    companion object {

        fun newInstance(): BindDeviceFragment {
            // Takes no arguments, and the empty apply sets nothing on the new fragment.
            return BindDeviceFragment().apply {

            }
        }
    }


}
