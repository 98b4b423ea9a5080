/*
 * Reads four optional contact values from its arguments. When the enter button is pressed, it
 * passes them unchanged to the host through OpenBackendServiceDelegate.submitDetails. The host
 * must implement that interface, or onAttach throws.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OpenBackendServiceBinding

class OpenBackendServiceFragment : Fragment() {

    interface OpenBackendServiceDelegate {
        fun submitDetails(firstName:String?, lastName:String?, email:String?, mobile:String?)
    }

    private lateinit var delegate:OpenBackendServiceDelegate
    private var binding: OpenBackendServiceBinding? = null
    private val requireBinding: OpenBackendServiceBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenBackendServiceBinding.inflate(
            inflater,
            container,
            false
        )

        // Each value is read once, when the view is created. A missing key yields null, while a
        // non-String value under the key makes the cast throw.
        val firstName = requireArguments().get("FIRST_NAME") as String?
        val lastName = requireArguments().get("LAST_NAME") as String?
        val email = requireArguments().get("EMAIL") as String?
        val mobile = requireArguments().get("MBLTEL") as String?

        binding?.enterButton?.setOnClickListener {
            // delegate is set in onAttach, which runs before onCreateView, so it is initialised by
            // the time the listener fires.
            delegate.submitDetails(firstName = firstName, lastName = lastName, email = email, mobile = mobile)
        }
        return requireBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails immediately with ClassCastException,
        // before any view is created.
        if (context !is OpenBackendServiceDelegate) {
            throw ClassCastException("$context must implement OpenBackendServiceDelegate.")
        } else {
            delegate = context
        }
    }

    companion object {

        fun newInstance() = OpenBackendServiceFragment()

    }

}
