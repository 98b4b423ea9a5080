/*
 * Shows an onboarding image pager whose image URLs are fetched from the server in the user's
 * language, with one paging dot per image. onCreateView starts the fetch, and the network callback
 * stores the list in noviceItems. Back on the UI thread, rebuildDots loads the first image, builds
 * the dots and wires the dot and "next" controls. The ImageView's tag holds the current index and
 * is shared by every navigation path: swipes, dot taps and the next button. Closing and finishing
 * both go through the host's NoviceDelegate.
 */
package app.login

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import banner.StringListResponse
import app.binding.NoviceBinding
import app.capture.DensityUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pc.therichlife.pc.R
import com.squareup.picasso.Picasso
import gesture.SwipeGestureListener
import okhttp3.ResponseBody
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoviceFragment : Fragment() {

    /**
     * Nulled in onDestroyView, so code that may run after the view is gone uses binding?.
     * getBinding throws on null.
     */
    private var binding: NoviceBinding? = null
    private val getBinding: NoviceBinding
        get() = binding!!


    /**
     * Set in onAttach from the host context. A host that doesn't implement NoviceDelegate fails
     * there with ClassCastException.
     */
    private lateinit var delegate: NoviceDelegate
    /**
     * Assigned only by the network callback, so it must not be read before the fetch succeeds. The
     * code avoids this by only wiring navigation after rebuildDots runs.
     */
    private lateinit var noviceItems: List<String>
    private lateinit var res: Resources
    private lateinit var ctx: Context

    interface NoviceDelegate {
        fun onBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NoviceBinding.inflate(inflater, group, false)
        res = resources
        ctx = requireContext()
        // Acts on ACTION_DOWN and returns true to consume the whole gesture.
        getBinding.closeButton.setOnTouchListener { v, m -> onBackTouch(v, m) }

        loadItems()

        // Swipe left steps back and swipe right steps forward. The other directions only log.
        getBinding.root.setOnTouchListener(object : SwipeGestureListener(ctx) {
            override fun onDown(): Boolean {
                Log.d("GESTDEBUG", "onDown")
                return true
            }

            override fun onSwipeLeft() {
                showPrevious()
                Log.d("GESTDEBUG", "onSwipeLeft")
            }

            override fun onSwipeRight() {
                // Passing false means a swipe on the last image does nothing instead of closing.
                advance(false)
                Log.d("GESTDEBUG", "onSwipeRight")
            }

            override fun onSwipeTop() {
                Log.d("GESTDEBUG", "onSwipeTop")
            }

            override fun onSwipeBottom() {
                Log.d("GESTDEBUG", "onSwipeBottom")
            }

            override fun onScroll() {
                Log.d("GESTDEBUG", "onScroll")
            }
        })

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is NoviceDelegate) {
            delegate = context
        } else {
            throw ClassCastException("$context must implement NoviceDelegate.")
        }
    }

    /**
     * Builds the dots for the first image: index 0 gets the image, the tag 0 and a blue dot, and
     * every later item gets a gray dot. Each dot is 20dp square with 5dp padding. Dots are
     * appended to pagingDotArea, so calling this twice would duplicate them.
     */
    private fun rebuildDots() {
        var idx = 0
        for (item in noviceItems) {
            if (idx == 0) {
                binding?.noviceImage?.tag = idx
                try {
                    Picasso.get()
                        .load(item)
                        .into(binding?.noviceImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dpToPxRounded(20f, res), DensityUtils.dpToPxRounded(20f, res)
                )

                val view = ImageView(ctx)

                val padding = DensityUtils.dpToPxRounded(5f, res)
                view.setPadding(padding, padding, padding, padding)
                view.layoutParams = layoutParams
                view.setImageResource(R.drawable.novice_paging_dot_blue)

                binding?.pagingDotArea?.addView(view)
            } else {
                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtils.dpToPxRounded(20f, res), DensityUtils.dpToPxRounded(20f, res)
                )

                val view = ImageView(ctx)

                val padding = DensityUtils.dpToPxRounded(5f, res)

                view.setPadding(padding, padding, padding, padding)
                view.layoutParams = layoutParams
                view.setImageResource(R.drawable.novice_paging_dot_gray)

                binding?.pagingDotArea?.addView(view)
            }
            idx++
        }

        // Navigation listeners exist only from here on, so the next button does nothing until the
        // items have loaded.
        attachDotListeners()
    }

    private fun attachDotListeners() {
        binding?.pagingDotArea?.let { dotArea ->
            for (i in 0..dotArea.childCount) {
                // getChildAt returns null for the index equal to childCount, so the null check
                // skips that extra step of the inclusive range.
                val dot = dotArea.getChildAt(i)
                if (dot != null) {
                    (dot as ImageView).setOnTouchListener { v, m -> onDotTouch(i, v, m) }
                }
            }
        }

        binding?.nextStepButton?.setOnClickListener { onNextClick(it) }
    }

    /**
     * Tapping dot 2 of 4 grays all dots, then turns dots 0–2 blue and keeps the label "next".
     */
    private fun onDotTouch(idx: Int, view: View, m: MotionEvent): Boolean {
        when (m.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                resetDots()
                showItem(idx)
                updateButtonLabel(idx)
            }
        }

        return true
    }

    private fun onNextClick(view: View?) {
        advance(true)
    }

    /**
     * Records idx in the tag before loading, so later navigation starts from the new position even
     * while Picasso is still loading the image.
     */
    private fun showItem(idx: Int) {
        binding?.noviceImage?.tag = idx
        try {
            Picasso.get()
                .load(noviceItems[idx])
                .into(binding?.noviceImage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fills every dot up to and including idx, so the dots show progress, not just the current
        // position.
        for (i in 0..idx) {
            val dot = binding?.pagingDotArea?.getChildAt(i)
            if (dot != null) {
                (dot as ImageView).setImageResource(R.drawable.novice_paging_dot_blue)
            }
        }
    }

    private fun onBackTouch(v: View, m: MotionEvent): Boolean {
        if (m.actionMasked == MotionEvent.ACTION_DOWN) {
            delegate.onBackPressed()
        }
        return true
    }

    /**
     * Hides the content and shows the progress bar until a callback clears the loading state.
     */
    private fun loadItems() {
        setLoadingState(true)

        val language = LanguageManager.getLanguageCode(requireContext())

        // Runs FetchItemsTask.fetchItems on a background thread, with this fragment as the async
        // context.
        doAsync(task = FetchItemsTask(language)::fetchItems)
    }

    private fun resetDots() {
        binding?.pagingDotArea?.let { dotArea ->
            for (i in 0..dotArea.childCount) {
                val dot = dotArea.getChildAt(i)
                if (dot != null) {
                    (dot as ImageView).setImageResource(R.drawable.novice_paging_dot_gray)
                }
            }
        }
    }

    /**
     * The container uses INVISIBLE, so it keeps its layout space while loading. The progress bar
     * uses GONE.
     */
    private fun setLoadingState(isLoading: Boolean) {
        binding?.noviceContainer?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        binding?.progressBar?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    private fun showPrevious() {
        // Nothing to navigate until an item is shown
        val nextIdx = (binding?.noviceImage?.tag as? Int ?: return) - 1

        // At index 0 the result is -1, so nothing happens.
        if (nextIdx >= 0) {
            resetDots()
            showItem(nextIdx)

            updateButtonLabel(nextIdx)
        }
    }

    /**
     * Moves to the next image. When forward is true (the next button) and the current image is the
     * last, the host is told to go back instead. Example with 3 items and tag 2: forward gives 3
     * >= 3 and closes, while a swipe matches neither branch and does nothing.
     */
    private fun advance(forward: Boolean) {
        // Nothing to navigate until an item is shown
        if (binding?.noviceImage?.tag !is Int) return

        if (forward && ((binding?.noviceImage?.tag as Int) + 1 >= noviceItems.size)) {
            delegate.onBackPressed()
        } else if ((binding?.noviceImage?.tag as Int) + 1 < noviceItems.size) {
            val nextIdx = (binding?.noviceImage?.tag as Int) + 1

            resetDots()
            showItem(nextIdx)

            updateButtonLabel(nextIdx)
        }
    }

    private fun updateButtonLabel(idx: Int) {
        // The last index shows "done", which matches the next button closing the pager from there.
        if (idx == noviceItems.size - 1) {
            getBinding.nextStepButton.text = getString(R.string.action_done)
        } else {
            getBinding.nextStepButton.text = getString(R.string.action_next_step)
        }
    }


    /**
     * Builds an API client using the loaded certificate, then enqueues the request. Retrofit then
     * delivers the response to ItemsCallback asynchronously.
     */
    inner class FetchItemsTask internal constructor(private val languageCode: String) {
        fun fetchItems(context: AnkoAsyncContext<NoviceFragment>) {
            val loader = CertificateLoader(requireContext())
            val certificate = loader.getCertificate()
            val client = ApiClientFactory(requireContext(), certificate).create()

            val caller = client.fetchNewHandPage(languageCode)
            caller.enqueue(ItemsCallback(context))
        }

        private inner class ItemsCallback(private val asyncContext: AnkoAsyncContext<NoviceFragment>) :
            Callback<ResponseBody> {
            /**
             * Every outcome ends by clearing the loading state on the UI thread. Only a successful
             * parse also builds the pager.
             */
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val result = response.body()

                if (response.isSuccessful && result != null) {
                    // The body is read fully here, once, before parsing.
                    val content = result.string()
                    try {
                        // A missing data field is turned into JsonSyntaxException, so it shares
                        // the invalid-format message with malformed JSON. The list is assigned on
                        // the callback thread before the UI block uses it.
                        noviceItems = Gson().fromJson(content, StringListResponse::class.java).data ?: throw JsonSyntaxException("No data")
                        // UI work is posted to the main thread through Anko's uiThread, because
                        // the views may only be touched there.
                        asyncContext.uiThread {
                            rebuildDots()
                            setLoadingState(false)
                        }
                    } catch (e: JsonSyntaxException) {
                        asyncContext.uiThread {
                            setLoadingState(false)
                            Toast.makeText(context,
                                R.string.error_invalid_format_json,
                                Toast.LENGTH_LONG).show()
                        }
                    }
                } else
                    asyncContext.uiThread {
                        setLoadingState(false)
                        Toast.makeText(context,
                            R.string.error_unexpected_response,
                            Toast.LENGTH_LONG).show()
                    }
            }

            /**
             * Network or conversion failures show a connection error and leave the pager empty.
             */
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                asyncContext.uiThread {
                    setLoadingState(false)
                    Toast.makeText(context,
                        R.string.error_connection_failed,
                        Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments; the items always come from the network.
         */
        fun newInstance(): NoviceFragment {
            return NoviceFragment()
        }
    }
}
