/*
 * Takes an email and a mobile number from its arguments, lets the user type a password twice, and
 * forwards all three to the host through RegisterPasswordDelegate.onPasswordSubmitted once
 * validation passes. A text watcher on the first field updates three checklist ticks as the user
 * types. The ticks use the same length, letter and digit tests that isValidPassword applies on
 * submit. The buttons act on touch-down, and showProgress swaps the form for a progress bar.
 * onCreateView must run before showProgress, since it fills the lateinit view fields.
 */
package app.login

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import app.api.UserSessionStore
import app.binding.RegisterPasswordBinding
import com.pc.therichlife.pc.R
import com.google.android.material.color.MaterialColors

class RegisterPasswordFragment : BaseLoginFragment() {

    private lateinit var delegate:RegisterPasswordDelegate

    interface RegisterPasswordDelegate {
        fun onPasswordSubmitted(email:String, mobile:String, password:String)
        fun onBackPressed()
    }

    /**
     * Cached from the binding in onCreateView for use by showProgress.
     */
    private lateinit var registerForm: ScrollView
    private lateinit var registerProgressBar: ProgressBar

    /**
     * Filled from the "Email" and "Mobile" arguments and passed through unchanged to the delegate.
     */
    private lateinit var email:String
    private lateinit var mobile:String
    private var binding: RegisterPasswordBinding? = null
    private val requireBinding: RegisterPasswordBinding
        get() = binding!!

    /**
     * Accepts at least eight characters with at least one ASCII letter and one ASCII digit.
     * Example: "abc12345" passes, "abcdefgh" fails for lack of a digit, and "abc1234" fails on
     * length. Letters outside A–Z and a–z count toward length but not as a letter.
     */
    private fun isValidPassword(password: String): Boolean {
        var hasLetter = false
        var hasNumber = false
        for (char in password) {
            if (char in '0'..'9') {
                hasNumber = true
            }
            if (char in 'A'..'Z' || char in 'a'..'z') {
                hasLetter = true
            }
        }
        return (password.length >= 8 && hasLetter && hasNumber)
    }

    /**
     * Errors from a previous attempt are cleared first. The checks run in a fixed order and stop
     * at the first failure, so only one field shows an error at a time.
     */
    private fun submitRegistration() {
        val registerPassword: TextView = requireBinding.passwordField
        val verifyRegisterPassword: TextView = requireBinding.passwordAgainField
        registerPassword.error = null
        verifyRegisterPassword.error = null
        val password: String = registerPassword.text.toString()
        val passwordConfirmation: String = verifyRegisterPassword.text.toString()
        var cancel = false
        var focusView: View? = null

        if (TextUtils.isEmpty(password)) {
            registerPassword.error = getString(R.string.error_field_required)
            focusView = registerPassword
            cancel = true
        } else if (!isValidPassword(password)) {
            registerPassword.error = getString(R.string.error_invalid_password)
            focusView = registerPassword
            cancel = true
        } else if (TextUtils.isEmpty(passwordConfirmation)) {
            verifyRegisterPassword.error = getString(R.string.error_field_required)
            focusView = verifyRegisterPassword
            cancel = true
        } else if (!isValidPassword(passwordConfirmation)) {
            verifyRegisterPassword.error = getString(R.string.error_invalid_password)
            focusView = verifyRegisterPassword
            cancel = true
        } else if (password != passwordConfirmation) {
            registerPassword.error = getString(R.string.error_new_password_is_not_matched)
            focusView = registerPassword
            cancel = true
        }

        if (cancel) {
            //Could not proceed
            focusView?.requestFocus()
        } else {
            //Good to go
            delegate.onPasswordSubmitted(email = email, mobile = mobile, password = password)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RegisterPasswordBinding.inflate(
            inflater,
            container,
            false
        )
        // Gives the base class a session store built from this fragment's context.
        setLoginManager(UserSessionStore(requireContext()))
        registerForm = requireBinding.registerForm
        registerProgressBar = requireBinding.registerProgressBar

        // The cast throws if the argument is missing or not a String.
        email = requireArguments().get("Email") as String
        mobile = requireArguments().get("Mobile") as String

        // Returning true consumes the whole gesture, so submission runs on press rather than on
        // release.
        requireBinding.nextStepButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                submitRegistration()
            }
            true
        }

        requireBinding.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.onBackPressed()
            }
            true
        }

        requireBinding.passwordField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Same eight-character minimum as isValidPassword. The tick and label colour are
                // reset on every edit, including deletions.
                if (s.length >= 8) {
                    requireBinding.icTickImage1.setImageResource(R.drawable.ic_tick_passed)
                    requireBinding.icTickWord1.setTextColor(MaterialColors.getColor(requireBinding.icTickWord1, R.attr.urlTextColor))
                } else {
                    requireBinding.icTickImage1.setImageResource(R.drawable.ic_tick)
                    requireBinding.icTickWord1.setTextColor(Color.parseColor("#757575"))
                }
                var hasLetter = false
                var hasNumber = false
                // Here char is a position in s, not a character.
                for (char in 0 until s.length) {
                    if (s[char] in '0'..'9') {
                        hasNumber = true
                    }
                    if (s[char] in 'A'..'Z' || s[char] in 'a'..'z') {
                        hasLetter = true
                    }
                }
                if (hasLetter) {
                    requireBinding.icTickImage2.setImageResource(R.drawable.ic_tick_passed)
                    requireBinding.icTickWord2.setTextColor(MaterialColors.getColor(requireBinding.icTickWord2, R.attr.urlTextColor))
                } else {
                    requireBinding.icTickImage2.setImageResource(R.drawable.ic_tick)
                    requireBinding.icTickWord2.setTextColor(Color.parseColor("#757575"))
                }
                if (hasNumber) {
                    requireBinding.icTickImage3.setImageResource(R.drawable.ic_tick_passed)
                    requireBinding.icTickWord3.setTextColor(MaterialColors.getColor(requireBinding.icTickWord3, R.attr.urlTextColor))
                } else {
                    requireBinding.icTickImage3.setImageResource(R.drawable.ic_tick)
                    requireBinding.icTickWord3.setTextColor(Color.parseColor("#757575"))
                }
            }
        })

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * INVISIBLE keeps the form's space in the layout while the bar shows; GONE takes the bar out
     * of the layout when it is hidden.
     */
    override fun showProgress(show: Boolean) {
        registerForm.visibility = if (show) View.INVISIBLE else View.VISIBLE
        registerProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is RegisterPasswordDelegate) {
            throw ClassCastException("$context must implement RegisterPasswordDelegate.")
        } else {
            delegate = context
        }
    }

    companion object {

        fun newInstance() = RegisterPasswordFragment()

    }

}
