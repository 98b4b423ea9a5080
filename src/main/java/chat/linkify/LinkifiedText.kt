/*
 * Finds links in plain text and returns each one with its position. linkify wraps the text in this
 * span-recording SpannableString and lets Linkify add URL spans. It then reads every recorded
 * URLSpan back with its range. The setSpan and removeSpan overrides keep the side list matching
 * the live spans.
 */
package chat.linkify

import android.os.Build
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

/**
 * SpannableString that records every span set on it, so the URL spans added by Linkify can be read back.
 */
class LinkifiedText(source: CharSequence) : SpannableString(source) {

    companion object {
        fun linkify(text: String): List<LinkInfo> {

            fun createUrlSpan(str: String): URLSpan {
                return android.text.style.URLSpan(str)
            }

            val linkified = LinkifiedText(text)
            // From Q on, the overload that takes a span factory is used, and here it just builds a
            // plain URLSpan.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Linkify.addLinks(linkified, Linkify.ALL) { url ->
                    createUrlSpan(url)
                }
            } else {
                Linkify.addLinks(linkified, Linkify.ALL)
            }
            return linkified.collectLinks()
        }
    }

    private inner class SpanRange internal constructor(
        val span: Any?,
        val start: Int,
        val end: Int,
    )

    private val spans: MutableList<SpanRange> = ArrayList()

    // Keep the recorded spans in sync with the removed span
    override fun removeSpan(what: Any?) {
        super.removeSpan(what)
        /**
         * Drops every record of this span, so a span Linkify removes is not reported.
         */
        spans.removeAll { it.span == what }
    }

    override fun setSpan(what: Any?, start: Int, end: Int, flags: Int) {
        // The range is recorded only after the base call returns, so a rejected range leaves no
        // record.
        super.setSpan(what, start, end, flags)
        spans.add(
            SpanRange(
                span = what,
                start = start,
                end = end,
            )
        )
    }

    /**
     * Links come back in the order their spans were set, with the start and end offsets that were
     * recorded.
     */
    private fun collectLinks(): List<LinkInfo> =
        spans.filter { sr -> sr.span is URLSpan }
            .map { sr ->
                val urlSpan: URLSpan = sr.span as URLSpan
                val url = urlSpan.url
                LinkInfo(url, sr.start, sr.end)
            }
}
