/*
 * One load-and-show flow shared by three simple list screens. A subclass inflates its binding in
 * onCreateView and then calls bindList, which takes the back button, progress bar and list from
 * views, wires them and starts load. load builds the common signed parameter array, lets the
 * subclass choose the endpoint through request, and converts the reply's data into the subclass's
 * item type before passing it to show. The subclass bindings are lateinit, so views cannot run
 * before onCreateView has set them.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import app.api.PcApiService
import app.api.UserSessionStore
import app.binding.AboutUsBinding
import app.binding.FragmentProductBinding
import app.binding.MarketingMessageBinding
import app.capture.DateUtils
import app.capture.RequestSigner
import app.dto.AboutUsItem
import app.dto.MarketingPushMessage
import app.dto.ProductDto
import app.ui.adapters.AboutUsAdapter
import app.ui.adapters.MessageListAdapter
import app.ui.adapters.ProductAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pc.therichlife.pc.R
import com.pc.therichlife.pc.app.activity.FullScreenImageViewActivity
import org.jetbrains.anko.doAsync
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A list the start menu or a push opens: the items come from one call of the main API, the list
 * shows them through its adapter, and back closes it.
 */
abstract class InfoListFragment<T> : Fragment() {
    interface InfoListDelegate : BackPressHandler

    private lateinit var delegate: InfoListDelegate

    /**
     * Each subclass supplies an anonymous TypeToken subclass so Gson can see the element type at
     * runtime.
     */
    abstract val itemType: TypeToken<ArrayList<T>>
    /**
     * e is the array built by load, in order: method, language code, two fixed app strings,
     * signature, user index, timestamp, two fixed strings, time-zone offset and a last fixed
     * string; implementations pass its elements by position.
     */
    abstract fun request(api: PcApiService, e: Array<String>): Call<Map<String, Any?>>
    abstract fun show(items: ArrayList<T>)
    abstract fun views(): Triple<ImageView, ProgressBar, RecyclerView>

    /**
     * Called from onCreateView once the subclass binding exists; root is returned unchanged so the
     * caller can return the result directly.
     */
    fun bindList(root: View): View {
        val (back, progress, list) = views()
        list.layoutManager = LinearLayoutManager(context)
        // The back touch fires at ACTION_DOWN and every event is consumed.
        back.setOnTouchListener { _, m ->
            if (m.actionMasked == MotionEvent.ACTION_DOWN) delegate.onBackPressed()
            true
        }
        load(progress)
        return root
    }

    private fun load(progress: ProgressBar) {
        val context = requireContext()
        val manager = UserSessionStore(context)
        // A logged-out session is signed as "guest" even when an index is stored.
        val userIdx = if (manager.isLoggedIn()) manager.getUserIdx() ?: "guest" else "guest"
        val timestamp = DateUtils.currentTimestamp
        val e = arrayOf("GET", LanguageManager.getLanguageCode(context), "THERICHLIFE", "YOUR_APP_KEY",
            RequestSigner(userIdx, timestamp).sign(), userIdx, timestamp, "3", "5", DateUtils.getTimeZoneOffset(), "0")
        progress.visibility = View.VISIBLE
        doAsync {
            request(ApiClientFactory(context, CertificateLoader(context).getCertificate()).create(), e)
                .enqueue(object : Callback<Map<String, Any?>> {
                    override fun onResponse(call: Call<Map<String, Any?>>, response: Response<Map<String, Any?>>) {
                        // Replies after the fragment is removed are dropped, so show and getString
                        // never run on a detached fragment.
                        if (!isAdded) return
                        progress.visibility = View.GONE
                        val body = response.body()
                        if (response.isSuccessful && body?.get("errno") == "SUCCESS_200") {
                            val gson = Gson()
                            // data goes through a Gson JSON tree to become typed items; null data
                            // gives an empty list, so show always receives a list.
                            show(gson.fromJson(gson.toJsonTree(body["data"] ?: emptyList<Any>()), itemType.type))
                        } else {
                            Toast.makeText(context, body?.get("errorMsg") as? String ?: getString(R.string.error_unexpected_response),
                                Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<Map<String, Any?>>, t: Throwable) {
                        if (!isAdded) return
                        progress.visibility = View.GONE
                        Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                    }
                })
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        delegate = context as? InfoListDelegate ?: throw ClassCastException("$context must implement InfoListDelegate.")
    }
}

/** About us: the company's cards with address, phone and e-mail. */
class AboutUsFragment : InfoListFragment<AboutUsItem>() {
    private lateinit var binding: AboutUsBinding
    override val itemType = object : TypeToken<ArrayList<AboutUsItem>>() {}
    /**
     * views reads the lateinit binding, so it is valid only after onCreateView has inflated it.
     */
    override fun views() = Triple(binding.backButton, binding.aboutUsProgressBar, binding.cardRecyclerView)
    /**
     * AboutUs and products put a fixed leading string before the eleven shared values.
     */
    override fun request(api: PcApiService, e: Array<String>) =
        api.getAboutUs("LANTERIA", e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10])

    override fun show(items: ArrayList<AboutUsItem>) {
        binding.cardRecyclerView.adapter = AboutUsAdapter(items, context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AboutUsBinding.inflate(inflater, container, false)
        return bindList(binding.rootView)
    }
}

/** Products: a tap on a product's image opens its product image full screen. */
class ProductFragment : InfoListFragment<ProductDto>() {
    private lateinit var binding: FragmentProductBinding
    override val itemType = object : TypeToken<ArrayList<ProductDto>>() {}
    override fun views() = Triple(binding.backButton, binding.productProgressBar, binding.recyclerView)
    override fun request(api: PcApiService, e: Array<String>) =
        api.getProduct("LANTERIA", e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10])

    override fun show(items: ArrayList<ProductDto>) {
        // The adapter's callback gets an image URL, passed on as the ImagePath extra.
        binding.recyclerView.adapter = ProductAdapter(items, { url ->
            startActivity(Intent(context, FullScreenImageViewActivity::class.java).putExtra("ImagePath", url))
        }, context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductBinding.inflate(inflater, container, false)
        return bindList(binding.root)
    }
}

/** Marketing messages, grouped by day. */
class MarketingMessageFragment : InfoListFragment<MarketingPushMessage>() {
    private lateinit var binding: MarketingMessageBinding
    override val itemType = object : TypeToken<ArrayList<MarketingPushMessage>>() {}
    override fun views() = Triple(binding.backButton, binding.progressBar, binding.recyclerView)
    /**
     * getMessage takes only the eleven shared values, without the leading fixed string the other
     * two lists send.
     */
    override fun request(api: PcApiService, e: Array<String>) =
        api.getMessage(e[0], e[1], e[2], e[3], e[4], e[5], e[6], e[7], e[8], e[9], e[10])

    override fun show(items: ArrayList<MarketingPushMessage>) {
        // An empty reply shows the no-message text; the adapter is set either way.
        binding.noMessageText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.recyclerView.adapter = MessageListAdapter(items, "marketingMessage", requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarketingMessageBinding.inflate(inflater, container, false)
        return bindList(binding.root)
    }
}
