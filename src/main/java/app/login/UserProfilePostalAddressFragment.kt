/*
 * Edits the user's postal address. onCreateView fills the field from the "PostalAddress" argument,
 * shows its character count and wires the listeners. The done button checks that the field is not
 * empty, then hands the text to the base class's submitProfileField under the name "peradd". The
 * back button calls the delegate's onBackPressed, inherited from BackPressHandler. setLoading
 * toggles between the form and a progress bar.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.PostalAddressEditBinding
import com.pc.therichlife.pc.R

class UserProfilePostalAddressFragment : BaseProfileFragment() {

    private lateinit var delegate: ProfilePostalAddressDelegate

    interface ProfilePostalAddressDelegate: BackPressHandler

    private var binding: PostalAddressEditBinding? = null
    private val requireBinding: PostalAddressEditBinding
        get() = binding!!

    private fun setupListeners() {
        requireBinding.postalAddressField.addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Shows the character count of the whole text, not a count of words, refreshed
                // after each edit.
                requireBinding.wordCountLabel.text = "${s.length}"
            }
        })
        // Returning true consumes the whole gesture, so each action runs on press and the view's
        // own click handling never sees it.
        requireBinding.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                delegate.onBackPressed()
            }
            true
        }
        requireBinding.doneButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                submitPostalAddress()
            }
            true
        }
    }

    private fun submitPostalAddress() {
        // Inside with, error, text and requestFocus refer to the address field.
        with(requireBinding.postalAddressField) {
            error = null
            val text = this.text.toString()
            if (TextUtils.isEmpty(text)) {
                error = getString(R.string.error_field_required)
                this.requestFocus()
            } else {
                // Text made only of spaces is not empty, so it is submitted as is.
                submitProfileField(delegate, fieldName = "peradd", fieldValue = text, displayImmediately = true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            PostalAddressEditBinding.inflate(
                inflater,
                container,
                false
            )
        // The cast throws if the argument is missing or not a String.
        val postalAddress = requireArguments().get("PostalAddress") as String
        Log.d("USERPROFILEDEBUG", "Postal Address: $postalAddress")
        requireBinding.postalAddressField.setText(postalAddress)
        // The label is set here because setText runs before setupListeners adds the watcher, so
        // the watcher never reports the initial text.
        requireBinding.wordCountLabel.text = "${requireBinding.postalAddressField.text.length}"
        setupListeners()
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun setLoading(show: Boolean) {
        // Uses nullable access, so a call after onDestroyView finds no views and changes nothing.
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (show) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is ProfilePostalAddressDelegate) {
            throw ClassCastException("$context must implement ProfilePostalAddressDelegate.")
        } else {
            delegate = context
        }
    }

    companion object {

        fun newInstance() = UserProfilePostalAddressFragment()

    }

}
