/*
 * Edits the nickname passed in the "Nickname" argument and submits it through submitProfileField,
 * with the host as delegate. onCreateView does all the wiring: it fills the field, keeps a counter
 * in step with it, and binds back and done to the delegate that onAttach checked. setLoading hides
 * the form behind a progress bar, and onDestroyView drops the binding.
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
import app.binding.NicknameEditBinding
import com.pc.therichlife.pc.R

/** The nickname editor: a text field with a live count; done saves yusi_usrnicnam. */
class NicknameEditFragment : BaseProfileFragment() {
    interface NicknameEditDelegate : BackPressHandler

    private lateinit var delegate: NicknameEditDelegate
    private var binding: NicknameEditBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = NicknameEditBinding.inflate(inflater, container, false)
        binding = b
        b.nicknameField.setText(requireArguments().getString("Nickname"))
        // The watcher fires only on later edits, so the counter is set here for the initial text.
        // It counts characters, so "Ann" shows 3.
        b.wordCountLabel.text = "${b.nicknameField.text.length}"
        b.nicknameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                b.wordCountLabel.text = "${s.length}"
            }
        })
        b.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        b.doneButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                val text = b.nicknameField.text.toString()
                // Only an empty field is rejected. A field of spaces passes TextUtils.isEmpty and
                // is submitted as is.
                if (TextUtils.isEmpty(text)) b.nicknameField.error = getString(R.string.error_field_required)
                else submitProfileField(delegate, "yusi_usrnicnam", text, true)
            }
            true
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setLoading(loading: Boolean) {
        binding?.progressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? NicknameEditDelegate ?: throw ClassCastException("$context must implement NicknameEditDelegate.")
    }

    companion object {
        fun newInstance() = NicknameEditFragment()
    }
}
