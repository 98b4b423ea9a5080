/*
 * Drives the settings screen: it inflates the view binding, fills the current language label, the
 * version text and the visibility of the device, test-environment and bio auth rows, and passes
 * most row touches to the host activity through SettingsDelegate. The host must implement that
 * interface, which onAttach checks before onCreateView uses it. Turning the bio auth switch on
 * calls getProfile, which requests the profile in the background and stores the returned e-mail
 * and the enabled flag in UserSessionStore. Turning it off shows a confirmation dialog whose
 * confirm button clears the flag, and failed requests reset the switch from the stored flag.
 */
package app.login

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.AppConfig
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.SettingsFragmentBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.util.PixelUtils
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.pc.therichlife.pc.R

class SettingsFragment : Fragment() {

    /**
     * Host activity, set in onAttach; every touch handler and onTouchBack call through it, so it
     * must be set before any touch arrives.
     */
    private lateinit var delegate: SettingsDelegate

    /**
     * Session store created in onCreateView; it holds the login state, user id, e-mail and the bio
     * auth flag that the switch mirrors.
     */
    private lateinit var manager: UserSessionStore

    /**
     * Captured in onCreateView so the network callbacks in getProfile can read strings and show
     * toasts through these fields.
     */
    private lateinit var mResources: Resources
    private lateinit var mContext: Context

    /**
     * Set only between onCreateView and onDestroyView; binding throws a NullPointerException if
     * read while this is null.
     */
    private var _binding: SettingsFragmentBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = SettingsFragmentBinding.inflate(inflater, container, false)
        mContext = requireContext()
        manager = UserSessionStore(mContext)
        mResources = getResources()

