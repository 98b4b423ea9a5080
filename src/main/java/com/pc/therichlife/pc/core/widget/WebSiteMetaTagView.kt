/*
 * Shows a link preview for a URL. bind inflates the layout and hides the view for a blank link.
 * For any other link it fetches and parses the page off the main thread with Jsoup and keeps the
 * og:image meta tag and the page title. It then switches to the UI thread to fill the image, host
 * and title views and make the whole view open the link when tapped. Child views cannot take
 * focus, so taps land on this view.
 */
package com.pc.therichlife.pc.core.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pc.therichlife.pc.R
import com.squareup.picasso.Picasso
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import java.io.IOException
import java.net.URL
import java.util.Locale

class WebSiteMetaTagView(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {

    fun bind(url: String?) {
        // Inflation has to come before the findViewById lookups below, which expect these child
        // views to exist.
        inflate(context, R.layout.widget_website_meta_tag_view, this)
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS)
        val webSite: WebSiteMetaTagView = this
        val webSiteMetaTagImage: ImageView = findViewById(R.id.webSiteMetaTagImage)!!
        val webSiteMetaTagHost: TextView = findViewById(R.id.webSiteMetaTagHost)!!
        val webSiteMetaTagTitle: TextView = findViewById(R.id.webSiteMetaTagTitle)!!

        // Null or blank input returns here, so no fetch starts and the view stays hidden.
        if (url.isNullOrBlank()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        doAsync {
            // This function will run Asynchronously
            // A failed fetch (unknown host, timeout, HTTP error) makes get() throw an IOException, which is ignored here.
            var webSiteImage: String? = null
            var webSiteTitle: String? = null
            try {
                val doc = Jsoup.connect(url).get()
                // Matches meta elements whose property starts with "og:"; only og:image is used,
                // and the other tags are only logged.
                val ogTags = doc.select("meta[property^=og:]")
                if (ogTags.size > 0) {
                    var tag: Element?
                    for (i in ogTags.indices) {
                        tag = ogTags[i]
                        when (tag.attr("property")) {
                            "og:title" -> {
                                Log.d("METATAG", "og:title, ${tag.attr("content")}")
                            }
                            "og:description" -> {
                                Log.d("METATAG", "og:description, ${tag.attr("content")}")
                            }
                            "og:url" -> {
                                Log.d("METATAG", "og:url, ${tag.attr("content")}")
                            }
                            "og:image" -> {
                                // absUrl resolves content against the page address and gives an
                                // empty string when it cannot, which becomes null so the image is
                                // hidden; with several og:image tags the last one wins.
                                webSiteImage = tag.absUrl("content").ifEmpty { null }
                                Log.d("METATAG", "og:image, $webSiteImage")
                            }
                        }
                    }
                }
                // If the fetch fails, webSiteTitle stays null and the host is shown instead.
                webSiteTitle = doc.title()
                Log.d("METATAG", "title : $webSiteTitle")
            } catch (e: IOException) {
            }
            // The views are changed only inside this block, because they may be touched only on
            // the UI thread.
            uiThread {
                if (webSiteImage != null) {
                    // absUrl made the link absolute against the page; a protocol-relative one left gets an https scheme
                    webSiteImage = webSiteImage?.replaceFirst("^((:)?(/)?/)".toRegex(), "https://")
                    webSiteMetaTagImage.visibility = VISIBLE
                    try {
                        Picasso.get()
                            .load(webSiteImage)
                            .into(
                                webSiteMetaTagImage
                            )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                } else {
                    webSiteMetaTagImage.visibility = GONE
                }
                val webSiteUrl = URL(url)
                val host = webSiteUrl.host
                val webSiteHost = webSiteUrl.host
                    .replaceFirst("^(www\\.)".toRegex(), "")
                Log.d("METATAG", "webSiteHost : $webSiteHost")
                with(webSiteMetaTagHost) {
                    // show the host of the link
                    text = webSiteHost.uppercase(Locale.getDefault())
                }
                with(webSiteMetaTagTitle) {
                    // if there's title, show it otherwise show the host
                    text = webSiteTitle ?: host
                }
                // Each bind sets a new listener that opens the bound link with ACTION_VIEW.
                webSite.setOnClickListener { view: View? ->
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    ContextCompat.startActivity(webSite.context, intent, null)
                }
            }
        }
    }
}
