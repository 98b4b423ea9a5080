/*
 * Renders product cards with a title, a Picasso image and an HTML description. Tapping the image
 * does two things at once: it starts a background request for the product's trackUrl and passes
 * productImagePath to clickListener. fetchDescription turns the full trackUrl into a path relative
 * to the configured API base, builds a client with a loaded certificate and enqueues the call. A
 * successful response is ignored; only a failed call or an unsuccessful or empty response shows a
 * toast.
 */
package app.ui.adapters

import android.content.Context
import android.graphics.Point
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClientFactory
import app.api.AppConfig
import app.api.CertificateLoader
import app.binding.ProductCardBinding
import app.dto.ProductDto
import com.pc.therichlife.pc.R
import com.squareup.picasso.Picasso
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

/**
 * fetchDescription asserts context with !!, so tapping an image requires a non-null context.
 */
class ProductAdapter(private val productDtos: ArrayList<ProductDto>,
                     private val clickListener: (url: String) -> Unit,
                     val context: Context?
) : RecyclerView.Adapter<ProductAdapter.ProductHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val binding = ProductCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductHolder, position: Int) {
        val product = productDtos[position]
        holder.binding.titleTextView.text = product.cardTitle
        if(product.imagePath.isNotEmpty()) {
            try {
                val display = (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay
                val point = Point()
                display.getSize(point)
                Picasso.get()
                    .load(product.imagePath)
                    .into(holder.binding.imageView)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            Picasso.get().cancelRequest(holder.binding.imageView)
            holder.binding.imageView.setImageDrawable(null)
        }
        setHtmlText(holder.binding.descTextView, product.cardDescription)
        // Title layout params are replaced on every bind with wrap-content and zero margins,
        // overriding those from the layout file.
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        holder.binding.titleTextView.layoutParams = params
        holder.binding.imageView.setOnClickListener {
            // fetchDescription runs off the main thread and starts its own doAsync; the
            // clickListener call below does not wait for it.
            holder.doAsync {
                fetchDescription(product.trackUrl)
            }
            // The URL handed to clickListener is productImagePath, not trackUrl, and nothing is
            // sent when it is null.
            if (product.productImagePath != null) {
                this.clickListener(product.productImagePath)
            }
        }
    }

    private fun setHtmlText(view: TextView, string: String) {
        val strippedSpanned = Html.fromHtml(string, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
        val text = SpannableStringBuilder(strippedSpanned)
        view.text = text
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getItemCount(): Int {
        return this.productDtos.size
    }

    private fun fetchDescription(url: String) {
        val endPoint = AppConfig(context!!).getBaseUrl()
        val apiVersion = AppConfig(context).getApiVersion()
        // With base B and version 2 the prefix is "B/api/v2/", so "B/api/v2/track/5" becomes
        // "track/5"; a URL without that prefix is passed unchanged.
        val apiBase = "$endPoint/api/v$apiVersion/"
        // Only the part after the API base is requested
        val url = url.replace(apiBase, "")
        doAsync {
            val certificate = CertificateLoader(context).getCertificate()
            val apiCallback = object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>,
                                        response: Response<ResponseBody>) {
                    val body = response.body()
                    // Errors are reported through toasts posted with uiThread; a successful body
                    // is not read.
                    if (!response.isSuccessful || body == null) {
                        uiThread {
                            Toast.makeText(context, R.string.error_unexpected_response,
                                Toast.LENGTH_LONG).show()
                        }
                    }

                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    uiThread {
                        Toast.makeText(context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
                    }
                }

            }
            // The certificate is loaded inside the background block before the client is built,
            // and enqueue makes the call without blocking this thread.
            ApiClientFactory(context, certificate).create().fetchRawResource(url).enqueue(apiCallback)
        }

    }
    inner class ProductHolder(val binding: ProductCardBinding) : RecyclerView.ViewHolder(binding.rootView)
}
