/*
 * Lets the signed-in user change their password. While the new password is typed, three checklist
 * rows light up for: at least 8 characters, an ASCII letter, and an ASCII digit. Done runs
 * attemptSubmit, which checks the three fields in order and reports only the first problem. When
 * all checks pass, submitChange hides the keyboard and shows the progress bar. It then reads and
 * prepares the request values on the main thread and enqueues updatePcPassword from a doAsync
 * block. ChangePasswordCallback handles the reply through manager, delegate and showLoading, which
 * is why those members are internal.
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
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.pc.therichlife.pc.R
import com.google.android.material.color.MaterialColors
import app.capture.DateUtils
import app.capture.PasswordCipher
import app.capture.RequestSigner
import app.binding.ModifyPasswordBinding
import org.jetbrains.anko.doAsync
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore

class PasswordChangeFragment : Fragment() {

    interface PasswordChangeDelegate {
        fun onBackPressed()
    }

    private var _binding: ModifyPasswordBinding? = null
    /**
     * Throws after onDestroyView clears _binding. showLoading, which the callback can reach later,
     * reads _binding directly instead.
     */
    private val binding get() = _binding!!

    /**
     * Created in onCreateView. submitChange reads the user index from it, and
     * ChangePasswordCallback saves the new password through it.
     */
    internal lateinit var manager: UserSessionStore
    internal lateinit var delegate: PasswordChangeDelegate

    private fun hideKeyboard() {
        // Needs an attached activity, because a null result cannot be cast to the non-null
        // InputMethodManager.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when an editor is taking input, using the window token of
        // whichever view has focus.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
        }
    }

    private fun bindListeners() {
        binding.backButton.setOnTouchListener { view, event -> onBackTouch(view, event) }
        binding.doneButton.setOnTouchListener { view, event -> onSubmitTouch(view, event) }

        binding.passwordField.addTextChangedListener(object : TextWatcher {
            // All three checks run again after every edit, so a tick turns off again when
            // characters are deleted. The rules match isPasswordValid.
            override fun afterTextChanged(s: Editable) {
                // at least 8 characters
                if (s.length >= 8) {
                    binding.tickImage1.setImageResource(R.drawable.ic_tick_passed)
                    binding.tickWord1.setTextColor(MaterialColors.getColor(binding.tickWord1, R.attr.urlTextColor))
                } else {
                    binding.tickImage1.setImageResource(R.drawable.ic_tick)
                    binding.tickWord1.setTextColor(Color.parseColor("#757575"))
                }

                // if Alphabets included
                var hasAlphabets = false
                var isnumeric = false
                for (i in 0 until s.length) {
                    val c = s.get(i)
                    // Only ASCII digits and Latin letters count. For example, passwörd ticks
                    // length and letters but not digits.
                    if (c >= '0' && c <= '9') {
                        isnumeric = true
                    }
                    if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                        hasAlphabets = true
                    }
                }
                if (hasAlphabets) {
                    binding.tickImage2.setImageResource(R.drawable.ic_tick_passed)
                    binding.tickWord2.setTextColor(MaterialColors.getColor(binding.tickWord2, R.attr.urlTextColor))
                } else {
                    binding.tickImage2.setImageResource(R.drawable.ic_tick)
                    binding.tickWord2.setTextColor(Color.parseColor("#757575"))
                }

                // if Numbers included
                if (isnumeric) {
                    binding.tickImage3.setImageResource(R.drawable.ic_tick_passed)
                    binding.tickWord3.setTextColor(MaterialColors.getColor(binding.tickWord3, R.attr.urlTextColor))
                } else {
                    binding.tickImage3.setImageResource(R.drawable.ic_tick)
                    binding.tickWord3.setTextColor(Color.parseColor("#757575"))
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count:Int, after:Int){
            }

            override fun onTextChanged(s:CharSequence, start:Int, before:Int, count:Int) {
            }
        })
    }

    /**
     * Fires on ACTION_DOWN and returns true for every event, so the view's own click handling
     * never runs.
     */
    private fun onBackTouch(view: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            delegate.onBackPressed()
        }
        return true
    }

    private fun onSubmitTouch(view: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            attemptSubmit()
        }
        return true
    }

    /**
     * For example, abcd1234 passes, abcdefgh fails for lack of a digit, and ab12 fails on length.
     */
    private fun isPasswordValid(password: String): Boolean {
        // if Alphabets included
        var hasAlphabets = false
        var isnumeric = false
        for (i in 0 until password.length) {
            val c = password.get(i)
            if (c >= '0' && c <= '9') {
                isnumeric = true
            }
            if (c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
                hasAlphabets = true
            }
        }
        return password.length >= 8 && hasAlphabets && isnumeric
    }

    private fun attemptSubmit() {
        // Clearing the old errors first means only this attempt's first failure is shown.
        binding.currentPasswordField.error = null
        binding.passwordField.error = null
        binding.passwordAgainField.error = null

        val currentPassword = binding.currentPasswordField.text.toString()
        val password = binding.passwordField.text.toString()
        val passwordAgain = binding.passwordAgainField.text.toString()

        var cancel = false
        var focusView: View? = null

        // only the first invalid field is reported
        if (TextUtils.isEmpty(currentPassword)) {
            binding.currentPasswordField.error = getString(R.string.error_field_required)
            focusView = binding.currentPasswordField
            cancel = true
        } else if (TextUtils.isEmpty(password)) {
            binding.passwordField.error = getString(R.string.error_field_required)
            focusView = binding.passwordField
            cancel = true
        } else if (!isPasswordValid(password)) {
            binding.passwordField.error = getString(R.string.error_invalid_password)
            focusView = binding.passwordField
            cancel = true
        } else if (TextUtils.isEmpty(passwordAgain)) {
            binding.passwordAgainField.error = getString(R.string.error_field_required)
            focusView = binding.passwordAgainField
            cancel = true
        } else if (!isPasswordValid(passwordAgain)) {
            binding.passwordAgainField.error = getString(R.string.error_invalid_password)
            focusView = binding.passwordAgainField
            cancel = true
        } else if (password != passwordAgain) {
            binding.passwordField.error = getString(R.string.error_new_password_is_not_matched)
            focusView = binding.passwordField
            cancel = true
        }

        if (cancel) {
            // There was an error; don't attempt submitChange and focus the first form field with an error.
            focusView?.requestFocus()
        } else {
            submitChange()
        }
    }

    /**
     * Uses _binding with safe calls, so a reply arriving after onDestroyView changes nothing.
     */
    internal fun showLoading(show: Boolean) {
        _binding?.progressBar?.visibility = if(show) View.VISIBLE else View.GONE
        _binding?.userProfileForm?.visibility = if(show) View.INVISIBLE else View.VISIBLE
    }

    private fun submitChange() {
        hideKeyboard()
        showLoading(true)
        // Throws when the session store has no user index. The same value is passed twice to
        // updatePcPassword and is also used in the signature.
        val USER_IDX = manager.getUserIdx()!!
        // Only the values returned by PasswordCipher(...).encrypt() are sent. The plain
        // newPassword goes to ChangePasswordCallback, which saves it on success.
        val currentPassword = PasswordCipher(binding.currentPasswordField.text.toString()).encrypt()
        val newPassword = binding.passwordField.text.toString()
        val newPasswordCipher = PasswordCipher(binding.passwordField.text.toString()).encrypt()
        // The same NONCE is given to RequestSigner and sent with the request, so both come from
        // this single read.
        val NONCE = DateUtils.currentTimestamp
        val SIGNATURE = RequestSigner(USER_IDX, NONCE).sign()
        val APP_LANGUAGE = LanguageManager.getLanguageCode(context)

        // Building the client runs off the main thread. requireContext throws if the fragment has
        // detached by then.
        doAsync {
            val apiClient = ApiClientFactory(
                requireContext(),
                CertificateLoader(requireContext()).getCertificate()
            ).create()

            val call = apiClient.updatePcPassword(
                USER_IDX, currentPassword, newPasswordCipher, "POST", APP_LANGUAGE,
                "YOUR_APP_NAME", "YOUR_APP_TOKEN", SIGNATURE, USER_IDX, NONCE,
                "3", "5", DateUtils.getTimeZoneOffset(), "0"
            )
            // this is the AnkoAsyncContext that the callback uses for uiThread. enqueue returns at
            // once, and the reply arrives in ChangePasswordCallback.
            call.enqueue(ChangePasswordCallback(this@PasswordChangeFragment, newPassword, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View {
        _binding = ModifyPasswordBinding.inflate(inflater, container, false)
        // A new store is made on each view creation, and it must exist before submitChange reads
        // from it.
        manager = UserSessionStore(requireContext())

        bindListeners()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws when the host lacks PasswordChangeDelegate. Because delegate is set here, it is
        // ready before onCreateView.
        if (context !is PasswordChangeDelegate) {
            throw ClassCastException("$context must implement PasswordChangeDelegate.")
        }

        delegate = context
    }

    companion object {
        fun newInstance() = PasswordChangeFragment()
    }

}
