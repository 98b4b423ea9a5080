/*
 * Lists the users who can be invited into a chat room and invites one on tap. onCreateView reads
 * the room id, loads the candidate list and builds an InviteAdapter whose tap handler is invite.
 * Both the load and the invite go through request, which signs the call, shows the progress bar
 * while it runs and passes the reply's data field to a callback on success. The binding is nulled
 * in onDestroyView, so every later access goes through a null-safe call.
 */
package app.login

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.CertificateLoader
import app.api.ChatApiClient
import app.api.ChatApiInterface
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.ChatInviteBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.dto.InviteUser
import app.ui.adapters.InviteAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pc.therichlife.pc.R
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The people who may be invited into the room ("RoomID"); a tap invites one. */
class ChatInviteFragment : Fragment() {
    interface ChatInviteDelegate

    private var binding: ChatInviteBinding? = null
    private lateinit var roomId: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is only checked, not stored; the marker interface has no members, so this check
        // just refuses hosts of the wrong type.
        if (context !is ChatInviteDelegate) throw ClassCastException("$context must implement ChatInviteDelegate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = ChatInviteBinding.inflate(inflater, container, false)
        binding = b
        // RoomID is required: a missing bundle or key throws here, and roomId is set before the
        // adapter that can call invite exists.
        roomId = requireArguments().getString("RoomID")!!
        b.recyclerView.layoutManager = LinearLayoutManager(context)
        b.backButton.setOnClickListener { requireActivity().onBackPressed() }
        request({ lang, token, user, time -> getInviteList("LANTERIA", "POST", lang, "THERICHLIFE", "YOUR_APP_KEY", token, user, time, "3", "5", DateUtils.getTimeZoneOffset(), "0") }) { data ->
            val gson = Gson()
            // The untyped data is turned into a Gson JSON tree and back to get InviteUser objects;
            // null data becomes an empty list, so the adapter always receives a list.
            val people: ArrayList<InviteUser> = gson.fromJson(gson.toJsonTree(data ?: emptyList<Any>()), object : TypeToken<ArrayList<InviteUser>>() {}.type)
            b.recyclerView.adapter = InviteAdapter(people, ::invite, resources)
        }
        return b.root
    }

    private fun invite(userId: String) =
        request({ lang, token, user, time -> postInvitePpl(roomId, userId, "LANTERIA", "POST", lang, "THERICHLIFE", "YOUR_APP_KEY", token, user, time, "3", "5", DateUtils.getTimeZoneOffset(), "0") }) { title ->
            binding?.title?.text = title as? String
            Toast.makeText(context, R.string.chat_invite_sent, Toast.LENGTH_LONG).show()
        }

    /** Calls the chat API signed as the user, and hands the reply's data on, or shows its error. */
    private fun request(call: ChatApiInterface.(String, String, String, String) -> Call<Map<String, Any>>, onData: (Any?) -> Unit) {
        val context = requireContext()
        val manager = UserSessionStore(context)
        // No login check is made here: any stored index is used, and "guest" only when none is
        // stored.
        val userIdx = manager.getUserIdx() ?: "guest"
        val timestamp = DateUtils.currentTimestamp
        val language = LanguageManager.getLanguageCode(context)
        binding?.chatProgressBar?.visibility = View.VISIBLE
        doAsync {
            ChatApiClient(context, CertificateLoader(context).getCertificate()).chatApi
                .call(language, RequestSigner(userIdx, timestamp).sign(), userIdx, timestamp)
                .enqueue(object : Callback<Map<String, Any>> {
                    override fun onResponse(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {
                        // The progress bar is hidden on every reply, before success or error is
                        // decided.
                        binding?.chatProgressBar?.visibility = View.GONE
                        val body = response.body()
                        if (response.isSuccessful && body?.get("errno") == "SUCCESS_200") onData(body["data"])
                        else Toast.makeText(context, body?.get("errorMsg") as? String ?: getString(R.string.error_unexpected_response), Toast.LENGTH_LONG).show()
                    }

                    override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                        binding?.chatProgressBar?.visibility = View.GONE
                        Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        fun newInstance() = ChatInviteFragment()
    }
}
