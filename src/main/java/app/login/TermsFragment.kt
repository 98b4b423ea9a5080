/*
 * Shows a privacy or disclaimer document fetched from the API, picking the text for the saved
 * language and rendering it as HTML with mailto links handled in-app. onAttach takes the host as
 * PrivacyDelegate, then onCreateView inflates the binding, reads the "hashtag" argument to set the
 * title and starts fetchTerms. fetchTerms builds an API client in doAsync and enqueues the
 * request. Every outcome goes through uiThread to end the loading state and either render the
 * content or show an error toast. The binding is cleared in onDestroyView, so UI updates reach
 * views through nullable access.
 */
package app.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.binding.FragmentPrivacyBinding
import app.api.ApiClientFactory
import app.api.CertificateLoader
import app.api.LanguageManager
import banner.MapResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pc.therichlife.pc.R
import okhttp3.ResponseBody
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TermsFragment : Fragment() {
  /**
   * Set in onCreateView and cleared in onDestroyView; code using safe calls does nothing while it
   * is null.
   */
  private var binding: FragmentPrivacyBinding? = null
  /**
   * Assigned in onAttach, which throws unless the host implements PrivacyDelegate.
   */
  private lateinit var delegate: PrivacyDelegate
  private var language: String? = null
  /**
   * Read from arguments in onCreateView; it chooses both the title and the remote file requested.
   */
  private lateinit var hashtag: String

  companion object Factory {
    fun create(): TermsFragment = TermsFragment()
  }
  
  /**
   * Throws if used outside the span between onCreateView and onDestroyView.
   */
  private val requireBinding get() = binding!!

  interface PrivacyDelegate {
    fun onBackPressed()
  }

  /**
   * Puts a ClickableSpan over the same start, end and flags as the URLSpan, so the link text keeps
   * its range but taps are handled here.
   */
  private fun replaceUrlSpan(
    builder: SpannableStringBuilder,
    span: URLSpan
  ) {
    // Positions are read before removal, because a removed span no longer has a start or end in
    // the builder.
    val start = builder.getSpanStart(span)
    val end = builder.getSpanEnd(span)
    val flags = builder.getSpanFlags(span)

    // Only mailto links are opened; other links do nothing when clicked.
    val clickable = object : ClickableSpan() {
      override fun onClick(view: View) {
        if (span.url.startsWith("mailto")) {
          val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(span.url))
          startActivity(intent)
        }
      }
    }

    builder.setSpan(clickable, start, end, flags)
    builder.removeSpan(span)
  }

  private fun fetchTerms() {
    setLoading(true)
    this@TermsFragment.doAsync asyncTask@{
      // requireContext throws if the fragment is detached by the time this background block runs.
      val apiService = ApiClientFactory(this@TermsFragment.requireContext(), CertificateLoader(this@TermsFragment.requireContext()).getCertificate()).create()
      val call = apiService.fetchRawFile(hashtag)

      call.enqueue(object : Callback<ResponseBody> {
        override fun onResponse(
          call: Call<ResponseBody>,
          response: Response<ResponseBody>
        ) {
          val rawData = response.body()
          if (response.isSuccessful && rawData != null) {
            // The body is read fully into one string here; a ResponseBody can be consumed only
            // once.
            val result = rawData.string()
            try {
              val mapResponse = Gson().fromJson(result, MapResponse::class.java)
              var content = ""
              // Saved language codes map to different keys in data, e.g. "zh_TW" reads "zh-hk".
              // Any other language, or a missing key, leaves content empty and the text view shows
              // nothing.
              when (language) {
                "en" -> {
                  content = mapResponse.data["en"] ?: ""
                }
                "in_ID" -> {
                  content = mapResponse.data["id"] ?: ""
                }
                "zh_CN" -> {
                  content = mapResponse.data["sc"] ?: ""
                }
                "zh_TW" -> {
                  content = mapResponse.data["zh-hk"] ?: ""
                }
              }
              this@asyncTask.uiThread {
                this@TermsFragment.renderHtml(binding?.contentTextView, content)
                this@TermsFragment.setLoading(false)
              }

            } catch (e : JsonSyntaxException) {
              this@asyncTask.uiThread {
                this@TermsFragment.setLoading(false)
                // With no context, the lambda returns early and no toast appears.
                Toast.makeText(this@TermsFragment.context ?: return@uiThread, R.string.error_invalid_format_json, Toast.LENGTH_LONG).show()
              }
            }
          } else {
            this@asyncTask.uiThread {
              this@TermsFragment.setLoading(false)
              Toast.makeText(this@TermsFragment.context ?: return@uiThread, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
            }
          }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
          this@asyncTask.uiThread {
            this@TermsFragment.setLoading(false)
            Toast.makeText(this@TermsFragment.context ?: return@uiThread, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
          }
        }
      })
    }
  }

  private fun renderHtml(tv: TextView?, html: String) {
    val spanned = Html.fromHtml(html, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
    val builder = SpannableStringBuilder(spanned)
    // Every URLSpan across the whole text is replaced, so all links go through replaceUrlSpan.
    for (span in builder.getSpans(0, spanned.length, URLSpan::class.java)) {
      replaceUrlSpan(builder, span)
    }

    with (tv) {
      this?.text = builder
      // LinkMovementMethod is needed for ClickableSpan.onClick to receive taps.
      this?.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  private fun setLoading(loading: Boolean) {
    with (binding) {
      // While loading, the scroll view stays laid out but hidden; afterwards the progress bar is
      // removed with GONE.
      this?.privacyScrollView?.visibility = if (loading) View.INVISIBLE else View.VISIBLE
      this?.privacyProgressBar?.visibility = if (loading) View.VISIBLE else View.GONE
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentPrivacyBinding.inflate(inflater, container, false)

    language = LanguageManager.getSavedLanguage(this@TermsFragment.context)
    // A missing "hashtag" argument throws here. Only "privacy" and "disclaimer" set a title; other
    // values keep the layout's default.
    hashtag = arguments?.getString("hashtag")!!
    if (hashtag == "privacy") {
      requireBinding.title.text = resources.getString(R.string.menu_header_privacy)
    } else if (hashtag == "disclaimer") {
      requireBinding.title.text = resources.getString(R.string.menu_header_tandc)
    }

    this@TermsFragment.fetchTerms()

    // Back fires on ACTION_DOWN, not on release, and returning true consumes every touch event on
    // the button.
    requireBinding.backButton.setOnTouchListener { _, event ->
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          delegate.onBackPressed()
        }
      }
      true
    }

    return requireBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding lets the view hierarchy be collected while the fragment instance lives
    // on.
    binding = null
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    if (context is PrivacyDelegate) {
      delegate = context as PrivacyDelegate
    } else {
      throw ClassCastException(
        context.toString() + " must implement PrivacyDelegate."
      )
    }
  } 
}
