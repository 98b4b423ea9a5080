package app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.api.ApiClientFactory
import app.api.ApiRequest
import app.api.CertificateLoader
import app.binding.CardItemBinding
import app.capture.DateUtils
import app.capture.NumberFormatter
import app.dto.CardItem
import com.pc.therichlife.pc.R
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardItemFragment : Fragment() {

    private lateinit var cardItem: CardItem

    private var _binding: CardItemBinding? = null

    /**
     * Span that opens its URL with ACTION_VIEW through the owning fragment. Drawing needs the
     * fragment attached, because the colour lookup uses context!!.
     */
    class UrlClickableSpan(private val url: String, private val fragment: CardItemFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            fragment.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false  // Remove underline
            ds.color = ContextCompat.getColor(fragment.context!!, R.color.urlTextColor)
        }
    }

    /**
     * Runs inside an Anko async context. It sends one like PUT for the fragment's card, then
     * updates the shown count and may open the game dialog.
     */
    private class LikeRequestTask(private val fragment: CardItemFragment,
                          private val userId: String,
                          private val accessToken: String,
                          private val likeValue : String,
                          private val requestId: String) : (AnkoAsyncContext<CardItemFragment>) -> Unit {

        override fun invoke(asyncContext: AnkoAsyncContext<CardItemFragment>) {
            sendLikeRequest(asyncContext)
        }

        private fun sendLikeRequest(asyncContext: AnkoAsyncContext<CardItemFragment>) {

            val context : Context = fragment.requireContext()
            // A new client is built on every call, using the loaded certificate.
            val apiClient: ApiRequest = ApiClientFactory(context, CertificateLoader(fragment.requireContext()).getCertificate()).create()

            val call: Call<Any> = apiClient.putCardLike(
                fragment.cardItem.cardId,
                "LANTERIA",
                "PUT",
                userId,
                "YOUR_APP_ID",
                "YOUR_APP_KEY",
                accessToken,
                likeValue,
                requestId,
                "3",
                "5",
                DateUtils.getTimeZoneOffset(),
                "0"
            )
            call.enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {

                    // Only a successful response with a body is parsed. Anything else shows a
                    // generic long toast.
                    if (response.isSuccessful && response.body() != null) {
                        val responseBody = response.body() as Map<String, Any>
                        // "SUCCESS_200" in errno marks success. Any other value shows the server's
                        // errorMsg, or the unknown-error string if errorMsg is absent.
                        if (responseBody["errno"] == "SUCCESS_200") {
                            if (responseBody["data"] != null) {
                                val data = responseBody["data"] as Map<*, *>
                                // likecount arrives as a String. It is formatted through Float for
                                // display and stored as Int on the card. A value that isn't
                                // numeric throws here.
                                if ( data["likecount"] != null && data["likecount"] is String ) {
                        fragment._binding?.likeCountTextView?.text = NumberFormatter.formatNumber((data["likecount"] as String).toFloat())
                        fragment.cardItem.likeCount =  (data["likecount"] as String).toInt()
                        }
                        // A missing or non-String getPoint stays 0, so no dialog is shown.
                        var showGameTaskCompletedDialog: Int = 0
                        if ( data["getPoint"] != null && data["getPoint"] is String ) {
                            showGameTaskCompletedDialog = (data["getPoint"] as String).toInt()
                            Log.d("CLICKLIKEDEBUG","isShowGameTaskCompletedDialog: $showGameTaskCompletedDialog")
                        }
                        // The dialog step is always posted through uiThread, whether or not
                        // likecount was present.
                        asyncContext.uiThread(RefreshOnFlagSet(showGameTaskCompletedDialog,fragment))
                        }
                        } else { asyncContext.uiThread {
                                Toast.makeText(fragment.context, responseBody["errorMsg"] as String? ?: fragment.resources.getString(R.string.error_server_unknown),
                                Toast.LENGTH_SHORT).show()
                            } }
                    } else { asyncContext.uiThread {
                        Toast.makeText(
                            fragment.context,
                            R.string.error_unexpected_response,
                            Toast.LENGTH_LONG
                        ).show()
                    } }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {

                    asyncContext.uiThread(ErrorToastOnFailure(fragment))

                }
            })
        }

    }

    /**
     * Callback for the view-count request, with the same errno and error-toast rules as the like
     * request. It only updates viewcount and opens no dialog. A missing data map is silently
     * ignored.
     */
    class ViewResponseCallback(private val asyncContext: AnkoAsyncContext<CardItemFragment>,
                               private val fragment: CardItemFragment
    ) : Callback<Any> {
        public override fun onResponse(call: Call<Any>, response: Response<Any>) {

            if (response.isSuccessful && response.body() != null) {
                val responseBody = response.body() as Map<String, Any>
                if (responseBody["errno"] == "SUCCESS_200") {
                    if (responseBody["data"] != null) {
                        val data = responseBody["data"] as Map<*, *>
                        if ( data["viewcount"] != null && data["viewcount"] is String ) {
                            fragment._binding?.viewCountTextView?.text = NumberFormatter.formatNumber((data["viewcount"] as String).toFloat())
                            fragment.cardItem.viewCount =  (data["viewcount"] as String).toInt()
                            Log.d("PERFORMANCETUNING", "end putCardView API call")
                        }
                    }
                } else { asyncContext.uiThread {
                        Toast.makeText(fragment.requireContext(), responseBody["errorMsg"] as String? ?: fragment.requireContext().resources.getString(R.string.error_server_unknown),
                        Toast.LENGTH_SHORT).show()
                    } }
            } else { asyncContext.uiThread {
                Toast.makeText(
                    fragment.requireContext(),
                    R.string.error_unexpected_response,
                    Toast.LENGTH_LONG
                ).show()
            } }
        }
        public override fun onFailure(call: Call<Any>, t: Throwable) { asyncContext.uiThread {
            Toast.makeText(fragment.requireContext(), R.string.error_connection_failed, Toast.LENGTH_LONG).show()
        } }
    }

    /**
     * Opens the game-success dialog only when the points value is positive. It passes the card id
     * and the already updated like count as text. It reads the captured fragment, not the invoke
     * argument.
     */
    class RefreshOnFlagSet(private val isShowGameTaskCompletedDialog: Int,
                                 private val fragment: CardItemFragment
    ) : (CardItemFragment) -> Unit {

        override fun invoke(uiFragment: CardItemFragment) {
            if ( isShowGameTaskCompletedDialog > 0 ) {
                RetryDialogFragment.newInstance(fragment.cardItem.cardId,null, RetryDialogFragment.RetryDialogType.DIALOG_TYPE_GAME_SUCCESS,null,null,null,fragment.cardItem.likeCount.toString()).show(fragment.requireActivity().supportFragmentManager,
                    RETRY_DIALOG_TAG
                )
            }
        }
    }

    /**
     * Connection-failure toast, run on the UI thread.
     */
    private class ErrorToastOnFailure(private val fragment: CardItemFragment) : (CardItemFragment) -> Unit {
        override fun invoke(uiFragment: CardItemFragment) {
            Toast.makeText(fragment.requireContext(), R.string.error_connection_failed, Toast.LENGTH_LONG).show() }
    }
}
