/*
 * Lets the user toggle interests and saves only the ones that changed. Check boxes are built from
 * two parallel string arrays, labels from interest_list and keys from interest_list_values, and
 * start checked when the Interests argument maps the key to "Y". Done compares each box with that
 * map and submits every changed key as its own profile call.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.binding.FragmentUserProfileEditInterestBinding
import com.pc.therichlife.pc.R

/**
 * The interests editor: a check box for each key of interest_list_values; done saves each key
 * whose choice changed ("Y" or "N"), one field a call.
 */
class InterestEditFragment : BaseProfileFragment() {
    interface InterestEditDelegate : BackPressHandler

    private lateinit var delegate: InterestEditDelegate
    private var binding: FragmentUserProfileEditInterestBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentUserProfileEditInterestBinding.inflate(inflater, container, false)
        binding = b
        @Suppress("UNCHECKED_CAST")
        val current = requireArguments().getSerializable("Interests") as? HashMap<String, String> ?: HashMap()
        val keys = resources.getStringArray(R.array.interest_list_values)
        // Labels and keys are matched by index, so both arrays need the same order; a label array
        // longer than the key array throws on keys[i].
        val boxes = resources.getStringArray(R.array.interest_list).mapIndexed { i, label ->
            CheckBox(context).apply { text = label; isChecked = current[keys[i]] == "Y" }.also { b.selectOptionContainer.addView(it) }
        }
        b.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        b.doneButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // A key has changed when "its original value is Y" differs from the box; a missing
                // key reads as not "Y", e.g. an absent key with a checked box is sent as "Y".
                val changed = keys.indices.filter { (current[keys[it]] == "Y") != boxes[it].isChecked }
                if (changed.isEmpty()) delegate.onBackPressed()
                // Only the last changed field is sent with displayImmediately, so only that call's
                // success leaves the screen; each call is enqueued on its own and they may finish
                // in any order.
                changed.forEachIndexed { n, i ->
                    submitProfileField(delegate, keys[i], if (boxes[i].isChecked) "Y" else "N", n == changed.lastIndex)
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

    override fun setLoading(loading: Boolean) {
        binding?.userProfileProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? InterestEditDelegate ?: throw ClassCastException("$context must implement InterestEditDelegate.")
    }

    companion object {
        fun newInstance() = InterestEditFragment()
    }
}
