/*
 * Shows a screen with a share button and two banners, each acting once on touch-down. The share
 * button hands off to the host activity through TransactionDelegate. One banner opens a
 * confirmation dialog whose positive button launches a web login page. The other banner opens an
 * account-opening web page. onAttach must bind the delegate before onCreateView wires the
 * listeners and reports a screen-open event, and the handlers reuse the context and session store
 * captured in onCreateView.
 */
package app.login

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.TransactionFragmentBinding
import app.util.PixelUtils
import com.pc.therichlife.pc.R

class LeaveAppDialogFragment : Fragment() {

    companion object {
        fun create() = LeaveAppDialogFragment()
    }

    /**
     * Callbacks the host activity must provide; onAttach rejects any context that doesn't
     * implement them.
     */
    interface TransactionDelegate {
        fun onProductAction()
        fun trackEvent(eventName: String)
    }

    private var _binding: TransactionFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: TransactionFragmentBinding get() = _binding!!
    /**
     * These lateinit fields are set in onAttach (delegate) and onCreateView (the rest), so
     * handlers may run only after both.
     */
    private lateinit var delegate: TransactionDelegate
    private lateinit var mContext: Context
    private lateinit var mResources: Resources
    private lateinit var manager: UserSessionStore

    private fun setupTouchListeners() {
        binding.shareButton.setOnTouchListener { _, event -> handleDelegateTouch(event) }
        binding.transactionType1Banner.setOnTouchListener { _, event -> handleShowDialogTouch(event, 1) }
        binding.openAccountBanner.setOnTouchListener { _, event -> handleOpenAccountTouch(event) }
    }

    /**
     * Each handler acts only on ACTION_DOWN but returns true for every event, consuming the whole
     * gesture so the view's own click handling never runs.
     */
    private fun handleDelegateTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) delegate.onProductAction()
        return true
    }

    private fun handleShowDialogTouch(event: MotionEvent, type: Int): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) showLeaveAppDialog(type)
        return true
    }

    private fun handleOpenAccountTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // Maps the saved language to the page's lang parameter: "zh_TW" gives "zh-Hant",
            // "zh_CN" gives "zh-Hans", and any other value gives "en".
            val lang = when {
                LanguageManager.getSavedLanguage(mContext) == "zh_TW" -> "zh-Hant"
                LanguageManager.getSavedLanguage(mContext) == "zh_CN" -> "zh-Hans"
                else -> "en"
            }
            val fullURL = "https://www.broker.example/customer-services/account-opening?lang=$lang"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullURL)))
        }
        return true
    }

    private fun showLeaveAppDialog(type: Int) {
        // Evaluates to null when the fragment has no activity.
        val dialog: AlertDialog? = activity?.let { local ->
            val builder = AlertDialog.Builder(local, R.style.Theme_AppCompat_Dialog_Alert_Primary)
            val view = LayoutInflater.from(local).inflate(R.layout.dialog_transaction_leave_app, null)

            builder.apply {
                setPositiveButton(R.string.dialog_open) { dialogInterface, which ->
                    openLoginPage(type, dialogInterface, which)
                }
                setNegativeButton(R.string.action_cancel) { dialogInterface, which ->
                    cancelDialog(dialogInterface, which)
                }
                setView(view)
            }

            builder.create()
        }

        // Dialog buttons exist only after show(), so all sizing and styling must come after this
        // call.
        dialog?.show()

        val btn_open = dialog?.getButton(AlertDialog.BUTTON_POSITIVE)
        btn_open?.setWidth(PixelUtils.toPixels(mResources.getDimension(R.dimen.transaction_leave_app)))

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(100, 0, 0, 50)
        btn_open?.setLayoutParams(params)

        val color = ResourcesCompat.getColor(mResources, R.color.primaryButtonBackgroundColor, null)
        ViewCompat.setBackgroundTintList(btn_open!!, ColorStateList.valueOf(color))

        val btn_cancel = dialog!!.getButton(AlertDialog.BUTTON_NEGATIVE)
        btn_cancel?.setWidth(PixelUtils.toPixels(mResources.getDimension(R.dimen.transaction_leave_app)))

        // The positive button's parent is the dialog's button row; this centers it, pads its
        // bottom and hides its second child.
        val layout = btn_open.getParent() as LinearLayout
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(0, 0, 0, 50)
        layout.getChildAt(1).visibility = View.GONE

    }

    /**
     * Only type 1 builds a URL, with a hash fragment from the saved language: "zh_TW" gives
     * "big5", "zh_CN" gives "gb", anything else "eng".
     */
    private fun openLoginPage(type: Int, dialogInterface: DialogInterface, which: Int) {
        var fullURL = ""
        if (type == 1) {
            val lang = when {
                LanguageManager.getSavedLanguage(mContext) == "zh_TW" -> "big5"
                LanguageManager.getSavedLanguage(mContext) == "zh_CN" -> "gb"
                else -> "eng"
            }
            fullURL = "https://itrade.broker.example/mts.web/Web2/login/broker/index.html#$lang"
        }

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullURL)))
    }

    private fun cancelDialog(dialogInterface: DialogInterface, which: Int) {
        // cancel() dismisses the dialog and also fires any cancel listener set on it.
        dialogInterface.cancel()
    }

    private fun trackScreenOpen() {
        // Reports "guest" both when logged out and when a logged-in session has no user index.
        val userIdx = if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
        val event = "SYSM/setup/track/LANTERIA/THERICHLIFE/$userIdx/TK00000105/open"
        delegate.trackEvent(event)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters: the binding must exist before the message check and listener setup, and
        // manager must be set before trackScreenOpen reads the session. Tracking runs on every
        // view creation, not once per fragment.
        _binding = TransactionFragmentBinding.inflate(inflater, container, false)
        mContext = requireContext()
        mResources = resources
        manager = UserSessionStore(mContext)
        // Hides message2 when its inflated text is empty, so it takes no space.
        if (binding.message2.text.isEmpty()) {
            binding.message2.visibility = View.GONE
        }
        setupTouchListeners()
        trackScreenOpen()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; the binding accessor throws until the next onCreateView.
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than at the first delegate call.
        if (context !is TransactionDelegate) {
            throw ClassCastException("$context must implement TransactionDelegate.")
        }
        delegate = context
    }

}
