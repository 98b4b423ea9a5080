/*
 * Builds a scrollable single-choice list of countries at runtime and saves the chosen one as a
 * profile field. onCreateView inflates the layout, fills the list from the country_list labels
 * with the entry matching the "Location" argument checked, then wires the back and done buttons.
 * Each row is a RelativeLayout holding a label and a RadioButton. radioButtonList keeps the
 * buttons in row order, so a button's index also indexes country_list_values. Done submits through
 * submitProfileField with the host as delegate, and setLoading swaps the form for a progress bar
 * while that runs.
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
import com.pc.therichlife.pc.R
import app.capture.DensityUtils
import app.binding.FragmentUserProfileEditLocationBinding
import kotlin.math.roundToInt

class LocationEditFragment : BaseProfileFragment() {

    /**
     * The host activity must implement this. It adds nothing to BackPressHandler, and onAttach
     * checks for it before the back button can call onBackPressed.
     */
    interface LocationDelegate : BackPressHandler {
    }

    /**
     * Holds the row buttons in the order of country_list, so position i pairs with
     * country_list_values[i]. It is assigned in populateCountryList, so the click handlers and the
     * done button rely on onCreateView having run.
     */
    private lateinit var  radioButtonList: ArrayList<RadioButton>
    private var _binding: FragmentUserProfileEditLocationBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so use it only while the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var delegate: LocationDelegate

    private fun bindListeners() {
        binding.backButton.setOnTouchListener { view, event -> onBackTouch(view, event) }
        binding.doneButton.setOnTouchListener { view, event -> onCountryTouch(view, event) }
    }

    /**
     * Acts on ACTION_DOWN only and returns true for every event, so the button's own click
     * handling never runs. It submits the value of the checked button under the field name nth.
     * With nothing checked, nothing is sent. Each click clears every button before checking one,
     * and only one row can start checked, so at most one value is submitted.
     */
    private fun onCountryTouch(view: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            // submit the value of the checked country
            radioButtonList.forEachIndexed{ index,element ->
                if(element.isChecked) {
                    Log.d("SELECTOPTDEBUG","selected: "+resources.getStringArray(R.array.country_list_values)[index])
                    var submittedLocation = resources.getStringArray(R.array.country_list_values)[index]
                    submitProfileField(delegate, "nth", submittedLocation, true)
                }
            }
        }

        return true
    }

    /**
     * Adds one row per country_list label to selectOptionContainer, then a padded spacer. The two
     * string arrays must match in order and length, because the label at index i is paired with
     * the value at index i. Example: if selectedValue equals country_list_values[2], only the
     * third row starts checked. A value not in the array gives indexOf -1, so no row is checked.
     */
    private fun populateCountryList(selectedValue : String) {
        radioButtonList = arrayListOf<RadioButton>()

        val arraySelectAttribute = resources.getStringArray(R.array.country_list)
        arraySelectAttribute.forEachIndexed {index, item ->
            val selectOptionItem = RelativeLayout(context)
            //set layout params
            val itemlayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Margins here are raw pixels, not dp: a 1 px gap above each row.
            itemlayoutParams.setMargins(0,1,0,0)
            selectOptionItem.elevation = DensityUtils.dpToPx(3, resources)

            // background resolved from a theme attribute
            val typedValue = TypedValue()
            // If the context is gone or the attribute is not defined, typedValue.resourceId stays
            // 0, and setBackgroundResource(0) leaves the row with no background.
            context?.theme?.resolveAttribute(R.attr.appBackgroundColor, typedValue, true)
            selectOptionItem.setBackgroundResource(typedValue.resourceId)

            //set shadows here
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // outlineAmbientShadowColor exists only from API 28, hence the version check;
                // older devices keep the default shadow.
                selectOptionItem.outlineAmbientShadowColor = Color.parseColor("#0a000000") //some color with alpha
            }

            //set padding layout params
            val paddingHorizontal = resources.getDimension(R.dimen.user_profile_form_horizontal_margin).roundToInt()
            val paddingVertical = DensityUtils.dpToPxRounded(15f, resources)
            selectOptionItem.setPadding(paddingHorizontal,paddingVertical,paddingHorizontal,DensityUtils.dpToPxRounded(15f, resources))
            selectOptionItem.layoutParams = itemlayoutParams


            val textView = TextView(context)
            val textViewlayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textViewlayoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            textViewlayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            textView.setTextColor(Color.parseColor("#505050"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f)
            textView.text = item
            textView.layoutParams = textViewlayoutParams
            selectOptionItem.addView(textView)

            val radioButton = RadioButton(context)
            val radioButtonLayoutParams: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            radioButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            radioButtonLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
            radioButton.layoutParams = radioButtonLayoutParams

            // The buttons are not in a RadioGroup, so single choice is kept by hand: every click
            // clears all buttons, then checks one.
            radioButton.setOnClickListener {
                onRadioClick(it) //click listener if we click on radio button.
            }

            selectOptionItem.addView(radioButton)
            radioButtonList.add(radioButton)

            //set checked from select country
            var targetIndex = resources.getStringArray(R.array.country_list_values).indexOf(selectedValue)

            if(targetIndex == index) { radioButton.isChecked = true } else {radioButton.isChecked = false}

            selectOptionItem.setOnClickListener {
                onLayoutClick(radioButton, it)
            }

            binding.selectOptionContainer.addView(selectOptionItem)
        }

        //set padding for scrollview
        val paddingScrollView = LinearLayout(context)
        paddingScrollView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        paddingScrollView.setPadding(0,0,0,resources.getDimension(R.dimen.scrollview_bottom).roundToInt())
        binding.selectOptionContainer.addView(paddingScrollView)
    }

    private fun onRadioClick(view: View) {
        clearSelection()
        val radioButton = view as RadioButton
        radioButton.isChecked = true
    }

    private fun onLayoutClick(radioButton: RadioButton, view: View) {
        clearSelection()
        radioButton.isChecked = true

    }

    private fun clearSelection() {
        for (rb in radioButtonList) {
            rb.isChecked = false
        }
    }

    private fun onBackTouch(view: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            delegate.onBackPressed()
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUserProfileEditLocationBinding.inflate(inflater, container, false)

        // The Location argument is required and must be a String. requireArguments throws when no
        // arguments were set, and the cast throws on null or any other type. newInstance sets no
        // arguments, so the caller has to supply them.
        populateCountryList(requireArguments().get("Location") as String)

        bindListeners()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun setLoading(loading: Boolean) {
        _binding?.userProfileProgressBar?.visibility = if(loading) View.VISIBLE else View.GONE
        _binding?.userProfileForm?.visibility = if(loading) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context !is LocationDelegate) {
            throw ClassCastException("$context must implement LocationDelegate.")
        }

        delegate = context
    }

    companion object {
        fun newInstance() = LocationEditFragment()
    }
}
