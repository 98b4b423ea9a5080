package app.login

import ad.e_2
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
import com.google.gson.JsonSyntaxException
import com.pc.therichlife.pc.R
import fl.b_2
import fl.d_2
import fl.s_2
import okhttp3.ResponseBody
import sk.b
import sk.d

class TermsFragment : Fragment() {
  private var binding: FragmentPrivacyBinding? = null
  private lateinit var delegate: PrivacyDelegate
  private var language: String? = null
  private lateinit var hashtag: String

  companion object Factory {
    fun create(): TermsFragment = TermsFragment()
  }
  
  private val requireBinding get() = binding!!

  interface PrivacyDelegate {
    fun onBackPressed()
  }

  private fun replaceUrlSpan(
    builder: SpannableStringBuilder,
    span: URLSpan
  ) {
    // Start, end and flags are read while the URL span is still attached; once it is removed these
    // calls return -1.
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

    // The clickable span takes the same range and flags before the URL span is dropped, so the
    // link text stays marked.
    builder.setSpan(clickable, start, end, flags)
    builder.removeSpan(span)
  }

  private fun fetchTerms() {
    setLoading(true)
    this@TermsFragment.b asyncTask@{
      val apiService = ApiClientFactory(this@TermsFragment.requireContext(), CertificateLoader(this@TermsFragment.requireContext()).getCertificate()).create()
      val call = apiService.fetchRawFile(hashtag)

      call.U(object : d_2<ResponseBody> {
        override fun b(
          call: b_2<ResponseBody>,
          response: s_2<ResponseBody>
        ) {
          val rawData = response.a()
          if (response.d() && rawData != null) {
            val result = rawData.string()
            try {
              val mapResponse = e_2().j(result, MapResponse::class.java)
              var content = ""
              // Each saved language maps to its own key in the response data. A language not
              // listed here, or a missing key, leaves the content empty, so a blank text is shown.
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
              this@asyncTask.d {
                // Binding is null after onDestroyView, so a response arriving later renders
                // nothing instead of throwing.
                this@TermsFragment.renderHtml(binding?.contentTextView, content)
                this@TermsFragment.setLoading(false)
              }

            } catch (e : JsonSyntaxException) {
              this@asyncTask.d {
                this@TermsFragment.setLoading(false)
                Toast.makeText(this@TermsFragment.context, R.string.error_invalid_format_json, Toast.LENGTH_LONG).show()
              }
            }
          } else {
            this@asyncTask.d {
              this@TermsFragment.setLoading(false)
              Toast.makeText(this@TermsFragment.context, R.string.error_unexpected_response, Toast.LENGTH_LONG).show()
            }
          }
        }

        override fun c(call: b_2<ResponseBody>, t: Throwable) {
          this@asyncTask.d {
            this@TermsFragment.setLoading(false)
            Toast.makeText(this@TermsFragment.context, R.string.error_connection_failed, Toast.LENGTH_LONG).show()
          }
        }
      })
    }
  }

  private fun renderHtml(tv: TextView?, html: String) {
    val spanned = Html.fromHtml(html, Html.FROM_HTML_OPTION_USE_CSS_COLORS)
    val builder = SpannableStringBuilder(spanned)
    // getSpans returns an array, so replacing spans inside the loop does not change what is
    // iterated.
    for (span in builder.getSpans(0, spanned.length, URLSpan::class.java)) {
      replaceUrlSpan(builder, span)
    }

    with (tv) {
      this?.text = builder
      // Without LinkMovementMethod, taps never reach the ClickableSpan.
      this?.movementMethod = LinkMovementMethod.getInstance()
    }
  }

  private fun setLoading(loading: Boolean) {
    with (binding) {
      // INVISIBLE keeps the scroll view's layout space while loading; the progress bar is GONE
      // afterwards.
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
    // Throws NullPointerException when the "hashtag" argument is absent. Values other than the two
    // below keep the layout's default title.
    hashtag = arguments?.getString("hashtag")!!
    if (hashtag == "privacy") {
      requireBinding.title.text = resources.getString(R.string.menu_header_privacy)
    } else if (hashtag == "disclaimer") {
      requireBinding.title.text = resources.getString(R.string.menu_header_tandc)
    }

    this@TermsFragment.fetchTerms()

    // Back fires on ACTION_DOWN, and returning true consumes every event, so no click handling
    // follows.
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
    binding = null
  }

  override fun onStart() {
    super.onStart()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // delegate is lateinit and set only here; a host that does not implement PrivacyDelegate fails
    // at attach time.
    if (context is PrivacyDelegate) {
      delegate = context as PrivacyDelegate
    } else {
      throw ClassCastException(
        context.toString() + " must implement PrivacyDelegate."
      )
    }
  } 
}
