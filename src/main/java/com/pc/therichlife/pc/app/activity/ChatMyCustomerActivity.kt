package com.pc.therichlife.pc.app.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.CertificateLoader
import app.api.ChatApiClient
import app.api.LanguageManager
import app.api.UserSessionStore
import app.binding.ActivityChatMyCustomerBinding
import app.binding.ChatMyCustomerBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.dto.ChatUser
import app.ui.adapters.MyCustomerChatAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pc.therichlife.pc.R
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** My customers: the staff member's customers from the chat server; a tap opens the customer's room. */
class ChatMyCustomerActivity : AbstractMainActivity() {
    private lateinit var list: ChatMyCustomerBinding
    private var customers = ArrayList<ChatUser>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setAppTheme()
        super.onCreate(savedInstanceState)
        val binding = ActivityChatMyCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        list = ChatMyCustomerBinding.inflate(layoutInflater, binding.rootLayout, true)
        list.recyclerView.layoutManager = LinearLayoutManager(this)
        list.backButton.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) finish()
            true
        }
        list.searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = show(s.toString())
        })
        loadCustomers()
    }

    private fun show(query: String) {
        val shown = ArrayList(customers.filter { it.searchData.contains(query, ignoreCase = true) })
        list.recyclerView.adapter = MyCustomerChatAdapter(shown, { link, userPic, name, roomId, leave, showAllMsg ->
            startActivity(MainActivity.chatRoomIntent(this, link, userPic, name, roomId, leave, showAllMsg, "MyCustomer"))
        }, resources)
    }

    private fun loadCustomers() {
        val manager = UserSessionStore(this)
        val userIdx = if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
        val timestamp = DateUtils.currentTimestamp
        val language = LanguageManager.getLanguageCode(this)
        list.chatProgressBar.visibility = View.VISIBLE
        doAsync {
            @Suppress("UNCHECKED_CAST")
            val call = ChatApiClient(this@ChatMyCustomerActivity, CertificateLoader(this@ChatMyCustomerActivity).getCertificate()).chatApi
                .getCustomerList("LANTERIA", "GET", language, "THERICHLIFE", "SHARED_PASSWORD_PLACEHOLDER",
                    RequestSigner(userIdx, timestamp).sign(), userIdx, timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0") as Call<Any>
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    list.chatProgressBar.visibility = View.GONE
                    @Suppress("UNCHECKED_CAST")
                    val body = response.body() as? Map<String, Any?>
                    if (response.isSuccessful && body?.get("errno") == "SUCCESS_200") {
                        val gson = Gson()
                        customers = gson.fromJson(gson.toJsonTree(body["data"] ?: emptyList<Any>()), object : TypeToken<ArrayList<ChatUser>>() {}.type)
                        show(list.searchText.text.toString())
                    } else {
                        Toast.makeText(this@ChatMyCustomerActivity, body?.get("errorMsg") as? String ?: getString(R.string.error_unexpected_response),
                            Toast.LENGTH_LONG).show()
                    }
                }

                override fun onFailure(call: Call<Any>, t: Throwable) {
                    list.chatProgressBar.visibility = View.GONE
                    Toast.makeText(this@ChatMyCustomerActivity, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                }
            })
        }
    }
}
