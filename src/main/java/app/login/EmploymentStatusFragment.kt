/*
 * Builds a single-choice list of employment options from string-array resources and submits the
 * chosen value through the host delegate when the done button is touched. onAttach must run first
 * and store the host context as the delegate. onCreateView then inflates the binding, builds one
 * row per label (each with a TextView and a RadioButton), preselects from the "EmploymentStatus"
 * argument, and wires the back and done buttons. radioButtonList is the shared state: its index
 * order matches both employment_status_list and employment_status_list_values, so a button's
 * position maps back to the value that gets submitted.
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
import app.binding.UserProfileEditEmploymentStatusBinding
import app.capture.DensityUtils
import com.pc.therichlife.pc.R
import app.util.PixelUtils

class EmploymentStatusFragment : BaseProfileFragment() {

    companion object {
        fun newInstance(): EmploymentStatusFragment {
            val fragment = EmploymentStatusFragment()
            return fragment
        }
    }

    /**
     * Adds nothing beyond back handling; the host context must implement it or onAttach throws.
     */
    interface EmploymentStatusDelegate : BackPressHandler

    private lateinit var delegate: EmploymentStatusDelegate
    /**
     * Rebuilt on every populateEmploymentOptions call; entry i pairs with entry i of both the
     * label and value arrays.
     */
    private lateinit var radioButtonList: ArrayList<RadioButton>

    private var _binding: UserProfileEditEmploymentStatusBinding? = null

    /**
     * Only valid between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: UserProfileEditEmploymentStatusBinding
        get() = _binding!!

    private fun bindTouchListeners() {
        binding.backButton.setOnTouchListener { view, event -> handleBackTouch(view, event) }
        binding.doneButton.setOnTouchListener { view, event -> handleOptionTouch(view, event) }
    }

    /**
     * Acts on ACTION_DOWN, so back fires on the first touch rather than on release; returning true
     * for every event consumes the whole gesture.
     */
    private fun handleBackTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            delegate.onBackPressed()
            return true
        }
        return true
    }

    /**
     * On ACTION_DOWN, finds checked buttons and submits the value at the same index under the key
     * "empsts". If nothing is checked, nothing is submitted. The click handlers leave at most one
     * button checked.
     */
    private fun handleOptionTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            radioButtonList.forEachIndexed { index, radioButton ->
                if (radioButton.isChecked) {
                    Log.d(
                        "SELECTOPTDEBUG",
                        "selected: ${resources.getStringArray(R.array.employment_status_list_values)[index]}"
                    )
                    // Example: if the third button (index 2) is checked, the submitted value is
                    // element 2 of employment_status_list_values.
                    val selectedValue =
                        resources.getStringArray(R.array.employment_status_list_values)[index]
                    submitProfileField(delegate, "empsts", selectedValue, true)
                }
            }

            return true
        }

        return true
    }

    private fun populateEmploymentOptions(selectedEmploymentStatusValue: String) {
        radioButtonList = ArrayList()
        resources.getStringArray(R.array.employment_status_list)
            .forEachIndexed { index, optionName ->
                val optionRow = RelativeLayout(context)

                //Create the row layout
                val rowContainerLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                // Margins here are raw pixels, so each row sits 1 px below the previous one.
                rowContainerLayoutParams.setMargins(0, 1, 0, 0)

                optionRow.elevation = DensityUtils.dpToPx(3, resources)
                val outValue = TypedValue()
                context?.theme?.resolveAttribute(R.attr.appBackgroundColor, outValue, true)
                optionRow.setBackgroundResource(outValue.resourceId)

                // outlineAmbientShadowColor exists only from API 28 (P), hence the version check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    optionRow.outlineAmbientShadowColor = Color.parseColor("#0a000000")
                }

                //add padding to container
                optionRow.setPadding(
                    PixelUtils.toPixels(resources.getDimension(R.dimen.user_profile_form_horizontal_margin)),
                    DensityUtils.dpToPxRounded(15.0f, resources),
                    PixelUtils.toPixels(resources.getDimension(R.dimen.user_profile_form_horizontal_margin)),
                    DensityUtils.dpToPxRounded(15.0f, resources)
                )

                optionRow.layoutParams = rowContainerLayoutParams

                //Create Label
                val optionLabel = TextView(context)
                val labelLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                labelLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)

                optionLabel.setTextColor(Color.parseColor("#505050"))
                optionLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                optionLabel.text = optionName
                optionLabel.layoutParams = labelLayoutParams

                optionRow.addView(optionLabel)

                //Radio button
                val radioButton = RadioButton(context)
                val radioButtonLayoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                radioButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
                radioButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)

                radioButton.layoutParams = radioButtonLayoutParams
                radioButton.setOnClickListener { view ->
                    onRadioButtonClicked(
                        view
                    )
                }

                optionRow.addView(radioButton)

                radioButtonList.add(radioButton)

                // Position of the preselected value in the values array, or -1 if it is absent, in
                // which case no button starts checked. Example: a value found at index 1 checks
                // only the second row.
                val optionValue =
                    resources.getStringArray(R.array.employment_status_list_values).indexOf(
                        selectedEmploymentStatusValue
                    )
                radioButton.isChecked = optionValue == index

                //Create OnClickListener
                optionRow.setOnClickListener { view ->
                    onRowClicked(
                        radioButton,
                        view
                    )
                }

                binding.selectOptionContainer.addView(optionRow)
            }

        // Adds empty space below the last row, as tall as the scrollview_bottom dimension.
        val bottomSpacer = LinearLayout(context)
        val bottomSpacerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        bottomSpacer.setPadding(
            0,
            0,
            0,
            PixelUtils.toPixels(resources.getDimension(R.dimen.scrollview_bottom))
        )
        bottomSpacer.layoutParams = bottomSpacerParams
        binding.selectOptionContainer.addView(bottomSpacer)
    }

    /**
     * The buttons are not in a RadioGroup, so exclusivity is enforced by hand: clear every button,
     * then check the one clicked.
     */
    private fun onRadioButtonClicked(view: View) {
        uncheckAll()
        val radioButton = view as RadioButton
        radioButton.isChecked = true
    }

    /**
     * The clicked view is ignored; the captured radioButton is the one checked.
     */
    private fun onRowClicked(radioButton: RadioButton, view: View) {
        uncheckAll()
        radioButton.isChecked = true
    }

    private fun uncheckAll() {
        radioButtonList.forEach {
            it.isChecked = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root for the framework to
        // attach.
        _binding = UserProfileEditEmploymentStatusBinding.inflate(inflater, container, false)

        // requireArguments throws if no arguments were set, and the cast throws if
        // "EmploymentStatus" is missing or not a String. Options are built before the listeners
        // are bound.
        populateEmploymentOptions(requireArguments().get("EmploymentStatus") as String)
        bindTouchListeners()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold them after its view is
        // destroyed.
        _binding = null
    }

    override fun setLoading(isLoading: Boolean) {
        // The ?. calls make setLoading a no-op when no view exists.
        _binding?.userProfileProgressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
        // INVISIBLE hides the form but keeps its layout space while the progress bar shows.
        _binding?.userProfileForm?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails immediately at attach time rather than at the first back or done touch.
        if (context is EmploymentStatusDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement EmploymentStatusDelegate.")
        }
    }


}
