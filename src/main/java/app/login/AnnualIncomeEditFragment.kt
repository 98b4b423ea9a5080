/*
 * Edits the annual income. Radio buttons are built from two parallel string arrays, and the one
 * matching the "AnnualIncome" argument starts checked. Done submits the checked button's value as
 * anuinc through submitProfileField. The host activity, cast in onAttach, handles back presses.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.binding.UserProfileEditAnnualIncomeBinding
import com.pc.therichlife.pc.R

/** The annual income editor: one choice of annual_income_list; done saves anuinc. */
class AnnualIncomeEditFragment : BaseProfileFragment() {
    interface AnnualIncomeEditDelegate : BackPressHandler

    /**
     * Set in onAttach, which runs before onCreateView, so the touch listeners always find it.
     */
    private lateinit var delegate: AnnualIncomeEditDelegate
    private var binding: UserProfileEditAnnualIncomeBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = UserProfileEditAnnualIncomeBinding.inflate(inflater, container, false)
        binding = b
        // Labels and values pair by index. Each button's tag carries its value, which is what gets
        // saved.
        val values = resources.getStringArray(R.array.annual_income_list_values)
        // generateViewId gives each button an id, which checkedRadioButtonId needs in order to
        // report a choice.
        val group = RadioGroup(context)
        resources.getStringArray(R.array.annual_income_list).forEachIndexed { i, label ->
            group.addView(RadioButton(context).apply { id = View.generateViewId(); text = label; tag = values[i] })
        }
        (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
            .firstOrNull { it.tag == requireArguments().getString("AnnualIncome") }?.isChecked = true
        b.selectOptionContainer.addView(group)
        // Acts on ACTION_DOWN and consumes every event, so the press fires at once and no click
        // follows.
        b.backButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        b.doneButton.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // With nothing checked, the id is -1, findViewById returns null, and done does
                // nothing.
                group.findViewById<RadioButton>(group.checkedRadioButtonId)?.let {
                    submitProfileField(delegate, "anuinc", it.tag as String, true)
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
        // INVISIBLE keeps the form's space while the bar shows. The safe calls make this do
        // nothing after onDestroyView.
        binding?.userProfileProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? AnnualIncomeEditDelegate ?: throw ClassCastException("$context must implement AnnualIncomeEditDelegate.")
    }

    companion object {
        fun newInstance() = AnnualIncomeEditFragment()
    }
}
