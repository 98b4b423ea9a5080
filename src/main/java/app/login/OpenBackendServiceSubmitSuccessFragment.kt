/*
 * Inflates a static success layout and requires the host to implement the empty
 * SubmitSuccessDelegate interface; it reads no arguments and wires no listeners.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.OpenBackendServiceSubmitSuccessBinding

class OpenBackendServiceSubmitSuccessFragment : Fragment() {

    private lateinit var delegate:SubmitSuccessDelegate

    interface SubmitSuccessDelegate {
    }

    private var binding: OpenBackendServiceSubmitSuccessBinding? = null
    /**
     * Non-null accessor that throws once the view has been destroyed and binding cleared.
     */
    private val requireBinding: OpenBackendServiceSubmitSuccessBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = OpenBackendServiceSubmitSuccessBinding.inflate(
            inflater,
            container,
            false
        )
        return requireBinding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context that does not implement the interface fails at once with
        // ClassCastException.
        if (context !is SubmitSuccessDelegate) {
            throw ClassCastException("$context must implement SubmitSuccessDelegate.")
        } else {
            delegate = context
        }
    }

    companion object {

        fun newInstance() = OpenBackendServiceSubmitSuccessFragment()

    }

}
