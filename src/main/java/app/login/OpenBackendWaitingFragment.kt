/*
 * Shows a read-only summary of an application: eight optional string arguments, such as passport
 * name, date of birth, phones, emails, apply time and user id, are copied into matching text
 * fields of the inflated layout. The host must implement the marker delegate interface or onAttach
 * throws. binding exists only between onCreateView and onDestroyView.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OpenBackendServiceWaitingBinding

class OpenBackendWaitingFragment : Fragment() {
    private var binding: OpenBackendServiceWaitingBinding? = null
    private fun getBinding() = binding!!
    private var delegate: OpenBackendServiceWaitingDelegate? = null

    interface OpenBackendServiceWaitingDelegate


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenBackendServiceWaitingBinding.inflate(inflater, container, false)
        // Each value is cast to String?, so a missing key yields null and the field shows empty
        // text; requireArguments throws if no bundle was set.
        val passportName = this.requireArguments().get("PASSPORT_NAME") as String?
        val dob = this.requireArguments().get("DOB") as String?
        val telephone1 = this.requireArguments().get("CUST_TEL_1") as String?
        val telephone2 = this.requireArguments().get("CUST_TEL_2") as String?
        val email1 = this.requireArguments().get("CUST_EMAIL_1") as String?
        val email2 = this.requireArguments().get("CUST_EMAIL_2") as String?
        val applyTime = this.requireArguments().get("APPLY_TIME") as String?
        val userId = this.requireArguments().get("USER_ID") as String?
        binding?.passportNameField?.text = passportName
        binding?.dobField?.text = dob
        binding?.telField1?.text = telephone1
        binding?.telField2?.text = telephone2
        binding?.emailField1?.text = email1
        binding?.emailField2?.text = email2
        binding?.applyTimeField?.text = applyTime
        binding?.userIdField?.text = userId
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so destroyed views are not retained.
        binding = null
    }

    companion object {
        const val FORM_SPACING = 8
        @JvmStatic
        fun newInstance() = OpenBackendWaitingFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException when the host activity does not implement the delegate.
        if (context is OpenBackendServiceWaitingDelegate) {
            delegate = context
        } else {
            throw ClassCastException(
                "$context must implement OpenBackendServiceWaitingDelegate.")
        }
    }

}
