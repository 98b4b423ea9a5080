/*
 * Shows four language rows with radio buttons, keeps the current pick in selected and applies it
 * when done is pressed. Rows and radios both call the local select, which stores the code and
 * checks only the matching radio, so the four radios act as one group.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import app.api.LanguageManager
import app.binding.FragmentLanguageBinding

/** The language screen: one row a language; done saves the choice through LanguageManager. */
class LanguageFragment : Fragment() {

    interface LanguageDelegate {
        fun onLanguageChanged()
        fun onBackPressed()
    }

    private var binding: FragmentLanguageBinding? = null
    private lateinit var delegate: LanguageDelegate
    private var selected: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentLanguageBinding.inflate(inflater, container, false)
        binding = b
        // Each entry pairs a language code with its row and radio; the saved language is compared
        // with these codes to choose the starting radio.
        val rows = listOf(
            Triple("en", b.languageEnglishView, b.languageEnglishRadioButton),
            Triple("in_ID", b.languageIndonesianView, b.languageIndonesianRadioButton),
            Triple("zh_CN", b.languageSimplifiedChineseView, b.languageSimplifiedChineseRadioButton),
            Triple("zh_TW", b.languageTraditionalChineseView, b.languageTraditionalChineseRadioButton)
        )
        fun select(language: String?) {
            selected = language
            rows.forEach { (code, _, radio: RadioButton) -> radio.isChecked = code == language }
        }
        // A saved value that matches none of the codes leaves every radio unchecked while selected
        // still holds that value.
        select(LanguageManager.getSavedLanguage(requireContext()))
        rows.forEach { (code, row, radio) ->
            row.setOnClickListener { select(code) }
            radio.setOnClickListener { select(code) }
        }
        b.doneButton.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) {
                // Done always notifies the delegate but writes a language only when selected is
                // non-null; e.g. with nothing saved and nothing tapped, onLanguageChanged runs
                // with no change.
                selected?.let { LanguageManager.setLanguage(requireContext(), it) }
                delegate.onLanguageChanged()
            }
            true
        }
        // The back touch fires at ACTION_DOWN and every event is consumed.
        b.backButton.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? LanguageDelegate ?: throw ClassCastException("$context must implement LanguageDelegate.")
    }

    companion object {
        fun newInstance() = LanguageFragment()
    }
}
