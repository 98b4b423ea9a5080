/*
 * Lets the user pick a date of birth and saves it as a single profile field through
 * BaseProfileFragment. The starting date comes from the Dob argument, the picker cannot go past
 * now, and done formats the pick and submits it with displayImmediately set, so a successful save
 * leaves through the delegate.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.binding.UserProfileEditDobBinding
import java.util.Calendar

/** The date-of-birth editor: a date picker; done saves yusi_usrdob as yyyy-MM-dd. */
class DobEditFragment : BaseProfileFragment() {
    interface DobEditDelegate : BackPressHandler

    private lateinit var delegate: DobEditDelegate
    private var binding: UserProfileEditDobBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = UserProfileEditDobBinding.inflate(inflater, container, false)
        binding = b
        // Dob is read as three dash-separated numbers, year first; any other shape, such as a
        // missing argument, leaves the picker on its default. DatePicker months are zero-based, so
        // a month of 05 becomes index 4.
        val dob = requireArguments().getString("Dob").orEmpty().split("-").mapNotNull { it.toIntOrNull() }
        if (dob.size == 3) b.datePicker.updateDate(dob[0], dob[1] - 1, dob[2])
        b.datePicker.maxDate = Calendar.getInstance().timeInMillis
        // Both buttons act on ACTION_DOWN and return true to consume every event, so they fire at
        // touch-down rather than on release.
        b.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        b.doneButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // The zero-based month gets one added back and each part is zero-padded; e.g.
                // month index 0 and day 7 end in -01-07.
                val value = "%04d-%02d-%02d".format(b.datePicker.year, b.datePicker.month + 1, b.datePicker.dayOfMonth)
                submitProfileField(delegate, "yusi_usrdob", value, true)
            }
            true
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The form becomes INVISIBLE rather than GONE while loading, so it keeps its space behind the
     * progress bar.
     */
    override fun setLoading(loading: Boolean) {
        binding?.userProfileProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? DobEditDelegate ?: throw ClassCastException("$context must implement DobEditDelegate.")
    }

    companion object {
        fun newInstance() = DobEditFragment()
    }
}
