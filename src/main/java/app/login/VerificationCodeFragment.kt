package app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.api.UserSessionStore
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.CheckVerificationCodeBinding
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.core.HMSPushReceiverService
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Collects a four-part verification code in separate fields, submits it with the email and
 * password passed in as arguments, and runs a countdown that reveals a resend button when it ends.
 * Verification success and back navigation are reported to the host through VerificationDelegate.
 */
class VerificationCodeFragment : BaseLoginFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws if it is read
     * outside that window.
     */
    private var binding: CheckVerificationCodeBinding? = null
    private val getBinding: CheckVerificationCodeBinding get() = binding!!

    /**
     * A 180-second countdown with one tick per second, so the resend text is refreshed about 180
     * times before onFinish runs.
     */
    private val timeoutMillis: Long = 180 * 1000
    private val tickIntervalMillis: Long = 1000
    /**
     * Keeps the latest timer so the teardown callbacks can cancel it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Filled from the "Email" and "Password" arguments in onCreateView; reading them earlier
     * throws because they are lateinit.
     */
    private lateinit var email: String
    private lateinit var password: String

    /**
     * Assigned in onAttach, which throws if the host does not implement the interface, so it is
     * set before any view callback can use it.
     */
    private lateinit var delegate: VerificationDelegate

    /**
     * The host implements this to learn that verification succeeded or that the user tapped back.
     */
    interface VerificationDelegate {
        fun onVerified()
        fun onBackPressed()
    }

    /**
     * Splits milliseconds into whole minutes and remaining seconds; for example, 125000 gives 2
     * minutes and 5 seconds, shown as " 2:05" because %2d pads the minutes to two characters.
     */
    private fun formatTime(millis: Long): String {
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis)
        val seconds =
            TimeUnit.MILLISECONDS.toSeconds(millis - TimeUnit.MINUTES.toMillis(minutes))

        return String.format(Locale.getDefault(), "%2d:%02d", minutes, seconds)
    }

    /**
     * Each tick writes the formatted remaining time into the resend label. At the end it hides
     * that label's container and shows the resend button.
     */
    private fun createTimer(time: Long, tick: Long): CountDownTimer {
        return object : CountDownTimer(time, tick) {
            override fun onTick(millisUntilFinished: Long) {
                getBinding.resendTextView.text = getString(
                    R.string.verification_code_resend,
                    formatTime(millisUntilFinished)
                )
            }

            override fun onFinish() {
                getBinding.resendContainer.visibility = View.GONE
                getBinding.resendButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Validates the four fields, then either focuses the first empty one or sends the joined code
     * to registerAccount.
     */
    private fun submitVerification() {
        // Reset errors.
        getBinding.verificationCodeField1.error = null
        getBinding.verificationCodeField2.error = null
        getBinding.verificationCodeField3.error = null
        getBinding.verificationCodeField4.error = null

        // Store values at the time of the login attempt.
        val code1Str = getBinding.verificationCodeField1.text.toString()
        val code2Str = getBinding.verificationCodeField2.text.toString()
        val code3Str = getBinding.verificationCodeField3.text.toString()
        val code4Str = getBinding.verificationCodeField4.text.toString()

        var cancel = false
        var focusView: View? = null

        // The else-if chain stops at the first empty field, so at most one field is marked with an
        // error on each attempt.
        if (TextUtils.isEmpty(code1Str)) {
            getBinding.verificationCodeField1.error =
                getString(R.string.error_field_required)
            focusView = getBinding.verificationCodeField1
            cancel = true
        } else if (TextUtils.isEmpty(code2Str)) {
            getBinding.verificationCodeField2.error =
                getString(R.string.error_field_required)
            focusView = getBinding.verificationCodeField2
            cancel = true
        } else if (TextUtils.isEmpty(code3Str)) {
            getBinding.verificationCodeField3.error =
                getString(R.string.error_field_required)
            focusView = getBinding.verificationCodeField3
            cancel = true
        } else if (TextUtils.isEmpty(code4Str)) {
            getBinding.verificationCodeField4.error =
                getString(R.string.error_field_required)
            focusView = getBinding.verificationCodeField4
            cancel = true
        }

        if (cancel) {
            // There was an error. Don't attempt to sign in; focus the first empty field.
            focusView?.requestFocus()
        } else {
            // The fields are joined in order, so "1", "2", "3" and "4" become "1234". Only
            // emptiness is checked here, not length or digits.
            val code = code1Str + code2Str + code3Str + code4Str
            registerAccount(email, zPassword = password, zCode = code)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CheckVerificationCodeBinding.inflate(inflater, container, false)

        setLoginManager(UserSessionStore(this.requireContext()))

        // requireArguments throws if no arguments were set, and a missing key makes the cast to
        // String throw.
        email = this.requireArguments()["Email"] as String
        password = this.requireArguments()["Password"] as String

        getBinding.nextStepButton.text = resources.getString(R.string.action_logon)

        // Submission happens on ACTION_DOWN rather than on a click, and returning true consumes
        // every touch event on the button.
        getBinding.nextStepButton.setOnTouchListener { _, event ->
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    submitVerification()
                }

            }
            true
        }

        // Each of the first three fields moves focus to the next one on any text change, including
        // when it is cleared.
        getBinding.verificationCodeField1.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                getBinding.verificationCodeField2.requestFocus()
            }
        })

        getBinding.verificationCodeField2.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                getBinding.verificationCodeField3.requestFocus()
            }
        })

        getBinding.verificationCodeField3.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                getBinding.verificationCodeField4.requestFocus()
            }
        })

        getBinding.verificationCodeField4.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Only the last field submits, and only when its first character is a digit 0–9, so
            // clearing it or typing a non-digit does not submit.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    // Submit as soon as the last field holds a digit.
                    if (s[0] in '0'..'9')
                        submitVerification()
                }
            }
        })

        // Resending swaps the button back to the countdown, starts a fresh 180-second timer,
        // clears all four fields and requests a new code.
        getBinding.resendButton.setOnTouchListener { _, event ->
            val action = event.actionMasked
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    getBinding.resendContainer.visibility = View.VISIBLE
                    getBinding.resendButton.visibility = View.GONE
                    countDownTimer = createTimer(timeoutMillis, tickIntervalMillis).start()
                    // Clearing fires the TextWatchers, so focus moves from field to field. The
                    // fourth field ends up empty, so no submit is triggered.
                    getBinding.verificationCodeField1.text?.clear()
                    getBinding.verificationCodeField2.text?.clear()
                    getBinding.verificationCodeField3.text?.clear()
                    getBinding.verificationCodeField4.text?.clear()
                    // The "Mobile" argument is optional here; an empty string is passed if it is
                    // missing.
                    resendCode(email, requireArguments().getString("Mobile") ?: "")
                }
            }
            true
        }

        // The first countdown starts as soon as the view is built, so the resend option is held
        // back for the full timeout.
        countDownTimer = createTimer(timeoutMillis, tickIntervalMillis).start()

        // Back is handled on touch-down, and the event is consumed.
        getBinding.backButton.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    delegate.onBackPressed()
                }

            }
            true
        }

        return getBinding.rootView
    }


    /**
     * The timer is cancelled before the binding is cleared, so ticks stop once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        binding = null
    }

    /**
     * Cancels again at fragment destruction; the null check lets this run even if no timer was
     * ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    /**
     * After the base handling, the four fields are cleared so a newly sent code can be typed into
     * empty fields.
     */
    override fun onOtpSent() {
        super.onOtpSent()
        getBinding.verificationCodeField1.text?.clear()
        getBinding.verificationCodeField2.text?.clear()
        getBinding.verificationCodeField3.text?.clear()
        getBinding.verificationCodeField4.text?.clear()
    }

    /**
     * After the base class stores the session, the host is told on the main thread that
     * verification succeeded. A local registration-success broadcast carrying the device token, or
     * an empty string if there is none, is sent from the background block.
     */
    override fun saveSession(zLogin: String, freezedNow: Date) {
        super.saveSession(zLogin, freezedNow)

        // The broadcaster is taken from the context here, before the background block runs.
        val broadcaster = LocalBroadcastManager.getInstance(requireContext())
        doAsync {

            uiThread {
                delegate.onVerified()
            }

            broadcaster.sendBroadcast(Intent(HMSPushReceiverService.REGISTRATION_SUCCESS_ACTION)
                .putExtra("token", getLoginManager().getDeviceToken() ?: ""))

        }

    }

    /**
     * The form is made INVISIBLE, so it keeps its layout space while the progress bar shows. The
     * bar is GONE when hidden.
     */
    override fun showProgress(show: Boolean) {
        getBinding.verificationCodeForm.visibility = if (show) View.INVISIBLE else View.VISIBLE
        getBinding.verificationCodeProgressBar.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * The host Context must implement VerificationDelegate; any other host fails fast with
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is VerificationDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement VerificationDelegate.")
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; the caller must supply "Email" and "Password" (and
         * optionally "Mobile") before the view is created.
         */
        fun newInstance(): VerificationCodeFragment {
            return VerificationCodeFragment()
        }
    }
}
