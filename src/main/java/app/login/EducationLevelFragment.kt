/*
 * Builds an education-level picker: each entry of education_level_list becomes a row holding a
 * label and a radio button, added to selectOptionContainer. Rows pair by index with
 * education_level_list_values, which both sets the initial check from the "EducationLevel"
 * argument and gives the value submitted. The buttons are not grouped, so row and button clicks
 * clear every entry in radioButtonList and then check one. Pressing done submits the checked value
 * under "edusts" through submitProfileField, and back forwards to the delegate. The host must
 * implement the delegate interface, and binding is valid only between onCreateView and
 * onDestroyView.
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
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.UserProfileEditEducationLevelBinding
import app.capture.DensityUtils
import app.util.PixelUtils
import com.pc.therichlife.pc.R

class EducationLevelFragment : BaseProfileFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var binding: UserProfileEditEducationLevelBinding? = null
    /**
     * Throws if called while binding is null, so use it only during the view's lifetime.
     */
    private fun getBinding() = binding!!
    /**
     * Assigned in onAttach; reading it before attach throws.
     */
    private lateinit var delegate: UserProfileEditEducationLevelDelegate
    /**
     * Position i matches index i of both string arrays; rebuilt on every populateRadioButtons
     * call.
     */
    private lateinit var radioButtonList: ArrayList<RadioButton>

    /**
     * Declares no members of its own; onAttach requires the host to implement it.
     */
    interface UserProfileEditEducationLevelDelegate : BackPressHandler
    /**
     * Touch listeners rather than click listeners, so both buttons act on the initial press.
     */
    private fun setupTouchListeners() {
        getBinding().backButton.setOnTouchListener { v, event ->
            handleBackTouch(v, event)
        }

        getBinding().doneButton.setOnTouchListener { v, event ->
            handleOptionTouch(v, event)
        }
    }

    private fun handleBackTouch(v: View, m: MotionEvent): Boolean {
        when(m.actionMasked) {
            // Acts on press, not release; returning true consumes the whole gesture.
            MotionEvent.ACTION_DOWN -> delegate.onBackPressed()
        }
        return true
    }

    // Submits the value of the checked option
    private fun handleOptionTouch(v: View, m: MotionEvent): Boolean {
        when(m.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // For example, if the third button is checked, values[2] is submitted. Clicks
                // leave at most one button checked, so this submits once, or not at all when
                // nothing is checked.
                for ((index, radioButton) in radioButtonList.withIndex()) {
                    if (radioButton.isChecked) {
                        Log.d("SELECTOPTDEBUG", "selected: ${resources.getStringArray(R.array.education_level_list_values)[index]}")
                        submitProfileField(delegate, "edusts", resources.getStringArray(
                            R.array.education_level_list_values
                        )[index],true)
                    }
                }
            }
        }
        return true
    }

    private fun populateRadioButtons(currentOption: String) {
        radioButtonList = ArrayList()
        for ((i, item) in resources.getStringArray(R.array.education_level_list).withIndex()) {
            val rowContainer = RelativeLayout(context)
            val rowContainerLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Leaves a 1 px gap above each row.
            rowContainerLayoutParams.setMargins(0, 1, 0 ,0)
            rowContainer.elevation = DensityUtils.dpToPx(3, resources).toFloat()
            val outValue = TypedValue()
            // With resolveRefs true, resourceId receives the resource the theme attribute points
            // to; if the fragment has no context, outValue stays empty and the row gets no
            // background.
            this.context?.theme?.resolveAttribute(R.attr.appBackgroundColor, outValue, true)
            rowContainer.setBackgroundResource(outValue.resourceId)

            // outlineAmbientShadowColor exists only from API 28, so older versions keep the
            // default shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                rowContainer.outlineAmbientShadowColor = Color.parseColor("#0a000000")
            }

            // Horizontal padding comes from the form margin dimension; top and bottom are 15 dp
            // each.
            rowContainer.setPadding(
                PixelUtils.toPixels(
                    resources.getDimension(R.dimen.user_profile_form_horizontal_margin)
                ), DensityUtils.dpToPxRounded(15f, resources),
                PixelUtils.toPixels(
                    resources.getDimension(R.dimen.user_profile_form_horizontal_margin)
                ), DensityUtils.dpToPxRounded(15f, resources)
            )
            rowContainer.layoutParams = rowContainerLayoutParams

            val textDescription = TextView(context)
            val textDescriptionLayoutParams = RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // The label sits at the start and the radio button at the end, both centered
                // vertically.
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            textDescription.setTextColor(Color.parseColor("#505050"))
            textDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            textDescription.text = item
            textDescription.layoutParams = textDescriptionLayoutParams
            rowContainer.addView(textDescription)

            val radioButton = RadioButton(context).apply {
                val textLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                }
                layoutParams = textLayoutParams
                // These buttons share no RadioGroup, so exclusive selection is done by
                // onOptionClick.
                setOnClickListener{
                    onOptionClick(it)
                }
            }
            rowContainer.addView(radioButton)
            radioButtonList.add(radioButton)
            // indexOf gives -1 when currentOption is not a listed value, so no button starts
            // checked; if it equals values[1], only the row with i = 1 is checked.
            radioButton.isChecked = (resources.getStringArray(R.array.education_level_list_values).indexOf(currentOption) == i)

            // Tapping anywhere on the row selects that row's button.
            rowContainer.setOnClickListener {
                onRowClick(radioButton, it)
            }
            getBinding().selectOptionContainer.addView(rowContainer)
        }

        // Trailing empty layout whose bottom padding adds scrollview_bottom space after the last
        // row.
        val scrollViewSpace = LinearLayout(context)
        val scrollViewSpaceLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        scrollViewSpace.setPadding(0, 0, 0, PixelUtils.toPixels(resources.getDimension(R.dimen.scrollview_bottom)))
        scrollViewSpace.layoutParams = scrollViewSpaceLayoutParams

        getBinding().selectOptionContainer.addView(scrollViewSpace)
    }

    private fun onOptionClick(v: View) {
        // Clearing first keeps exactly one button checked.
        uncheckAllRadioButtons()
        val radioButton = v as RadioButton
        radioButton.isChecked = true
    }

    private fun onRowClick(radioButton: RadioButton, v: View) {
        uncheckAllRadioButtons()
        radioButton.isChecked = true
    }

    private fun uncheckAllRadioButtons() {
        for (radioButton in radioButtonList) {
            radioButton.isChecked = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = UserProfileEditEducationLevelBinding.inflate(inflater, container, false)
        // Throws if the arguments bundle is missing or the "EducationLevel" entry is absent or not
        // a String.
        val currentEducationLevel = this.requireArguments().get("EducationLevel") as String
        // Must run before the done button can be pressed, since handleOptionTouch reads
        // radioButtonList, which is initialized here.
        populateRadioButtons(currentEducationLevel)
        setupTouchListeners()
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val FORM_SPACING = 8
        @JvmStatic
        fun newInstance() = EducationLevelFragment()
    }

    override fun setLoading(isLoading: Boolean) {
        // Safe calls make this a no-op once the view is destroyed; INVISIBLE keeps the form's
        // space while loading.
        binding?.userProfileProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding?.userProfileForm?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with ClassCastException when the host activity does not implement the
        // delegate.
        if (context is UserProfileEditEducationLevelDelegate) {
            delegate = context
        } else {
            throw ClassCastException(
                "$context must implement UserProfileEditEducationLevelDelegate.")
        }
    }

}