        // Each touch row acts on ACTION_DOWN and returns true for every event, so it consumes the
        // whole gesture and fires its action once per touch.
        binding.languageView.setOnTouchListener { _ , m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.openLanguage()
            }
            return@setOnTouchListener true
        }

        binding.privacyView.setOnTouchListener { _ , m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                // Privacy and disclaimer share one delegate method, told apart only by this page
                // key string.
                delegate.openPage("privacy")
            }
            return@setOnTouchListener true
        }

        binding.disclaimerView.setOnTouchListener { _ , m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.openPage("disclaimer")
            }
            return@setOnTouchListener true
        }

        // Reads the saved language in each branch and maps the four known codes to their label;
        // any other code, or none, leaves the label as the layout set it.
        if ("zh_TW" == LanguageManager.getSavedLanguage(context)) {
            binding.currentLanguageTextView.setText(
                    resources.getString(R.string.menu_header_language_traditional_chinese))
        } else if ("zh_CN" == LanguageManager.getSavedLanguage(context)) {
            binding.currentLanguageTextView.setText(
                    resources.getString(R.string.menu_header_language_simplified_chinese))
        } else if ("en" == LanguageManager.getSavedLanguage(context)) {
            binding.currentLanguageTextView.setText(
                    resources.getString(R.string.menu_header_language_english))
        } else if ("in_ID" == LanguageManager.getSavedLanguage(context)) {
            binding.currentLanguageTextView.setText(
                    resources.getString(R.string.menu_header_language_indonesian))
        }

        binding.bindDeviceView.setOnTouchListener { _ , m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.openLoginPage()
            }
            return@setOnTouchListener true
        }
        // The checked state is set before the listener is attached, so this initial value does not
        // trigger getProfile or the dialog.
        binding.bioAuthSwitch.setChecked(manager.getEnableBioAuth() == true)
        binding.bioAuthSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (isChecked) {
                getProfile()
            } else if (manager.getEnableBioAuth() == true) {
                showDisableDialog()
            }
        }

        // Unbinding is handed to the support screen; this fragment does not change the login state
        // itself.
        binding.unbindDeviceView.setOnTouchListener { _ , m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.openSupport()
            }
            return@setOnTouchListener true
        }

        // Joins a fixed build string with the API version read from AppConfig.
        binding.versionLabel.text = "2.2.14 (171) - " + AppConfig(requireContext()).getApiVersion()


        // The test-environment row is shown only when the session store allows it.
        if (manager!!.getIsShowUatSwitchButton()) {
            binding.uatView.visibility = View.VISIBLE
        }else{
            binding.uatView.visibility = View.GONE
        }

        binding.backButton.setOnTouchListener(::onTouchBack)

        // Exactly one of the bind and unbind rows is visible, chosen by login state.
        if (manager.isLoggedIn()) {
            binding.bindDeviceView.visibility = View.GONE
            binding.unbindDeviceView.visibility = View.VISIBLE
        } else{
            binding.bindDeviceView.visibility = View.VISIBLE
            binding.unbindDeviceView.visibility = View.GONE
        }

        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy, since the fragment can outlive its
        // view.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails as soon as the fragment is attached when the host lacks SettingsDelegate, because
        // every row and the back button depend on it.
        if (context is SettingsDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement SettingsDelegate.")
        }
    }

    /**
     * Called when the switch turns on. Builds the request parameters on the calling thread, then,
     * inside doAsync, shows the progress bar, loads the certificate and enqueues the profile call.
     * A guest signs as "guest", and a logged-in user whose id is null falls back to that value as
     * well.
     */
    private fun getProfile() {
        var userId = "guest"
        if (manager.isLoggedIn()) {
            userId = manager.getUserIdx() ?: userId
        }

        val timestamp = DateUtils.currentTimestamp

        val appEnvKey = "YOUR_APP_ENV_KEY"
        val deviceId = "YOUR_DEVICE_ID"
        // The signature is computed from the same userId and timestamp values that are passed to
        // getProfile below, so each is read once and reused.
        val signature = RequestSigner(userId, timestamp).sign()
        val language :String = LanguageManager.getLanguageCode(mContext)
        val step = "0"
        val apiPath :String = "3"

        // Fetch the profile in the background; bio auth is enabled once it carries an e-mail
        doAsync { val uiEmitter: AnkoAsyncContext<SettingsFragment> = this
            // uiThread posts back to the main thread; every view change in this block and in the
            // callbacks goes through it.
            uiEmitter.uiThread {
                setLoadingState(true)
            }

            // The certificate is read inside doAsync, off the main thread, and the API client is
            // then built with it.
            val certFile = CertificateLoader(mContext).getCertificate()

            val method: String = "GET"
            ApiClientFactory(mContext, certFile).create()
                .getProfile(method, language, appEnvKey, deviceId, signature, userId,  timestamp, apiPath, "5", DateUtils.getTimeZoneOffset(), step)
                .let { call ->
                    call.enqueue(object : Callback<Map<String, Any?>> {
                        override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                            // Three outcomes: an HTTP success whose body has errno SUCCESS_200, an
                            // HTTP success with another errno, or anything else, such as an error
                            // status or an empty body; the last two reset the switch from the
                            // stored flag.
                            if (response.isSuccessful && response.body() != null) { // http status  is ok
                                val result = response.body() as Map<String, Any>
                                if (result["errno"] == "SUCCESS_200") {
                                    val data = result["data"] as? Map<String, Any>
                                    uiEmitter.uiThread {
                                        setLoadingState(false)
                                    }

                                    // Only a string eml enables bio auth; a missing data map, a
                                    // missing eml or a non-string value leaves the flag unchanged
                                    // while the switch stays checked.
                                    val eml : Any? = data?.get("eml")
                                    if (eml is String) {
                                        Log.d("BIOAUTHDEBUG", "getProfile, eml: " + eml + ", set isEnableBioAuth to true")
                                        manager.setEmail(eml)
                                        manager.setEnableBioAuth(true)
                                    }
                                } else {
                                    uiEmitter.uiThread {
                                        setLoadingState(false)
                                        binding.bioAuthSwitch.isChecked = manager.getEnableBioAuth() == true
                                        // Uses the server's errorMsg when present, otherwise a
                                        // generic unknown-error string.
                                        val errnoMessage: String = result["errorMsg"] as String?
                                            ?: mResources.getString(R.string.error_server_unknown)
                                        Toast.makeText(mContext, errnoMessage,
                                            Toast.LENGTH_SHORT).show()
                                    }
                                }
                            } else {
                                uiEmitter.uiThread {
                                    setLoadingState(false)
                                    binding.bioAuthSwitch.isChecked = manager.getEnableBioAuth() == true
                                    Toast.makeText(mContext, R.string.error_unexpected_response,
                                        Toast.LENGTH_LONG).show()
                                }
                            }
                        }

                        // Transport failures, for example no connection, arrive here instead of in
                        // onResponse.
                        override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                            uiEmitter.uiThread {
                                setLoadingState(false)
                                binding.bioAuthSwitch.isChecked = manager.getEnableBioAuth() == true
                                Toast.makeText(mContext, R.string.error_connection_failed,
                                    Toast.LENGTH_LONG).show()
                            }

                        }
                    })
                }
        }
    }

    /**
     * Bound as the back button's touch listener; like the rows, it consumes the gesture and acts
     * once, on ACTION_DOWN.
     */
    private fun onTouchBack(view: View, m:MotionEvent) : Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            delegate.onBackPressed()
        }
        return true
    }

    /**
     * Builds the dialog from the host activity's context, shows it, and then restyles its buttons.
     */
    private fun showDisableDialog() {
        var dialog: AlertDialog? = null

        activity?.run {
            val builder = AlertDialog.Builder(
                this, R.style.Theme_AppCompat_Dialog_Alert_Primary)
            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.dialog_settings_disable_bioauth, null)
            builder.setPositiveButton(R.string.action_confirm, ::onDisableConfirmed)
            builder.setNegativeButton(R.string.action_cancel, ::onDisableCancelled)
            // Back or a tap outside keeps bio auth on, as the cancel button does.
            builder.setOnCancelListener { binding.bioAuthSwitch.isChecked = true }
            builder.setView(view)
            dialog = builder.create()
        }

        dialog?.run {
            show()
        }

        // The buttons are fetched only after show(), because AlertDialog creates them when it is
        // shown.
        val btnPositive: Button? = dialog?.getButton(DialogInterface.BUTTON_POSITIVE)

        // Both buttons get a width derived from this one dimension resource through PixelUtils.
        val widthInDp : Float = mResources.getDimension(R.dimen.transaction_leave_app)
        val width : Int = PixelUtils.toPixels(widthInDp)
        btnPositive?.setWidth(width)

        // The margins are raw pixel values, 100 on the left and 50 below, and are not converted
        // from dp.
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // left top right bottom
        layoutParams.setMargins(100, 0, 0, 50)
        btnPositive?.setLayoutParams(layoutParams)

        val color = ResourcesCompat.getColor(mResources, R.color.primaryButtonBackgroundColor, null)
        ViewCompat.setBackgroundTintList(btnPositive!!, ColorStateList.valueOf(color))

        val btnNegative: Button? = dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE)
        val widthBtnNegative: Int = PixelUtils.toPixels(widthInDp)
        btnNegative?.setWidth(widthBtnNegative)

        // The cast requires the dialog's button bar, the parent of the positive button, to be a
        // LinearLayout.
        val parent = btnPositive.getParent() as LinearLayout
        // Equivalent to gravity="center_horizontal"
        parent.setGravity(Gravity.CENTER_HORIZONTAL);
        parent.setPadding(0, 0, 0, 50)
        // Hides the button bar's child at index 1.
        parent.getChildAt(1).setVisibility(View.GONE)
    }

    /**
     * Only clears the stored flag; the switch already shows off, because the user turned it off to
     * open this dialog.
     */
    private fun onDisableConfirmed(dialog: DialogInterface, which: Int) {
        manager.setEnableBioAuth(false)
    }

    private fun onDisableCancelled(dialog: DialogInterface, which: Int) {
        // Restores the switch to on; cancel() then also fires the cancel listener set in
        // showDisableDialog, which sets it on again.
        binding.bioAuthSwitch.isChecked = true
        dialog.cancel()
    }


    private fun setLoadingState(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE, not GONE, so the form keeps its space in the layout while the progress bar is
        // shown.
        binding.settingsForm.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Implemented by the host activity; onAttach rejects any host that does not implement it.
     */
    interface SettingsDelegate {

        fun onBackPressed()

        fun openLanguage()

        fun openPage(page: String)

        fun openLoginPage()

        fun openSupport()

    }
}
