/*
 * Builds a single-choice gender picker in code, with one row per entry of gender_list, each
 * holding a label and a RadioButton. The button whose index in gender_list_values matches the
 * Gender argument starts checked. Both arrays are read by the same index, so they must have the
 * same length and order. Tapping a row or its button unchecks every entry in radioButtonList and
 * checks that one, so one choice is kept without a RadioGroup. Done sends the checked index's
 * gender_list_values entry to submitProfileField under yusi_usrgnd. The host activity must
 * implement UserProfileEditGenderDelegate, which back and submit both use.
 */
package app.login

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import com.pc.therichlife.pc.R
import app.capture.DensityUtils
import app.binding.FragmentUserProfileEditGenderBinding
import kotlin.math.roundToInt

class GenderEditFragment : BaseProfileFragment() {

    companion object {

        fun newInstance() = GenderEditFragment().apply {
        }
    }

    interface UserProfileEditGenderDelegate: BackPressHandler
    /**
     * Set in onAttach from the host context; the back and done handlers read it.
     */
    private lateinit var delegate: UserProfileEditGenderDelegate

    /**
     * Recreated by populateGenderButtons in gender_list order, so a button's position is its index
     * into gender_list_values.
     */
    private lateinit var radioButtonList: ArrayList<RadioButton>
    private var binding: FragmentUserProfileEditGenderBinding? = null
    /**
     * Non-null access to binding, valid only between onCreateView and onDestroyView.
     */
    private val b get() = binding!!

    private fun bindListeners() {
        // Acts on ACTION_DOWN rather than on release, and returns true for every event so the
        // whole gesture is consumed.
        b.backButton.setOnTouchListener { v, m ->
            when (m.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    delegate.onBackPressed()
                }
            }
            true
        }

        b.doneButton.setOnTouchListener { v, m ->
            when (m.actionMasked) {
                // count follows each button's index to pick its value. For example, with three
                // values and the second button checked, count is 1 and the second value is
                // submitted. If nothing is checked, nothing is submitted.
                MotionEvent.ACTION_DOWN -> { var count = 0
                    for (radioButton in radioButtonList) {
                        if (radioButton.isChecked) {
                            Log.d("UPDPROFILEDEBUG", "selected: ${resources.getStringArray(R.array.gender_list_values)[count]}")
                            submitProfileField(delegate, "yusi_usrgnd", resources.getStringArray(R.array.gender_list_values)[count], true)
                        }
                        count++
                    }

                }
            }
            true
        }
    }

    private fun populateGenderButtons(currentGender: String) {
        // Rebuilt on every call because onCreateView runs again after the view is destroyed, and
        // the rows are added to the new binding's container.
        radioButtonList = ArrayList<RadioButton>()
        var count = 0
        for (genderOption in resources.getStringArray(R.array.gender_list)) {
            val row = RelativeLayout(context).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 1, 0, 0)
                }
                elevation = DensityUtils.dpToPx(3, this@GenderEditFragment.resources)
                //  set background on the row, resolving the theme's background attribute to a resource ID
                val outValue = TypedValue()
                // If the context is null or the theme lacks appBackgroundColor, resourceId stays
                // 0, and setBackgroundResource(0) leaves the row with no background.
                this@GenderEditFragment.context?.theme?.resolveAttribute(R.attr.appBackgroundColor, outValue, true)
                setBackgroundResource(outValue.resourceId)
                //  outline shadow colour is only available on API 28+
                if (Build.VERSION.SDK_INT >= 28) {
                    outlineAmbientShadowColor = Color.parseColor("#0a000000")
                }
                setPadding(
                        this@GenderEditFragment.resources.getDimension(R.dimen.user_profile_form_horizontal_margin).roundToInt(),
                        DensityUtils.dpToPxRounded(15F, this@GenderEditFragment.resources),
                        this@GenderEditFragment.resources.getDimension(R.dimen.user_profile_form_horizontal_margin).roundToInt(),
                        DensityUtils.dpToPxRounded(15F, this@GenderEditFragment.resources))

            }
            val genderLabel = TextView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_START)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                setTextColor(Color.parseColor("#505050"))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                text = genderOption
            }
            row.addView(genderLabel)
            val radioButton = RadioButton(context).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                setOnClickListener {
                    onRadioClick(it)
                }
            }
            row.addView(radioButton)
            radioButtonList.add(radioButton)
            // indexOf gives -1 when currentGender is not in gender_list_values, so no button
            // starts checked. A value at index 2 checks the third row, where count is 2.
            val initialChecked = resources.getStringArray(R.array.gender_list_values).indexOf(currentGender) == count
            radioButton.isChecked = initialChecked
            // row callback
            row.setOnClickListener {
                onRowClick(radioButton)
            }
            b.selectOptionContainer.addView(row)


            count++
        }
    }

    /**
     * A tap anywhere on the row has the same effect as tapping its button.
     */
    private fun onRowClick(radioButton: RadioButton) {
        uncheckAll()
        radioButton.isChecked = true
    }

    private fun onRadioClick(radio: View) {
        uncheckAll()
        (radio as RadioButton).isChecked = true

    }

    private fun uncheckAll() {
        for (radioButton in radioButtonList) {
            radioButton.isChecked = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentUserProfileEditGenderBinding.inflate(inflater, container, false)
        // requireArguments throws when no Bundle was set, and the cast throws when Gender is
        // absent or not a String. newInstance sets no arguments, so the caller must supply them.
        val currentGender = requireArguments()["Gender"] as String
        populateGenderButtons(currentGender)
        bindListeners()
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Swaps the progress bar and the form. Nothing happens once onDestroyView has cleared binding.
     */
    override fun setLoading(isLoading: Boolean) {
        binding?.userProfileProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the delegate, so delegate is set before any
        // view or handler exists.
        if (context is UserProfileEditGenderDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement UserProfileEditGenderDelegate.")
        }
    }
}
